/*
 * Handles the two buttons of the P2P confirmation screen; each listener instance serves one
 * button, picked by clickType. Type 0 pops the navigation back stack while this fragment's
 * destination is on top. Any other type reads the stored token from default shared preferences:
 * with no token it calls the fragment's onTokenMissing, otherwise it launches ConfirmP2PTask in
 * the view model's scope with the QR code from the fragment's navigation arguments.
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
import com.dalbetro.smac_card.fragments.payment_qr.ConfirmP2PFragment;
import com.dalbetro.smac_card.network.response.P2PQrCode;

public final class ConfirmP2PClickListener implements View.OnClickListener {

    /**
     * 0 selects the back action; every other value selects the confirm action.
     */
    public final int clickType;

    public final ConfirmP2PFragment fragment;

    public ConfirmP2PClickListener(ConfirmP2PFragment fragment, int clickType){
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                // Срабатывает, только если текущий экран навигации — этот фрагмент.
                final NavBackStackEntry currentEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                // A null entry means an empty back stack. After one pop the top is the previous
                // screen, so a second quick tap fails the id check and pops nothing more.
                if (currentEntry != null && currentEntry.getDestination().getId() == R.id.confirmP2PFragment) {
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return;
            }
            default: {
                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                final String token = preferences.getString("tokenKey", null);
                if (token == null) {
                    fragment.onTokenMissing();
                } else {
                    final ConfirmP2PViewModel viewModel = (ConfirmP2PViewModel) fragment.viewModel.getValue();
                    final P2PQrCode p2pQr = ((ConfirmP2PFragmentArgs) fragment.args.getValue()).p2pQr;
                    // The coroutine runs in viewModelScope, so it is cancelled when the view model
                    // is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ConfirmP2PTask(viewModel, token, p2pQr).invoke(c));
                }
                return;
            }
        }
    }
}
