package views;

import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputLayout;

/** Binding of old_session_fragment (loginButton forgets the session, registrationButton logs in). */
public final class OldSessionBinding {
    public final ConstraintLayout root;
    public final Button loginButton;
    public final TextInputLayout usernameLayout;
    public final ImageView progressImage;
    public final ConstraintLayout progressContainer;
    public final Button registrationButton;
    public final TextInputLayout passwordLayout;

    public OldSessionBinding(ConstraintLayout root, Button loginButton, TextInputLayout usernameLayout, ImageView progressImage, ConstraintLayout progressContainer, Button registrationButton, TextInputLayout passwordLayout) {
        this.root = root;
        this.loginButton = loginButton;
        this.usernameLayout = usernameLayout;
        this.progressImage = progressImage;
        this.progressContainer = progressContainer;
        this.registrationButton = registrationButton;
        this.passwordLayout = passwordLayout;
    }
}
