/*
 * Holds the views of the change-password screen in final fields that the constructor sets once;
 * getRoot hands back the top ConstraintLayout as a plain View for the host to display.
 */
package password;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/** Binding of the change-password layout (fragment_modify_password); the fields come in id order: confirm, new, old. */
public final class ModifyPasswordBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final TextInputLayout confirmPasswordLayout;
    public final ImageView loadingImage;
    public final ConstraintLayout loadingLayout;
    public final TextInputLayout newPasswordLayout;
    public final TextInputLayout oldPasswordLayout;
    public final Button confirmButton;

    /**
     * Arguments are positional. The three TextInputLayouts share a type, and so do the two
     * ConstraintLayouts, so passing them in the wrong order still compiles and silently binds the
     * wrong view.
     */
    public ModifyPasswordBinding(ConstraintLayout root, ImageButton backButton, TextInputLayout confirmPasswordLayout,
            ImageView loadingImage, ConstraintLayout loadingLayout, TextInputLayout newPasswordLayout,
            TextInputLayout oldPasswordLayout, Button confirmButton) {
        this.root = root;
        this.backButton = backButton;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.loadingImage = loadingImage;
        this.loadingLayout = loadingLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.oldPasswordLayout = oldPasswordLayout;
        this.confirmButton = confirmButton;
    }

    /**
     * Returns the same root object, widened to View.
     */
    public View getRoot() {
        return root;
    }
}
