/*
 * Holds the OTP screen's views in final public fields, each set once by the constructor. Two
 * parameter names differ from the fields they fill: the confirmButton argument becomes backButton,
 * and registrationButton becomes confirmOtpButton. Callers must pass each view in the position of
 * the field role it should take.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/** Binding of otp_fragment. */
public final class OtpBinding {
    public final ConstraintLayout root;
    public final MaterialButton backButton;
    public final Button confirmOtpButton;
    public final ImageView progressImage;
    public final ConstraintLayout progressContainer;
    public final MaterialButton resendButton;
    public final TextInputLayout otpLayout;

    /**
     * resendButton is also a MaterialButton, so swapping it with the first button argument still
     * compiles and swaps back and resend.
     */
    public OtpBinding(ConstraintLayout root, MaterialButton confirmButton, Button registrationButton, ImageView progressImage, ConstraintLayout progressContainer, MaterialButton resendButton, TextInputLayout otpLayout) {
        this.root = root;
        this.backButton = confirmButton;
        this.confirmOtpButton = registrationButton;
        this.progressImage = progressImage;
        this.progressContainer = progressContainer;
        this.resendButton = resendButton;
        this.otpLayout = otpLayout;
    }
}
