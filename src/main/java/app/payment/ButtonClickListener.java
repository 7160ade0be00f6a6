package app.payment;

import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.payment_qr.how_it_works.HowItWorks2Fragment;

/**
 * The middle how-it-works page: action 0 goes on to the third page, 1 goes back. Both act only
 * while the page is the current destination.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final HowItWorks2Fragment fragment;
    public final int action;

    public ButtonClickListener(HowItWorks2Fragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
        if (entry == null || entry.getDestination().getId() != R.id.howItWorks2Fragment) {
            return;
        }
        if (action == 0) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_howItWorks2Fragment_to_howItWorks3Fragment, null, null);
        } else {
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
