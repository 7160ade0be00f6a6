/*
 * Holds the unlock-OTP screen's views in final fields set once by the constructor.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/** Binding of the unlock-OTP layout (fragment_unlock_otp): back, confirm, loader, resend, OTP field. */
public final class UnlockOtpBinding {
    public final ConstraintLayout root;
    public final MaterialButton materialButton;
    public final Button button;
    public final ImageView loadingImage;
    public final ConstraintLayout loadingOverlay;
    public final MaterialButton secondMaterialButton;
    public final TextInputLayout otpLayout;

    /**
     * materialButton and secondMaterialButton share a type, so their order among the arguments
     * decides which button each field holds.
     */
    public UnlockOtpBinding(ConstraintLayout root, MaterialButton materialButton, Button button, ImageView loadingImage,
            ConstraintLayout loadingOverlay, MaterialButton secondMaterialButton, TextInputLayout otpLayout) {
        this.root = root;
        this.materialButton = materialButton;
        this.button = button;
        this.loadingImage = loadingImage;
        this.loadingOverlay = loadingOverlay;
        this.secondMaterialButton = secondMaterialButton;
        this.otpLayout = otpLayout;
    }

    /**
     * Returns root typed as View.
     */
    public View getRoot() {
        return root;
    }
}
