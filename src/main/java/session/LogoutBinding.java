package session;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the logout layout (fragment_logout). The views come in id order: the cancel button,
 * the back button, the logout button; the logout button is the primary one.
 */
public final class LogoutBinding {
    public final ConstraintLayout root;
    public final Button secondaryButton;
    public final ImageButton backButton;
    public final Button primaryButton;
    public final int tag;

    public LogoutBinding(ConstraintLayout root, Button cancelButton, ImageButton backButton, Button logoutButton, int tag) {
        this.root = root;
        this.secondaryButton = cancelButton;
        this.backButton = backButton;
        this.primaryButton = logoutButton;
        this.tag = tag;
    }

    public View getRoot() {
        return root;
    }
}
