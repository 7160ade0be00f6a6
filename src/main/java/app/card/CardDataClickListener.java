/*
 * Handles the card-data screen's two buttons, chosen by kind. Kind 0 finishes the hosting
 * activity, and any other kind navigates from the card-data destination to the PIN screen.
 */
package app.card;

import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.card_data.CardDataFragment;

/** Kind 0: back, closes CardDataActivity; kind 1: continue, shows the PIN (only from the card-data screen). */
public final class CardDataClickListener implements View.OnClickListener {
    public final CardDataFragment fragment;
    public final int kind;

    public CardDataClickListener(CardDataFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.requireActivity().finish();
            return;
        }
        NavController navController = NavHostFragment.findNavController(fragment);
        NavBackStackEntry entry = navController.getCurrentBackStackEntry();
        // Navigation happens only while card_data is the current destination. A second tap that
        // arrives after the first has moved to the PIN screen therefore does nothing, instead of
        // asking for an action the new destination lacks.
        if (entry != null && entry.getDestination().getId() == R.id.card_data) {
            navController.navigate(R.id.action_card_data_to_card_pin);
        }
    }
}
