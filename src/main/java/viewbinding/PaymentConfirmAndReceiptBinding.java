/*
 * Carries the views of two screens in one class. Each constructor fills the shared root plus its
 * own group of fields and leaves the other group null, so callers must read only the group their
 * constructor set.
 */
package viewbinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** Bindings of the person payment confirmation (card_data) and of the payment receipt (0x7f0d0075). */
public final class PaymentConfirmAndReceiptBinding {
    /**
     * The only field both constructors set, so getRoot works for either screen.
     */
    public ConstraintLayout root;
    /**
     * From here to nicknameText, set only by the first constructor.
     */
    public TextView amountText;
    public ImageView gifImage;
    public Button firstButton;
    public Button secondButton;
    public TextView dateText;
    public ImageView loadingImage;
    public ConstraintLayout loadingLayout;
    public TextView nicknameText;
    /**
     * From here to rechargedRow, set only by the second constructor.
     */
    public MaterialButton button;
    public LinearLayout balanceRow;
    public TextView balanceText;
    public TextView rechargedText;
    public MaterialCardView card;
    public LinearLayout grossRow;
    public TextView grossText;
    public LinearLayout rechargedRow;

    public PaymentConfirmAndReceiptBinding(ConstraintLayout root, TextView amountText, ImageView gifImage, Button firstButton, Button secondButton, TextView dateText, ImageView loadingImage, ConstraintLayout loadingLayout, TextView nicknameText) {
        this.root = root;
        this.amountText = amountText;
        this.gifImage = gifImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.dateText = dateText;
        this.loadingImage = loadingImage;
        this.loadingLayout = loadingLayout;
        this.nicknameText = nicknameText;
    }

    /**
     * The overloads are told apart by the third argument, ImageView versus LinearLayout. The
     * second argument does not decide it, since a MaterialButton is also a TextView.
     */
    public PaymentConfirmAndReceiptBinding(ConstraintLayout root, MaterialButton button, LinearLayout balanceRow, TextView balanceText, TextView rechargedText, MaterialCardView card, LinearLayout grossRow, TextView grossText, LinearLayout rechargedRow) {
        this.root = root;
        this.button = button;
        this.balanceRow = balanceRow;
        this.balanceText = balanceText;
        this.rechargedText = rechargedText;
        this.card = card;
        this.grossRow = grossRow;
        this.grossText = grossText;
        this.rechargedRow = rechargedRow;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
