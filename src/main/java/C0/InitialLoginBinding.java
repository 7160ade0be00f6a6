/*
 * Holds the views of the initial login screen in final fields, all set once by the constructor.
 * Setup code can then reach the root layout, the register and sign-in buttons, and the background
 * and logo images directly instead of looking each one up.
 */
package C0;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** Binding of initial_login_fragment. */
public final class InitialLoginBinding {
    public final ConstraintLayout root;
    public final MaterialButton registerButton;
    public final ImageView backgroundImage;
    public final MaterialButton signInButton;
    public final ImageView logoImage;

    /**
     * The views are assigned to the fields of the same name in the order given.
     */
    public InitialLoginBinding(ConstraintLayout root, MaterialButton registerButton, ImageView backgroundImage,
            MaterialButton signInButton, ImageView logoImage, int layout) {
        this.root = root;
        this.registerButton = registerButton;
        this.backgroundImage = backgroundImage;
        this.signInButton = signInButton;
        this.logoImage = logoImage;
    }
}
