package app.dialog.nav;

import databinding.StoreFilterBinding;

import I2.q6_2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Q_2;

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
    public final int kind;

    public ReceiptClickHandler(ReceiptFragment receiptFragment, int kind) {
        this.kind = kind;
        this.fragment = receiptFragment;
    }

    public final ReceiptFragment fragment;

    @Override
    public final void onClick(View firstParameter) {
        // The kinds map to: date picker, time picker, writing the picked time, submit, help
        // screen, and back navigation for any other value.
        switch (this.kind) {
            case 0:
                ReceiptFragment receiptFragment = this.fragment;
                M0.m_2 optOutCategoryFragment = receiptFragment.datePicker;
                // If the picker was never created, the click does nothing.
                if (optOutCategoryFragment != null) {
                    optOutCategoryFragment.b0(receiptFragment.Q().m(), "picker");
                }
                break;
            case 1:
                ReceiptFragment receiptFragment2 = this.fragment;
                M0.m_2 activity = receiptFragment2.timePicker;
                if (activity != null) {
                    activity.b0(receiptFragment2.Q().m(), "hourPicker");
                }
                break;
            case 2:
                ReceiptFragment receiptFragment3 = this.fragment;
                StoreFilterBinding binding = receiptFragment3.binding;
                e7.i.c(binding);
                TextInputEditText hourInput = (TextInputEditText) binding.hourInput;
                com.google.android.material.timepicker.i binding2 = receiptFragment3.timePicker;
                // The hour is reduced modulo 24, so 24 becomes 0, and it is never zero-padded.
                // Without a time picker both hour and minute are 0.
                int hour = binding2 != null ? binding2.E1.b0 % 24 : 0;
                com.google.android.material.timepicker.i binding3 = receiptFragment3.timePicker;
                int minute = binding3 != null ? binding3.E1.c0 : 0;
                hourInput.setText(hour + ":" + (minute < 10
                        ? com.google.android.gms.internal.measurement.k_2.f(minute, "0") : String.valueOf(minute)));
                break;
            case 3:
                ReceiptFragment receiptFragment4 = this.fragment;
                StoreFilterBinding binding4 = receiptFragment4.binding;
                e7.i.c(binding4);
                EditText text = ((TextInputLayout) binding4.dateLayout).getEditText();
                String dateText = com.google.android.gms.internal.measurement.k_2.g(text != null ? text.getText() : null);
                StoreFilterBinding binding5 = receiptFragment4.binding;
                e7.i.c(binding5);
                EditText text2 = ((TextInputLayout) binding5.hourLayout).getEditText();
                String hourText = com.google.android.gms.internal.measurement.k_2.g(text2 != null ? text2.getText() : null);
                StoreFilterBinding binding6 = receiptFragment4.binding;
                e7.i.c(binding6);
                EditText text3 = ((TextInputLayout) binding6.referenceLayout).getEditText();
                String referenceText = com.google.android.gms.internal.measurement.k_2.g(text3 != null ? text3.getText() : null);
                StoreFilterBinding binding7 = receiptFragment4.binding;
                e7.i.c(binding7);
                EditText text4 = ((TextInputLayout) binding7.discountLayout).getEditText();
                String discountText = com.google.android.gms.internal.measurement.k_2.g(text4 != null ? text4.getText() : null);
                StoreFilterBinding binding8 = receiptFragment4.binding;
                e7.i.c(binding8);
                EditText text5 = ((TextInputLayout) binding8.totalLayout).getEditText();
                String totalText = com.google.android.gms.internal.measurement.k_2.g(text5 != null ? text5.getText() : null);
                // All five fields are required. If any one fails the l7.h_2.t check, one shared
                // error is shown and nothing is sent.
                if (l7.h_2.t(referenceText) || l7.h_2.t(dateText) || l7.h_2.t(hourText) || l7.h_2.t(discountText) || l7.h_2.t(totalText)) {
                    receiptFragment4.showError(receiptFragment4.q(2132017181));
                } else {
                    try {
                        Date fmTot = receiptFragment4.dateFormat.parse(dateText);
                        Calendar currentDate = fmTot != null ? Calendar.getInstance() : null;
                        if (currentDate != null) {
                            currentDate.setTime(fmTot);
                        }
                        // cal starts from the current time. If the date parses to null, the
                        // current date and time are submitted. Seconds and milliseconds always
                        // keep the current clock values.
                        Calendar cal = Calendar.getInstance();
                        if (currentDate != null) {
                            // day from the date field, hour and minute from the "HH:mm" field
                            cal.set(currentDate.get(1), currentDate.get(2), currentDate.get(5));
                            // "9:05" gives hour 9 and minute 5. A non-numeric part ends in the
                            // NumberFormatException branch.
                            cal.set(11, Integer.parseInt((String) R6.j_2.n(l7.h_2.y(hourText, new String[]{":"}))));
                            cal.set(12, Integer.parseInt((String) l7.h_2.y(hourText, new String[]{":"}).get(1)));
                        }
                        Date newDate = cal.getTime();
                        ReceiptViewModel viewModel = receiptFragment4.getViewModel();
                        e7.i.c(newDate);
                        GasStation gasStation = (GasStation) receiptFragment4.getViewModel().selectedGasStation.d();
                        e7.i.c(gasStation);
                        int gssSr = gasStation.getGss_SR();
                        // Float.parseFloat accepts only '.' as the decimal mark, so "12,50" must
                        // become "12.50" first. An amount that still fails to parse shows the
                        // number-format error.
                        float payed = Float.parseFloat(l7.p_2.j(totalText, ",", "."));
                        float diff = Float.parseFloat(l7.p_2.j(discountText, ",", "."));
                        ReceiptRequest receiptRequest = new ReceiptRequest(newDate, referenceText, gssSr, payed, diff);
                        n7.x_2.i(Q_2.g(viewModel), null, new SubmitReceiptCoroutine(viewModel, receiptRequest, null), 3);
                    } catch (ParseException e) {
                        receiptFragment4.showError(receiptFragment4.q(2132017293));
                    } catch (NullPointerException exception) {
                        receiptFragment4.showError(receiptFragment4.q(2132017298));
                    } catch (NumberFormatException exception2) {
                        receiptFragment4.showError(receiptFragment4.q(2132017294));
                    }
                }
                break;
            case 4:
                ReceiptFragment receiptFragment5 = this.fragment;
                Context context = receiptFragment5.k();
                // If k() returns null, no activity starts.
                if (context != null) {
                    Intent intent = new Intent(context, ReceiptNeedHelpActivity.class);
                    GasStation gasStation2 = (GasStation) receiptFragment5.getViewModel().selectedGasStation.d();
                    // With no station selected, GASSTATION_ID is put as null instead of being left
                    // out.
                    intent.putExtra("GASSTATION_ID", gasStation2 != null ? gasStation2.getGss_SR() : null);
                    context.startActivity(intent);
                }
                break;
            default:
                ReceiptFragment receiptFragment6 = this.fragment;
                U0.x_2 navBackStackEntry = q6_2.a(receiptFragment6).b.f();
                // Back navigation happens only from the receipt destination. resetTrigger fires
                // before leaving, so the reset is posted while the fragment is still current.
                if (navBackStackEntry != null && navBackStackEntry.Y.b == 2131362647) {
                    receiptFragment6.getViewModel().resetTrigger.j(null);
                    q6_2.a(receiptFragment6).d();
                }
                break;
        }
    }
}
