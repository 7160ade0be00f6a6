/*
 * Routes clicks on the transaction filter screen to the fragment and its MovementsViewModel. One
 * listener class serves many buttons, and classId, fixed when each instance is built, picks the
 * action. A click applies the filters, resets every filter, sets a date window that ends now, or
 * opens the from-date or to-date picker. All filter state lives in LiveData fields of the view
 * model, so observers of those fields, not this class, refresh most of the visible inputs.
 */
package app.movements;

import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.dalbetro.smac_card.fragments.transaction.TransactionsFilterFragment;

import java.util.Calendar;

import layouts.TransactionsFilterBinding;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read only by onClick. Any value above 8 falls to the default
     * branch, which opens the to-date picker.
     */
    public final int classId;
    public final TransactionsFilterFragment fragment;

    public FilterClickListener(TransactionsFilterFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                this.fragment.applyFilters();
                return;
            case 1:
                this.fragment.applyFilters();
                return;
            case 2:
                TransactionsFilterFragment transactionsFilterFragment3 = this.fragment;
                MovementsViewModel viewModel = transactionsFilterFragment3.getViewModel();
                // A full reset. Dates, flags, grouping, amounts and category are all cleared
                // before loadMovementsByDates and loadMovements run.
                viewModel.setDefaultDateRange();
                viewModel.fiscalFilter.setValue(Boolean.FALSE);
                viewModel.rechargeFilter.setValue(Boolean.FALSE);
                viewModel.expenseFilter.setValue(Boolean.FALSE);
                viewModel.p2pFilter.setValue(Boolean.FALSE);
                viewModel.deducibilityFilter.setValue(null);
                viewModel.minAmount.setValue(null);
                viewModel.maxAmount.setValue(null);
                viewModel.selectedCategory.setValue(null);
                viewModel.loadMovementsByDates();
                viewModel.loadMovements();
                TransactionsFilterBinding transactionsFilterBinding5 = transactionsFilterFragment3.binding;
                // Throws if the fragment's view binding is null. In that case the view model reset
                // and both loads have already run, and only the text reset below is skipped.
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding5);
                // The false argument stops the dropdown from filtering on the new text, so
                // clearing it does not pop up the suggestion list.
                transactionsFilterBinding5.comboSecondaryFilter.setText("", false);
                return;
            case 3:
                // Resets only the dates. The flags, amounts and category keep their values, and
                // nothing is reloaded.
                this.fragment.getViewModel().setDefaultDateRange();
                return;
            case 4:
                MovementsViewModel viewModel2 = this.fragment.getViewModel();
                // One Calendar gives both ends, so the start keeps the current time of day. For
                // example, now on 15 March at 10:00 gives an end of 15 March 10:00 and a start of
                // 15 September of the year before at 10:00.
                Calendar calendar = Calendar.getInstance();
                viewModel2.endDate.setValue(calendar.getTime());
                // Calendar.add clamps the day when the target month is shorter. For example, 31
                // August minus 6 months gives the last day of February.
                calendar.add(Calendar.MONTH, -6);
                viewModel2.startDate.setValue(calendar.getTime());
                return;
            case 5:
                MovementsViewModel viewModel3 = this.fragment.getViewModel();
                Calendar calendar2 = Calendar.getInstance();
                viewModel3.endDate.setValue(calendar2.getTime());
                // Moves back one year from the same instant. 29 February becomes 28 February of
                // the year before.
                calendar2.add(Calendar.YEAR, -1);
                viewModel3.startDate.setValue(calendar2.getTime());
                return;
            case 6:
                // Ids 6 and 7 both open the from-date picker. Id 8 and any other id open the
                // to-date picker.
                this.fragment.showDatePickerFrom();
                return;
            case 7:
                this.fragment.showDatePickerFrom();
                return;
            case 8:
                this.fragment.showDatePickerTo();
                return;
            default:
                this.fragment.showDatePickerTo();
                return;
        }
    }
}
