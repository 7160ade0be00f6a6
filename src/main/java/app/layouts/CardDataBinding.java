/*
 * Holds the views of the card-data screen. These are read-only inputs for the card number, expiry
 * and security code, a label that CardDataObserverLambda fills with the holder's name and surname,
 * a loading overlay, a back button and a continue button. Only references are stored; nothing is
 * inflated or looked up here.
 */
package app.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/** Binding of the card-data layout (fragment_card_data). */
public final class CardDataBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    /**
     * The inputs are TextInputLayout wrappers, so their text is reached through getEditText(),
     * which CardDataObserverLambda checks for null before writing.
     */
    public final TextInputLayout numberInput;
    public final TextView numberLabel;
    public final TextInputLayout dateInput;
    public final TextInputLayout codeInput;
    public final ImageView logo;
    public final ConstraintLayout loadingOverlay;
    public final Button continueButton;

    public CardDataBinding(ConstraintLayout root, ImageButton backButton, TextInputLayout numberInput, TextView numberLabel,
            TextInputLayout dateInput, TextInputLayout codeInput, ImageView logo, ConstraintLayout loadingOverlay,
            Button continueButton) {
        this.root = root;
        this.backButton = backButton;
        this.numberInput = numberInput;
        this.numberLabel = numberLabel;
        this.dateInput = dateInput;
        this.codeInput = codeInput;
        this.logo = logo;
        this.loadingOverlay = loadingOverlay;
        this.continueButton = continueButton;
    }

    public View getRoot() {
        return root;
    }
}
