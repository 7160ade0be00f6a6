/*
 * Holds the login screen's views as final public fields, each set once by the constructor in
 * parameter order. The passwordButton argument fills submitButton, so the parameter name does not
 * tell which role that view has.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/** Binding of login_fragment (register_button is the submit, get_smcode_button the back button). */
public final class LoginBinding {
    public final ConstraintLayout root;
    public final MaterialButton getSmCodeButton;
    public final TextInputLayout usernameLayout;
    public final ImageView logoImage;
    public final ConstraintLayout progressLayout;
    public final Button submitButton;
    public final TextInputLayout passwordLayout;
    public final MaterialButton recoverButton;

    /**
     * Arguments are matched by position only, so two views of the same type passed in swapped
     * order still compile and swap their roles.
     */
    public LoginBinding(ConstraintLayout root, MaterialButton getSmCodeButton, TextInputLayout usernameLayout, ImageView logoImage, ConstraintLayout progressLayout, Button passwordButton, TextInputLayout passwordLayout, MaterialButton recoverButton) {
        this.root = root;
        this.getSmCodeButton = getSmCodeButton;
        this.usernameLayout = usernameLayout;
        this.logoImage = logoImage;
        this.progressLayout = progressLayout;
        this.submitButton = passwordButton;
        this.passwordLayout = passwordLayout;
        this.recoverButton = recoverButton;
    }
}
