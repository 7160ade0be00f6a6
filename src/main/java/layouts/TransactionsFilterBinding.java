/*
 * Holds the movements filter dialog's views as final public fields, filling 28 fields from 20
 * constructor arguments. The eight extra fields are second or third names for a view already held.
 * A text, error or listener set through one name therefore shows through its aliases, and clearing
 * one clears the others. Several parameter names disagree with the fields they fill, so the field
 * names are the guide to each view's role.
 */
package layouts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the movements filter dialog (layout 0x7f0d0087), built by
 * TransactionsFilterFragment.B. The dialog's code reads some views under two names; each pair is one view:
 * type dropdown categoryAutoCompleted = comboTransactionType; category dropdown 0x7f0a0157
 * extraFilterAutoCompleted = comboCategory = comboSecondaryFilter (cleared on reset);
 * deducibility alleliaAutoCompleteTextView = comboDeducibility = comboType; from date 0x7f0a01f3 inputDateFrom
 * inside categoryInput (calendar end icon) inside fromDateLayout 0x7f0a033d (a tap opens the "from"
 * picker); to date toDateText 0x7f0a042e = inputDateTo inside alleliaInput inside
 * 0x7f0a033b; amounts maxAmountInput 0x7f0a0158 = layoutMaxAmount, minAmountInput 0x7f0a042f =
 * layoutMinAmount.
 */
public final class TransactionsFilterBinding {
    public final ConstraintLayout root;
    public final Button actionButton;
    public final MaterialAutoCompleteTextView categoryAutoCompleted;
    public final View comboTransactionType;
    public final TextInputLayout categoryInput;
    public final MaterialButton cancelButton;
    public final MaterialAutoCompleteTextView alleliaAutoCompleteTextView;
    public final MaterialAutoCompleteTextView comboDeducibility;
    public final TextInputLayout alleliaInput;
    public final MaterialAutoCompleteTextView extraFilterAutoCompleted;
    public final MaterialAutoCompleteTextView comboCategory;
    public final View comboType;
    public final MaterialAutoCompleteTextView comboSecondaryFilter;
    public final TextInputLayout maxAmountInput;
    public final TextInputLayout layoutMaxAmount;
    public final MaterialAutoCompleteTextView inputDateFrom;
    public final MaterialCardView threeMonthsCard;
    public final MaterialCardView sixMonthsCard;
    public final MaterialCardView oneYearCard;
    public final ImageView loadingImage;
    public final ConstraintLayout progressLayout;
    public final TextInputLayout toDateLayout;
    public final TextInputLayout fromDateLayout;
    public final Button resetButton;
    public final MaterialAutoCompleteTextView toDateText;
    public final MaterialAutoCompleteTextView inputDateTo;
    public final TextInputLayout minAmountInput;
    public final TextInputLayout layoutMinAmount;

    public TransactionsFilterBinding(ConstraintLayout root, Button actionButton,
            MaterialAutoCompleteTextView categoryAutoCompleted, TextInputLayout categoryInput,
            MaterialButton cancelButton, MaterialAutoCompleteTextView alleliaAutoCompleteTextView,
            TextInputLayout alleliaInput, MaterialAutoCompleteTextView categoryDropdown,
            TextInputLayout maxAmountInput, MaterialAutoCompleteTextView fromDateText,
            MaterialCardView maxAmountThreeMonthsCard, MaterialCardView maxAmountSixMonthsCard,
            MaterialCardView maxAmountOneYearCard, ImageView loadingImage, ConstraintLayout progressLayout,
            TextInputLayout startDateInput, TextInputLayout endDateInput, Button resetButton,
            MaterialAutoCompleteTextView startDateTextView, TextInputLayout minAmountInput) {
        this.root = root;
        this.actionButton = actionButton;
        this.categoryAutoCompleted = categoryAutoCompleted;
        // comboTransactionType is the same object as categoryAutoCompleted but is typed only as
        // View, so text or adapter calls must go through categoryAutoCompleted or a cast.
        this.comboTransactionType = categoryAutoCompleted;
        this.categoryInput = categoryInput;
        this.cancelButton = cancelButton;
        this.alleliaAutoCompleteTextView = alleliaAutoCompleteTextView;
        // comboDeducibility and comboType are the same dropdown as alleliaAutoCompleteTextView.
        // comboType is typed as View, so only the other two names reach
        // MaterialAutoCompleteTextView methods.
        this.comboDeducibility = alleliaAutoCompleteTextView;
        this.comboType = alleliaAutoCompleteTextView;
        this.alleliaInput = alleliaInput;
        // The single categoryDropdown argument fills three fields, so the category dropdown is
        // reachable as extraFilterAutoCompleted, comboCategory and comboSecondaryFilter.
        this.extraFilterAutoCompleted = categoryDropdown;
        this.comboCategory = categoryDropdown;
        this.comboSecondaryFilter = categoryDropdown;
        this.maxAmountInput = maxAmountInput;
        // layoutMaxAmount and maxAmountInput are the same TextInputLayout, so an error or text set
        // on one shows on the other.
        this.layoutMaxAmount = maxAmountInput;
        this.inputDateFrom = fromDateText;
        // The three period cards arrive with a maxAmount prefix in their parameter names but are
        // stored without it. Argument order alone sets which card is three months, six months or
        // one year.
        this.threeMonthsCard = maxAmountThreeMonthsCard;
        this.sixMonthsCard = maxAmountSixMonthsCard;
        this.oneYearCard = maxAmountOneYearCard;
        this.loadingImage = loadingImage;
        this.progressLayout = progressLayout;
        // The names cross here: the startDateInput argument becomes toDateLayout, and endDateInput
        // becomes fromDateLayout.
        this.toDateLayout = startDateInput;
        this.fromDateLayout = endDateInput;
        this.resetButton = resetButton;
        // The startDateTextView argument fills both toDateText and inputDateTo, so the "to" date
        // field has two names.
        this.toDateText = startDateTextView;
        this.inputDateTo = startDateTextView;
        // minAmountInput and layoutMinAmount likewise share one TextInputLayout.
        this.minAmountInput = minAmountInput;
        this.layoutMinAmount = minAmountInput;
    }
}
