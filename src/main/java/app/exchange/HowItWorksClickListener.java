package app.exchange;

import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.exchange.how_it_works.ExchangeHowItWorks2Fragment;

/**
 * The middle exchange how-it-works page: action 0 goes back, 1 goes on to the third page. Both
 * act only while the page is the current destination.
 */
public final class HowItWorksClickListener implements View.OnClickListener {
    public final ExchangeHowItWorks2Fragment fragment;
    public final int action;

    public HowItWorksClickListener(ExchangeHowItWorks2Fragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
        if (entry == null || entry.getDestination().getId() != R.id.exchangeHowItWorks2Fragment) {
            return;
        }
        if (action == 0) {
            NavHostFragment.findNavController(fragment).popBackStack();
        } else {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_exchangeHowItWorks2Fragment_to_exchangeHowItWorks3Fragment, null, null);
        }
    }
}
