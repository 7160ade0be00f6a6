/*
 * Holds the views of a payment confirmation screen: the amount, date and merchant name texts, two
 * buttons, and a progress image with its overlay layout. The constructor copies each of its eight
 * arguments into a field, and getRoot returns the top layout.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the merchant payment confirmation (0x7f0d004f). */
public final class ConfirmPaymentBinding {
    /**
     * The fields are not final, so a caller can replace a view reference after construction;
     * getRoot returns whatever root holds when it is called.
     */
    public ConstraintLayout root;
    public TextView amountText;
    public Button billOtherFiscalCodeButton;
    public Button itemRowButton;
    public TextView dateText;
    public ImageView progressImage;
    public ConstraintLayout progressBarLayout;
    public TextView merchantNameText;

    public ConfirmPaymentBinding(ConstraintLayout root, TextView amountText, Button billOtherFiscalCodeButton, Button itemRowButton, TextView dateText, ImageView progressImage, ConstraintLayout progressBarLayout, TextView merchantNameText) {
        this.root = root;
        this.amountText = amountText;
        this.billOtherFiscalCodeButton = billOtherFiscalCodeButton;
        this.itemRowButton = itemRowButton;
        this.dateText = dateText;
        this.progressImage = progressImage;
        this.progressBarLayout = progressBarLayout;
        this.merchantNameText = merchantNameText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
