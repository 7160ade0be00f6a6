package forms;

import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/** Binding of recover_password: emailLayout card number, passwordLayout birth day, codeLayout/codeInput month, newPasswordLayout year, confirmLayout phone; cancelButton (sendAgainButton) is the submit, submitButton the back button. */
public final class RecoverPasswordBinding {
    public MaterialButton submitButton;
    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;
    public ImageView logoView;
    public ConstraintLayout progressLayout;
    public MaterialAutoCompleteTextView codeInput;
    public TextInputLayout codeLayout;
    public TextInputLayout newPasswordLayout;
    public Button cancelButton;
    public TextInputLayout confirmLayout;
}
