/*
 * Holds the views of a tax payment confirmation: the amount text, two buttons, and a progress
 * image with its overlay layout. The constructor stores its six view arguments, and getRoot
 * returns the top layout for use as content.
 */
package app.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the tax payment confirmation (0x7f0d0050); R8 merged it into a class of this name (kind 18). */
public final class ConfirmTaxBinding {
    /**
     * The fields are mutable, so a caller may replace a view reference after binding; getRoot
     * reads root at call time.
     */
    public ConstraintLayout root;
    public TextView amountText;
    public Button billOtherFiscalCodeButton;
    public Button itemRowButton;
    public ImageView progressImage;
    public ConstraintLayout progressBarLayout;

    public ConfirmTaxBinding(ConstraintLayout root, TextView amountText, Button billOtherFiscalCodeButton, Button itemRowButton, ImageView progressImage, ConstraintLayout progressBarLayout, int kind) {
        this.root = root;
        this.amountText = amountText;
        this.billOtherFiscalCodeButton = billOtherFiscalCodeButton;
        this.itemRowButton = itemRowButton;
        this.progressImage = progressImage;
        this.progressBarLayout = progressBarLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
