/*
 * Holds the views of the fingerprint settings screen as final fields, so callers reach them
 * directly instead of looking each one up. The constructor only stores what it is given, and
 * getRoot returns the top layout.
 */
package card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/** Binding of the fingerprint layout (fragment_manage_fingerprint). */
public final class ManageFingerprintBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final SwitchCompat fingerprintSwitch;
    public final ImageView loadingImage;
    public final ConstraintLayout loadingLayout;
    public final TextView passwordLabel;
    public final TextInputLayout passwordInput;
    public final TextInputLayout passwordLayout;
    public final Button confirmButton;
    public final TextView statusText;

    /**
     * root and loadingLayout are both ConstraintLayout, so swapping those two arguments still
     * compiles; callers must keep this exact argument order.
     */
    public ManageFingerprintBinding(ConstraintLayout root, ImageButton backButton, SwitchCompat fingerprintSwitch, ImageView loadingImage,
            ConstraintLayout loadingLayout, TextView passwordLabel, TextInputLayout passwordInput, Button confirmButton,
            TextView statusText) {
        this.root = root;
        this.backButton = backButton;
        this.fingerprintSwitch = fingerprintSwitch;
        this.loadingImage = loadingImage;
        this.loadingLayout = loadingLayout;
        this.passwordLabel = passwordLabel;
        this.passwordInput = passwordInput;
        // There is no separate argument for passwordLayout, so it gets the same TextInputLayout as
        // passwordInput and both fields reach one view.
        this.passwordLayout = passwordInput;
        this.confirmButton = confirmButton;
        this.statusText = statusText;
    }

    public View getRoot() {
        return root;
    }
}
