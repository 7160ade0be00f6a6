package app.payment;

import I2.q6_2;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.preference.PreferenceManager;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.payment_qr.ConfirmPaymentFragment;
import com.dalbetro.smac_card.fragments.payment_qr.TransQR;

/**
 * clickType 0 runs the navigation branch; every other value starts the payment confirmation.
 */
public final class ConfirmPaymentClickListener implements View.OnClickListener {
    public final int clickType;

    public final ConfirmPaymentFragment fragment;

    public ConfirmPaymentClickListener(ConfirmPaymentFragment fragment, int clickType){
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        switch (clickType) {
            case 0: {
                // Срабатывает, только если текущий экран навигации — этот фрагмент.
                final U0.x_2 currentEntry = q6_2.a(fragment).b.f();
                if (currentEntry != null && currentEntry.Y.b == R.id.confirmPaymentFragment) {
                    q6_2.a(fragment).d();
                }
                return;
            }
            default: {
                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.R());
                final String token = preferences.getString("tokenKey", null);
                // Without a saved "tokenKey", the fragment is notified and no request is started.
                if (token == null) {
                    fragment.onTokenMissing();
                } else {
                    final ConfirmPaymentViewModel viewModel = (ConfirmPaymentViewModel) fragment.viewModel.getValue();
                    final TransQR transQR = ((ConfirmPaymentFragmentArgs) fragment.args.getValue()).transQR;
                    // The task is tied to the view model's scope rather than the fragment's and
                    // gets the scanned transQR from the screen arguments.
                    n7.x_2.i(ViewModelKt.getViewModelScope(viewModel), null, new ConfirmPaymentTask(viewModel, token, transQR, null), 3);
                }
                return;
            }
        }
    }
}
