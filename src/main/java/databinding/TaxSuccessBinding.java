/*
 * Holds the tax-success screen's views in public, non-final fields with no constructor. Every
 * field therefore starts null and stays null until the code that builds the binding assigns it,
 * and reading a field that was never set gives null instead of a view.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** Binding of fragment_tax_success, filled field by field. */
public final class TaxSuccessBinding {
    public ConstraintLayout root;
    public MaterialButton continueButton;
    public LinearLayout balanceLayout;
    public TextView balanceText;
    public TextView rechargedText;
    public MaterialCardView receiptCard;
    public TextView titleText;
    public LinearLayout grossAmountLayout;
    public TextView grossAmountText;
    public ConstraintLayout merchantLayout;
    public TextView merchantText;
    public LinearLayout rechargedLayout;
}
