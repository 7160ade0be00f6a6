package app.widget;

import android.text.method.PasswordTransformationMethod;
import android.widget.Checkable;
import android.widget.EditText;

/**
 * A password field with a show/hide toggle (ClickDispatcher's default case): the toggle is checked while the
 * password is shown in clear.
 */
public final class PasswordVisibilityController {
    public final EditText editText;
    public final Checkable toggle;

    public PasswordVisibilityController(EditText editText, Checkable toggle) {
        this.editText = editText;
        this.toggle = toggle;
    }

    public final void refreshToggleState() {
        if (toggle != null && editText != null) {
            toggle.setChecked(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
