package registration;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the contacts layout (fragment_contacts): only its back button is used. */
public final class ContactsBinding {
    public final ConstraintLayout root;
    public final ImageButton button;

    public ContactsBinding(ConstraintLayout root, ImageButton button) {
        this.root = root;
        this.button = button;
    }

    public View getRoot() {
        return root;
    }
}
