/*
 * Keeps the old-session screen's views in final fields set once by the constructor; root is read
 * directly, with no getter.
 */
package views;

import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputLayout;

/** Binding of old_session_fragment. */
public final class OldSessionBinding {
    public final ConstraintLayout root;
    public final Button forgetSessionButton;
    public final TextInputLayout usernameLayout;
    public final ImageView progressImage;
    public final ConstraintLayout progressContainer;
    public final Button loginSessionButton;
    public final TextInputLayout passwordLayout;

    /**
     * The second argument is stored as forgetSessionButton and the sixth as loginSessionButton,
     * whatever the parameter names say. Both are Buttons, so swapping them compiles unnoticed; the
     * same holds for the two TextInputLayouts and the two ConstraintLayouts.
     */
    public OldSessionBinding(ConstraintLayout root, Button loginButton, TextInputLayout usernameLayout, ImageView progressImage, ConstraintLayout progressContainer, Button registrationButton, TextInputLayout passwordLayout) {
        this.root = root;
        this.forgetSessionButton = loginButton;
        this.usernameLayout = usernameLayout;
        this.progressImage = progressImage;
        this.progressContainer = progressContainer;
        this.loginSessionButton = registrationButton;
        this.passwordLayout = passwordLayout;
    }
}
