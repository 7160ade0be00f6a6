/*
 * Routes every click on the receipt screen through one listener class, where kind picks the
 * action: open the date or time picker, copy the picked time into the time field, check and submit
 * the receipt, open the help screen, or go back. All the state it uses lives in the given
 * ReceiptFragment (its binding, pickers, date format and view model), so a handler must only fire
 * while that fragment still has a binding. The submit path reads five text fields, turns them into
 * a ReceiptRequest and launches the send on the view model's coroutine scope. Each kind of parsing
 * failure shows its own error dialog.
 */
package app.dialog.nav;

import com.dalbetro.smac_card.R;
import databinding.ReceiptBinding;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.activities.ReceiptNeedHelpActivity;
import com.dalbetro.smac_card.fragments.mismacco.ReceiptFragment;
import com.dalbetro.smac_card.network.request.model.ReceiptRequest;
import com.dalbetro.smac_card.network.response.GasStation;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/** Click listeners of ReceiptFragment; kind selects the handled view. */
public final class ReceiptClickHandler implements View.OnClickListener {
    /**
     * Set once at construction: 0 shows the date picker, 1 the time picker, 2 copies the picked
     * time, 3 submits, 4 opens help, and any other value goes back.
     */
    public final int kind;

    public ReceiptClickHandler(ReceiptFragment receiptFragment, int kind) {
        this.kind = kind;
        this.fragment = receiptFragment;
    }

    public final ReceiptFragment fragment;

    @Override
    public final void onClick(View firstParameter) {
        switch (this.kind) {
            case 0:
                ReceiptFragment receiptFragment = this.fragment;
                DialogFragment optOutCategoryFragment = receiptFragment.datePicker;
                // Nothing happens when the fragment has no picker yet. The two pickers use
                // different tags, "picker" and "hourPicker".
                if (optOutCategoryFragment != null) {
                    optOutCategoryFragment.show(receiptFragment.requireActivity().getSupportFragmentManager(), "picker");
                }
                break;
            case 1:
                ReceiptFragment receiptFragment2 = this.fragment;
                DialogFragment activity = receiptFragment2.timePicker;
                if (activity != null) {
                    activity.show(receiptFragment2.requireActivity().getSupportFragmentManager(), "hourPicker");
                }
                break;
            case 2:
                ReceiptFragment receiptFragment3 = this.fragment;
                ReceiptBinding binding = receiptFragment3.binding;
                // checkNotNull throws NullPointerException once the fragment's binding has been
                // cleared.
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                TextInputEditText hourInput = (TextInputEditText) binding.timeInput;
                com.google.android.material.timepicker.MaterialTimePicker binding2 = receiptFragment3.timePicker;
                // With no picker the field gets "0:00". The modulo keeps the hour in 0..23. Only
                // the minute is padded, so 9 h 5 min becomes "9:05", which case 3 still parses.
                int hour = binding2 != null ? binding2.getHour() % 24 : 0;
                com.google.android.material.timepicker.MaterialTimePicker binding3 = receiptFragment3.timePicker;
                int minute = binding3 != null ? binding3.getMinute() : 0;
                hourInput.setText(hour + ":" + (minute < 10
                        ? "0" + minute : String.valueOf(minute)));
                break;
            case 3:
                ReceiptFragment receiptFragment4 = this.fragment;
                ReceiptBinding binding4 = receiptFragment4.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
                EditText text = ((TextInputLayout) binding4.dateLayout).getEditText();
                // An EditText missing from its layout counts as an empty string, which the blank
                // check below then rejects.
                String dateText = String.valueOf(text != null ? text.getText() : "");
                ReceiptBinding binding5 = receiptFragment4.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
                EditText text2 = ((TextInputLayout) binding5.timeLayout).getEditText();
                String hourText = String.valueOf(text2 != null ? text2.getText() : "");
                ReceiptBinding binding6 = receiptFragment4.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);
                EditText text3 = ((TextInputLayout) binding6.hint).getEditText();
                String referenceText = String.valueOf(text3 != null ? text3.getText() : "");
                ReceiptBinding binding7 = receiptFragment4.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding7);
                EditText text4 = ((TextInputLayout) binding7.aliasInputLayout).getEditText();
                String discountText = String.valueOf(text4 != null ? text4.getText() : "");
                ReceiptBinding binding8 = receiptFragment4.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding8);
                EditText text5 = ((TextInputLayout) binding8.news).getEditText();
                String totalText = String.valueOf(text5 != null ? text5.getText() : "");
                // All five fields are required. If any one is blank, one shared
                // error is shown and nothing is sent.
                if (StringsKt.isBlank(referenceText) || StringsKt.isBlank(dateText) || StringsKt.isBlank(hourText) || StringsKt.isBlank(discountText) || StringsKt.isBlank(totalText)) {
                    receiptFragment4.showErrorDialog(receiptFragment4.getString(R.string.fill_all_fields));
                } else {
                    try {
                        // ParseException comes from text that does not start with a date in the
                        // fragment's format, and it ends in the date error below.
                        Date fmTot = receiptFragment4.dateFormat.parse(dateText);
                        Calendar currentDate = fmTot != null ? Calendar.getInstance() : null;
                        if (currentDate != null) {
                            currentDate.setTime(fmTot);
                        }
                        // Starts from the current moment, so seconds and milliseconds keep their
                        // current values and only the date, hour and minute are overwritten.
                        Calendar cal = Calendar.getInstance();
                        if (currentDate != null) {
                            // day from the date field, hour and minute from the "HH:mm" field
                            cal.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
                            // "14:30" splits into ["14","30"], giving hour 14 and minute 30.
                            // "1430" has no element 1, so get throws IndexOutOfBoundsException and
                            // the date error shows. "14:xx" throws NumberFormatException instead
                            // and shows the number error.
                            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(CollectionsKt.first(StringsKt.split(hourText, new String[]{":"}, false, 0))));
                            cal.set(Calendar.MINUTE, Integer.parseInt(StringsKt.split(hourText, new String[]{":"}, false, 0).get(1)));
                        }
                        Date newDate = cal.getTime();
                        ReceiptViewModel viewModel = receiptFragment4.getViewModel();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(newDate);
                        GasStation gasStation = (GasStation) receiptFragment4.getViewModel().selectedGasStation.getValue();
                        // With no selected station, checkNotNull throws NullPointerException,
                        // which is caught below as the station error.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(gasStation);
                        int gssSr = gasStation.getGss_SR();
                        // Commas become dots, so "12,50" gives 12.5. A grouped value such as
                        // "1.234,50" becomes "1.234.50" and fails with NumberFormatException.
                        float payed = Float.parseFloat(StringsKt.replace(totalText, ",", ".", false));
                        float diff = Float.parseFloat(StringsKt.replace(discountText, ",", ".", false));
                        ReceiptRequest receiptRequest = new ReceiptRequest(newDate, referenceText, gssSr, payed, diff);
                        // The send runs in the view model's scope, so it is tied to the view
                        // model's life and not to this click or the fragment's view.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SubmitReceiptCoroutineKt.submitReceipt(viewModel, receiptRequest, c));
                    } catch (ParseException | IndexOutOfBoundsException e) {
                        receiptFragment4.showErrorDialog(receiptFragment4.getString(R.string.receipt_error_date));
                    } catch (NullPointerException exception) {
                        receiptFragment4.showErrorDialog(receiptFragment4.getString(R.string.receipt_error_station));
                    } catch (NumberFormatException exception2) {
                        receiptFragment4.showErrorDialog(receiptFragment4.getString(R.string.receipt_error_number));
                    }
                }
                break;
            case 4:
                ReceiptFragment receiptFragment5 = this.fragment;
                Context context = receiptFragment5.getContext();
                if (context != null) {
                    Intent intent = new Intent(context, ReceiptNeedHelpActivity.class);
                    GasStation gasStation2 = (GasStation) receiptFragment5.getViewModel().selectedGasStation.getValue();
                    // With no selected station the extra is put with a null value, so the help
                    // screen gets no id.
                    intent.putExtra("GASSTATION_ID", gasStation2 != null ? gasStation2.getGss_SR() : null);
                    context.startActivity(intent);
                }
                break;
            default:
                ReceiptFragment receiptFragment6 = this.fragment;
                NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(receiptFragment6).getCurrentBackStackEntry();
                // Back navigation happens only from the receipt destination. sendReceiptResource fires
                // before leaving, so the reset is posted while the fragment is still current.
                if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.receiptFragment) {
                    // LiveData hands its current value to each new observer, so clearing the
                    // result first keeps a later observer from getting the last SUCCESS again.
                    // ReceiptFieldUpdater treats null only as "stop loading".
                    receiptFragment6.getViewModel().sendReceiptResource.setValue(null);
                    NavHostFragment.findNavController(receiptFragment6).popBackStack();
                }
                break;
        }
    }
}
