package r6;

import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.mismacco.how_it_works.MiSmaccoHowItWorks3Fragment;

/** Buttons of how-it-works page 3: index 1 goes to the next page, index 0 back to the previous one. */
public final class HowItWorks3ClickListener implements View.OnClickListener {
    public final MiSmaccoHowItWorks3Fragment fragment;
    public final int index;

    public HowItWorks3ClickListener(MiSmaccoHowItWorks3Fragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        NavController nav = NavHostFragment.findNavController(fragment);
        NavBackStackEntry entry = nav.getCurrentBackStackEntry();
        // Only while this page is the current one.
        if (entry == null || entry.getDestination().getId() != R.id.miSmaccoHowItWorks3Fragment) {
            return;
        }
        if (index == 1) {
            nav.navigate(R.id.action_miSmaccoHowItWorks3Fragment_to_miSmaccoHowItWorks4Fragment);
        } else {
            nav.popBackStack();
        }
    }
}
