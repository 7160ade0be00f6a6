/*
 * Handles the two buttons of the payment confirmation screen; the int passed at construction picks
 * the button. Type 0 pops the back stack if this fragment's destination is current. Any other type
 * needs the token stored under tokenKey: if it is absent the fragment's onTokenMissing runs,
 * otherwise ConfirmPaymentTask is launched in the view model's scope with the token and the
 * TransQR taken from the navigation arguments.
 */
package app.payment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.navigation.NavBackStackEntry;

import androidx.navigation.fragment.NavHostFragment;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.preference.PreferenceManager;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.payment_qr.ConfirmPaymentFragment;
import com.dalbetro.smac_card.fragments.payment_qr.TransQR;

public final class ConfirmPaymentClickListener implements View.OnClickListener {
    /**
     * 0 selects the back action; any other value selects the confirm action.
     */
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
                final NavBackStackEntry currentEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                // A null entry means nothing is on the back stack. After a pop, the previous
                // screen's id is current, so a repeated tap does not pop a second screen.
                if (currentEntry != null && currentEntry.getDestination().getId() == R.id.confirmPaymentFragment) {
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return;
            }
            default: {
                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                final String token = preferences.getString("tokenKey", null);
                // Without a token no task is started and the fragment decides how to react.
                if (token == null) {
                    fragment.onTokenMissing();
                } else {
                    final ConfirmPaymentViewModel viewModel = (ConfirmPaymentViewModel) fragment.viewModel.getValue();
                    final TransQR transQR = ((ConfirmPaymentFragmentArgs) fragment.navArgs.getValue()).transQR;
                    // The task receives the view model it was launched from; the coroutine is
                    // cancelled when that view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ConfirmPaymentTask(viewModel, token, transQR).invoke(c));
                }
                return;
            }
        }
    }
}
