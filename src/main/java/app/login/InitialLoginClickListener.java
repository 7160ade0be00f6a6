/*
 * Handles the two buttons of the initial login screen. classId 0 goes to the login screen, and any
 * other value goes to the signup screen. Both first check that the current back-stack destination
 * is still initialLoginFragment. A second tap that lands after navigation has started then does
 * nothing, instead of calling an action that the new destination does not define, which the
 * navigation library rejects with IllegalArgumentException.
 */
package app.login;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.login.InitialLoginFragment;

public final class InitialLoginClickListener implements View.OnClickListener {
    public final int classId;
    public final InitialLoginFragment fragment;

    public InitialLoginClickListener(InitialLoginFragment initialLoginFragment, int classId) {
        this.classId = classId;
        this.fragment = initialLoginFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                InitialLoginFragment initialLoginFragment = this.fragment;
                NavBackStackEntry value = NavHostFragment.findNavController(initialLoginFragment).getCurrentBackStackEntry();
                // A null entry (empty back stack) or any other destination makes the click a
                // no-op.
                if (value != null && value.getDestination().getId() == R.id.initialLoginFragment) {
                    NavHostFragment.findNavController(initialLoginFragment).navigate(R.id.action_navigateUp_to_loginFragment, null, null);
                }
                return;
            default:
                InitialLoginFragment initialLoginFragment2 = this.fragment;
                NavBackStackEntry value2 = NavHostFragment.findNavController(initialLoginFragment2).getCurrentBackStackEntry();
                if (value2 != null && value2.getDestination().getId() == R.id.initialLoginFragment) {
                    NavHostFragment.findNavController(initialLoginFragment2).navigate(R.id.action_navigateUp_to_signupFragment, null, null);
                }
                return;
        }
    }
}
