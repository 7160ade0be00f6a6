/*
 * Holds the set-new-password screen's views as final public fields, each set once by the
 * constructor in parameter order. passwordLayout and textLayout share a type, so only their
 * position in the call tells the two fields apart. The class has no getRoot, so callers use root
 * directly.
 */
package forms;

import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputLayout;

/** Binding of recover_password_set_fragment (okButton is submitButton). */
public final class RecoverPasswordSetBinding {
    public final ConstraintLayout root;
    public final Button submitButton;
    public final TextInputLayout passwordLayout;
    public final ImageView logoView;
    public final ConstraintLayout progressLayout;
    public final TextInputLayout textLayout;

    public RecoverPasswordSetBinding(ConstraintLayout root, Button submitButton, TextInputLayout passwordLayout, ImageView logoView, ConstraintLayout progressLayout, TextInputLayout textLayout) {
        this.root = root;
        this.submitButton = submitButton;
        this.passwordLayout = passwordLayout;
        this.logoView = logoView;
        this.progressLayout = progressLayout;
        this.textLayout = textLayout;
    }
}
