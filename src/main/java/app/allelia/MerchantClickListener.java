/*
 * One OnClickListener class serves five kinds of click, chosen by the kind passed at construction.
 * Target and item are kept as plain Objects and cast inside onClick to the types that kind
 * expects. Kinds 1 to 5 reach, in turn, a message dialog's view model, a home tile's activity, a
 * merchant filter, a gas station choice and a profile menu route; any other kind throws. Enum
 * items are mapped to branches through switch-map arrays indexed by ordinal.
 */
package app.allelia;

import android.content.Context;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.navigation2.MenuAdapter;
import app.navigation2.MenuItem;
import app.navigation2.ResponseStatusMaps;
import app.ui.VisibilityToggle;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.main.HomeFragment;
import com.dalbetro.smac_card.fragments.profile.ProfileFragment;
import com.dalbetro.smac_card.fragments.mismacco.ChooseYourGasFragment;
import com.dalbetro.smac_card.network.response.GasStation;
import androidx.navigation.fragment.NavHostFragment;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogFragment;
import k6.SetPasswordViewModel;
import android.content.Intent;
import com.dalbetro.smac_card.activities.AlleliaActivity;
import com.dalbetro.smac_card.activities.AuthenticatorActivity;
import com.dalbetro.smac_card.activities.CardDataActivity;
import com.dalbetro.smac_card.activities.ExchangeActivity;
import com.dalbetro.smac_card.activities.TransactionsActivity;
import com.dalbetro.smac_card.fragments.main.ButtonHome;
import home.EnumSwitchMaps;
import home.HomeAdapter;
import android.view.View;

import app.events.ItemAdapter;

import com.dalbetro.smac_card.network.response.Merchant;

/**
 * Click listeners of list rows and dialogs; kind selects the owner and the item. Kind 3: a
 * merchant row of ItemAdapter, handed to the adapter's listener (filters).
 */
public final class MerchantClickListener implements View.OnClickListener {
    /**
     * The casts happen only at click time. A wrong owner or item type for the kind shows up as a
     * ClassCastException on the first tap, not at construction.
     */
    public final Object target;
    public final int kind;
    public final Object item;

    public MerchantClickListener(Object owner, int kind, Object item) {
        this.target = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The kinds are not in numeric order. Each branch returns, so nothing falls through to the
        // next.
        switch (this.kind) {
            case 3:
                ((ItemAdapter) this.target).merchantClickListener.onMerchantSelected((Merchant) this.item);
                return;
            case 2: {
                HomeAdapter adapter = (HomeAdapter) this.target;
                Class activity;
                // The ButtonHome ordinal is turned into a case number by the switch map, not used
                // directly. For example, the tile mapped to 4 starts TransactionsActivity. A tile
                // with no mapping returns without starting anything.
                switch (EnumSwitchMaps.$SwitchMap$com$dalbetro$smac_card$fragments$main$ButtonHome[((ButtonHome) this.item).ordinal()]) {
                    case 1:
                        activity = AuthenticatorActivity.class;
                        break;
                    case 2:
                        activity = CardDataActivity.class;
                        break;
                    case 3:
                        activity = ExchangeActivity.class;
                        break;
                    case 4:
                        activity = TransactionsActivity.class;
                        break;
                    case 5:
                        activity = AlleliaActivity.class;
                        break;
                    default:
                        return;
                }
                // The intent is built from the clicked view's context but started through the
                // adapter's fragment.
                adapter.fragment.startActivity(new Intent(view.getContext(), activity));
                return;
            }
            case 1: {
                // Message dialog button: close the dialog, then tell the screen below which dialog it was.
                GenericDialogFragment fragment = (GenericDialogFragment) target;
                GenericDialogConfig config = (GenericDialogConfig) item;
                // The value is cast to SetPasswordViewModel, so this kind only works for a dialog
                // whose viewModel yields that type.
                SetPasswordViewModel viewModel = (SetPasswordViewModel) fragment.viewModel.getValue();
                // The back stack is popped before the result is posted, so the screen below is
                // already current when it sees the value. A null dialog type closes the dialog
                // without posting anything.
                NavHostFragment.findNavController(fragment).popBackStack();
                if (config.getDialogType() != null) {
                    viewModel.setPasswordResult.setValue(config.getDialogType());
                }
                return;
            }
            case 4: {
                // The adapter's dateFormat field is what gets cast to ChooseYourGasFragment. When
                // it is null, the click does nothing.
                ChooseYourGasFragment fragment = (ChooseYourGasFragment) ((ItemAdapter) target).dateFormat;
                if (fragment != null) {
                    // The choice is written into the fragment's view model rather than acted on
                    // here, leaving the reaction to whoever observes selectedGasStation.
                    fragment.getViewModel().selectedGasStation.setValue((GasStation) item);
                }
                return;
            }
            case 5: {
                // A profile menu entry: opens its screen (only from the menu), or hides/shows the amounts.
                ProfileFragment fragment = ((MenuAdapter) target).fragment;
                NavController navController = NavHostFragment.findNavController(fragment);
                NavBackStackEntry entry = navController.getCurrentBackStackEntry();
                // Navigation's navigate throws IllegalArgumentException when the action is unknown
                // from the current destination, for example after a second quick tap has already
                // left the profile screen. This check runs before the switch, so the toggle of
                // case 8 is skipped too when the profile screen is not on top.
                if (entry == null || entry.getDestination().getId() != R.id.profileFragment) {
                    return;
                }
                int action;
                switch (ResponseStatusMaps.$SwitchMap$app$navigation2$MenuItem[((MenuItem) item).ordinal()]) {
                    case 1:
                        action = R.id.action_profileFragment_to_modifyProfileFragment;
                        break;
                    case 2:
                        action = R.id.action_profileFragment_to_modifyPasswordFragment;
                        break;
                    case 3:
                        action = R.id.action_profileFragment_to_lockUnlock;
                        break;
                    case 4:
                        action = R.id.action_profileFragment_to_unlock;
                        break;
                    case 5:
                        action = R.id.action_profileFragment_to_contactsFragment;
                        break;
                    case 6:
                        action = R.id.action_profileFragment_to_logout;
                        break;
                    case 7:
                        action = R.id.action_profileFragment_to_deleteUserFragment;
                        break;
                    case 8:
                        // This entry changes only the amounts' visibility and returns before any
                        // navigation.
                        VisibilityToggle.toggle();
                        return;
                    case 9:
                        action = R.id.action_profileFragment_to_manageFingerprintFragment;
                        break;
                    // A menu item the switch map doesn't cover is ignored.
                    default:
                        return;
                }
                navController.navigate(action);
                return;
            }
            default:
                // Any kind not handled above fails on the first click rather than doing nothing.
                throw new IllegalStateException("MerchantClickListener kind " + this.kind);
        }
    }
}
