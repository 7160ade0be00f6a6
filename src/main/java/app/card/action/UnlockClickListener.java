/*
 * Handles clicks on the unlock screen. Kinds 0 and 1 go back up one destination. Any other kind
 * reads the saved session token and starts an unlock request with it through
 * requestUnlockCoroutine on the screen's LockUnlockViewModel.
 */
package app.card.action;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.dalbetro.smac_card.fragments.profile.lock_unlock.UnlockFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class UnlockClickListener implements View.OnClickListener {
    public final int kind;
    public final UnlockFragment fragment;

    public UnlockClickListener(UnlockFragment unlockFragment, int i) {
        this.kind = i;
        this.fragment = unlockFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            NavHostFragment.findNavController(this.fragment).navigateUp();
        } else if (i != 1) {
            UnlockFragment unlockFragment = this.fragment;
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(unlockFragment.requireContext());
            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
            // A missing token means there is no session: the fragment's unauthorized handling runs
            // and no request is started.
            final String string = defaultSharedPreferences.getString("tokenKey", null);
            if (string == null) {
                unlockFragment.handleUnauthorized();
            } else {
                final LockUnlockViewModel lockUnlockViewModel = (LockUnlockViewModel) unlockFragment.viewModel.getValue();
                // Only the token is passed here; unlike blocking, no reason code is needed.
                RequestUnlockCoroutineKt.requestUnlockCoroutine(lockUnlockViewModel, string);
            }
        } else {
            NavHostFragment.findNavController(this.fragment).navigateUp();
        }
    }
}
