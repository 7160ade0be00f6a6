/*
 * Click handler for the insert-type chooser screen, with the action fixed by selector. 0 finishes
 * the host activity, 1 navigates to the receipt screen, and any other value navigates to the
 * MiSmacco screen. Both navigation branches first confirm that the current destination is still
 * the chooser.
 */
package app.dialog.nav;

import com.dalbetro.smac_card.R;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import com.dalbetro.smac_card.fragments.mismacco.ChooseInsertTypeFragment;

public final class InsertTypeClickListener implements View.OnClickListener {

    public final int selector;

    public final ChooseInsertTypeFragment fragment;

    public InsertTypeClickListener(ChooseInsertTypeFragment chooseInsertTypeFragment, int selector) {
        this.selector = selector;
        this.fragment = chooseInsertTypeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.selector;
        ChooseInsertTypeFragment chooseInsertTypeFragment = this.fragment;
        switch (which) {
            case 0:
                // getActivity returns null when the fragment is detached. Checking it first avoids
                // requireActivity throwing in that case.
                if (chooseInsertTypeFragment.getActivity() != null) {
                    chooseInsertTypeFragment.requireActivity().finish();
                    break;
                }
                break;
            case 1:
                NavBackStackEntry backStackEntry = NavHostFragment.findNavController(chooseInsertTypeFragment).getCurrentBackStackEntry();
                // Navigates only from the chooser destination. After a first click has already
                // moved on, a repeated click finds another destination and does nothing, instead
                // of calling navigate with an action that the new destination does not define,
                // which would throw.
                if (backStackEntry != null && backStackEntry.getDestination().getId() == R.id.chooseInsertTypeFragment) {
                    NavHostFragment.findNavController(chooseInsertTypeFragment).navigate(R.id.action_chooseInsertTypeFragment_to_receiptFragment, null, null);
                    break;
                }
                break;
            default:
                NavBackStackEntry backStackEntry2 = NavHostFragment.findNavController(chooseInsertTypeFragment).getCurrentBackStackEntry();
                // Same destination guard as above, so repeated clicks cannot navigate twice.
                if (backStackEntry2 != null && backStackEntry2.getDestination().getId() == R.id.chooseInsertTypeFragment) {
                    NavHostFragment.findNavController(chooseInsertTypeFragment).navigate(R.id.action_chooseInsertTypeFragment_to_miSmaccoFragment, null, null);
                    break;
                }
                break;
        }
    }
}
