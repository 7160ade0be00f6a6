/*
 * Handles the two buttons of OldSessionFragment. classId 0 forgets the stored session by removing
 * the token, username, saved password and refresh token keys, then moves to the initial login
 * screen. Any other classId logs in with login(false) and hides the soft keyboard.
 */
package app.login;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import androidx.navigation.NavBackStackEntry;

import android.content.SharedPreferences;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth2.AppUtilsKt;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.login.OldSessionFragment;

import kotlin.jvm.internal.Intrinsics;

import views.OldSessionBinding;

public final class OldSessionClickListener implements View.OnClickListener {
    public final int classId;
    public final OldSessionFragment fragment;

    public OldSessionClickListener(OldSessionFragment oldSessionFragment, int classId) {
        this.classId = classId;
        this.fragment = oldSessionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                OldSessionFragment oldSessionFragment = this.fragment;
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(oldSessionFragment.requireContext()).edit();
                edit.putString("tokenKey", null);
                // The token keys are written with commit, which blocks until saved, while the
                // username and password edit uses apply. The navigation below therefore starts
                // only after both token removals are on disk.
                edit.commit();
                SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(oldSessionFragment.requireContext()).edit();
                edit2.putString("usernameKey", null);
                // The saved password belongs to the forgotten user too.
                edit2.putString("pwdUserKey", null);
                edit2.apply();
                SharedPreferences.Editor edit3 = PreferenceManager.getDefaultSharedPreferences(oldSessionFragment.requireContext()).edit();
                edit3.putString("refreshTokenKey", null);
                edit3.commit();
                NavBackStackEntry value = NavHostFragment.findNavController(oldSessionFragment).getCurrentBackStackEntry();
                if (value != null && value.getDestination().getId() == R.id.oldSessionFragment) {
                    // Guarded by the current destination so a repeated tap does not call an action
                    // that the next screen lacks.
                    NavHostFragment.findNavController(oldSessionFragment).navigate(R.id.action_oldSessionFragment_to_initialLoginFragment, null, null);
                }
                return;
            default:
                OldSessionFragment oldSessionFragment2 = this.fragment;
                // Passes false, unlike the biometric path in BiometricAuthCallback, which fills
                // the field and calls login(true).
                oldSessionFragment2.login(false);
                OldSessionBinding fragmentBinding = oldSessionFragment2.binding;
                // Needs a live binding; the root view serves only as the anchor for hiding the
                // keyboard.
                Intrinsics.checkNotNull(fragmentBinding);
                ConstraintLayout constraintLayout = fragmentBinding.root;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                AppUtilsKt.hideKeyboard(constraintLayout);
                return;
        }
    }
}
