/*
 * Handles a click on the delete-user screen in one of two ways, picked by the action code given at
 * construction: action 0 pops the fragment's navigation back stack, and every other code starts
 * account deletion through the fragment's view model.
 */
package app.navigation2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import androidx.navigation.fragment.NavHostFragment;

import androidx.preference.PreferenceManager;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import auth.AccountViewModel;
import app.auth2.DeleteUserCoroutine;

import com.dalbetro.smac_card.fragments.profile.DeleteUserFragment;

import kotlinx.coroutines.BuildersKt;

public final class DeleteUserClickListener implements View.OnClickListener {

    public final int action;
    public final DeleteUserFragment fragment;

    public DeleteUserClickListener(DeleteUserFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            default: {
                // Launch the coroutine with the stored token, if there is one.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                // Null when no token has been saved under tokenKey, and then the click does
                // nothing.
                String token = preferences.getString("tokenKey", null);
                if (token != null) {
                    AccountViewModel viewModel = fragment.getViewModel();
                    // The coroutine runs in the view model's scope, so it is cancelled when the
                    // view model is cleared, not when the fragment's view goes away.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteUserCoroutine(viewModel, token).invoke(continuation));
                }
                return;
            }
        }
    }
}
