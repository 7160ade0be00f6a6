/*
 * Handles the two buttons of the tax confirmation screen, one listener per button selected by
 * clickType. Type 0 pops the back stack while this fragment's destination is on top. Any other
 * type reads the token from default shared preferences: without it the fragment's onTokenMissing
 * is called, otherwise ConfirmTaxTask is launched in the TaxViewModel's scope with the token and
 * the TaxQR from the navigation arguments.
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
import com.dalbetro.smac_card.fragments.payment_qr.ConfirmTaxFragment;
import com.dalbetro.smac_card.fragments.payment_qr.TaxQR;

public final class ConfirmTaxClickListener implements View.OnClickListener {
    /**
     * 0 selects the back action; all other values select the confirm action.
     */
    public final int clickType;

    public final ConfirmTaxFragment fragment;

    public ConfirmTaxClickListener(ConfirmTaxFragment fragment, int clickType){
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
                // A null entry means the back stack is empty. Once popped, the current id is the
                // previous screen's, so a second tap is ignored.
                if (currentEntry != null && currentEntry.getDestination().getId() == R.id.confirmTaxFragment) {
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return;
            }
            default: {
                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                final String token = preferences.getString("tokenKey", null);
                // No task runs without a token.
                if (token == null) {
                    fragment.onTokenMissing();
                } else {
                    final TaxViewModel viewModel = (TaxViewModel) fragment.viewModel.getValue();
                    final TaxQR taxQR = ((ConfirmTaxFragmentArgs) fragment.navArgs.getValue()).taxQR;
                    // The task gets the same TaxViewModel whose scope runs it; clearing the view
                    // model cancels the coroutine.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ConfirmTaxTask(viewModel, token, taxQR).invoke(c));
                }
                return;
            }
        }
    }
}
