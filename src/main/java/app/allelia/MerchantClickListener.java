package app.allelia;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalbetro.smac_card.activities.AlleliaActivity;
import com.dalbetro.smac_card.activities.AuthenticatorActivity;
import com.dalbetro.smac_card.activities.CardDataActivity;
import com.dalbetro.smac_card.activities.ExchangeActivity;
import com.dalbetro.smac_card.activities.TransactionsActivity;
import com.dalbetro.smac_card.fragments.main.ButtonHome;
import com.dalbetro.smac_card.fragments.main.HomeFragment;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.navigation2.MenuAdapter;
import app.navigation2.MenuItem;
import app.navigation2.ResponseStatusMaps;
import app.ui.VisibilityToggle;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.profile.ProfileFragment;

import home.EnumSwitchMaps;
import home.HomeAdapter;

/**
 * The click listeners of several lists, merged into one class: kind picks the case, target is the
 * adapter (or screen) and payload the clicked item.
 */
public final class MerchantClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object payload;

    public MerchantClickListener(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                // A home button: opens the activity of that button.
                HomeFragment fragment = ((HomeAdapter) target).fragment;
                Context context = fragment.requireContext();
                Class<?> activity;
                switch (EnumSwitchMaps.$SwitchMap$com$dalbetro$smac_card$fragments$main$ButtonHome[((ButtonHome) payload).ordinal()]) {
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
                fragment.startActivity(new Intent(context, activity));
                return;
            }
            case 5: {
                // A profile menu entry: opens its screen (only from the menu), or hides/shows the amounts.
                ProfileFragment fragment = ((MenuAdapter) target).fragment;
                NavController navController = NavHostFragment.findNavController(fragment);
                NavBackStackEntry entry = navController.getCurrentBackStackEntry();
                if (entry == null || entry.getDestination().getId() != R.id.profileFragment) {
                    return;
                }
                int action;
                switch (ResponseStatusMaps.$SwitchMap$app$navigation2$MenuItem[((MenuItem) payload).ordinal()]) {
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
                        VisibilityToggle.toggle();
                        return;
                    case 9:
                        action = R.id.action_profileFragment_to_manageFingerprintFragment;
                        break;
                    default:
                        return;
                }
                navController.navigate(action);
                return;
            }
            default:
                throw new IllegalStateException("MerchantClickListener case " + kind);
        }
    }
}
