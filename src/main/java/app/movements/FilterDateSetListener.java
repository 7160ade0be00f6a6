/*
 * Receives the day picked in a DatePickerDialog and stores it in the fragment's
 * MovementsViewModel: classId 0 writes startDate and any other id writes endDate.
 */
package app.movements;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dalbetro.smac_card.fragments.transaction.TransactionsFilterFragment;

import java.util.Calendar;
import java.util.Date;

public final class FilterDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int classId;
    public final TransactionsFilterFragment fragment;

    public FilterDateSetListener(TransactionsFilterFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.classId) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                // DatePicker gives a zero-based month, and Calendar.set uses the same base, so it
                // is passed through unchanged. Hours and minutes become 0, but seconds and
                // milliseconds keep the values from getInstance(), so the stored time is only
                // close to midnight.
                calendar.set(year, month, dayOfMonth, 0, 0);
                MovementsViewModel viewModel = this.fragment.getViewModel();
                Date time = calendar.getTime();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
                viewModel.startDate.setValue(time);
                return;
            default:
                Calendar calendar2 = Calendar.getInstance();
                // The end date gets the same truncation. An end date picked as today therefore
                // sits at the start of that day, not its end.
                calendar2.set(year, month, dayOfMonth, 0, 0);
                MovementsViewModel viewModel2 = this.fragment.getViewModel();
                Date time2 = calendar2.getTime();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time2, "getTime(...)");
                viewModel2.endDate.setValue(time2);
                return;
        }
    }
}
