/*
 * Holds the registration success layout's root and its single button. The class has no getRoot, so
 * callers read root directly.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

/** Binding of registration_success. */
public final class RegistrationSuccessBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;

    public RegistrationSuccessBinding(ConstraintLayout root, MaterialButton button) {
        this.root = root;
        this.button = button;
    }
}
