package r6;

import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.mismacco.how_it_works.MiSmaccoHowItWorks2Fragment;

/** Buttons of how-it-works page 2: index 0 goes to the next page, index 1 back to the previous one. */
public final class HowItWorks2ClickListener implements View.OnClickListener {
    public final MiSmaccoHowItWorks2Fragment fragment;
    public final int index;

    public HowItWorks2ClickListener(MiSmaccoHowItWorks2Fragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        NavController nav = NavHostFragment.findNavController(fragment);
        NavBackStackEntry entry = nav.getCurrentBackStackEntry();
        // Only while this page is the current one.
        if (entry == null || entry.getDestination().getId() != R.id.miSmaccoHowItWorks2Fragment) {
            return;
        }
        if (index == 0) {
            nav.navigate(R.id.action_miSmaccoHowItWorks2Fragment_to_miSmaccoHowItWorks3Fragment);
        } else {
            nav.popBackStack();
        }
    }
}
