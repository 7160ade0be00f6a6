/*
 * Handles clicks on the transaction list screen, with classId choosing the action. Ids 0 to 3
 * toggle one of the four filter flags of MovementsViewModel. Id 4 opens the filter screen, and any
 * other id closes the host activity. Each toggle also turns off flags that clash with the new
 * state, and it calls buildMovementItems only after every flag write is done.
 */
package app.movements;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.transaction.TransactionsFragment;

public final class TransactionsClickListener implements View.OnClickListener {
    public final int classId;
    public final TransactionsFragment fragment;

    public TransactionsClickListener(TransactionsFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                MovementsViewModel viewModel = this.fragment.getViewModel();
                MutableLiveData expenseFilter = viewModel.expenseFilter;
                MutableLiveData fiscalFilter = viewModel.fiscalFilter;
                MutableLiveData p2pFilter = viewModel.p2pFilter;
                MutableLiveData rechargeFilter = viewModel.rechargeFilter;
                Boolean current = (Boolean) rechargeFilter.getValue();
                // A null value counts as false, so the first tap turns recharge on.
                rechargeFilter.setValue(!(current != null ? current.booleanValue() : false));
                Boolean on = Boolean.TRUE;
                // Recharge, fiscal and expense can combine with each other, but not with p2p. p2p
                // is cleared on every toggle of recharge, even one that turns recharge off.
                if (kotlin.jvm.internal.Intrinsics.areEqual(p2pFilter.getValue(), on)) {
                    p2pFilter.setValue(Boolean.FALSE);
                }
                // Fiscal and expense are cleared as a pair when both are on. For example, with
                // fiscal and expense on and recharge off, a tap on recharge leaves only recharge
                // on.
                if (kotlin.jvm.internal.Intrinsics.areEqual(fiscalFilter.getValue(), on) && kotlin.jvm.internal.Intrinsics.areEqual(expenseFilter.getValue(), on)) {
                    Boolean off = Boolean.FALSE;
                    fiscalFilter.setValue(off);
                    expenseFilter.setValue(off);
                }
                // Called once, after the last flag write, so it reads the final mix of flags
                // rather than a partial one.
                viewModel.buildMovementItems();
                return;
            }
            case 1: {
                MovementsViewModel viewModel = this.fragment.getViewModel();
                MutableLiveData p2pFilter = viewModel.p2pFilter;
                Boolean current = (Boolean) p2pFilter.getValue();
                // p2p stands alone. Whether the tap turns it on or off, the other three flags are
                // switched off.
                p2pFilter.setValue(!(current != null ? current.booleanValue() : false));
                Boolean off = Boolean.FALSE;
                viewModel.expenseFilter.setValue(off);
                viewModel.rechargeFilter.setValue(off);
                viewModel.fiscalFilter.setValue(off);
                viewModel.buildMovementItems();
                return;
            }
            case 2: {
                MovementsViewModel viewModel = this.fragment.getViewModel();
                MutableLiveData expenseFilter = viewModel.expenseFilter;
                MutableLiveData rechargeFilter = viewModel.rechargeFilter;
                MutableLiveData p2pFilter = viewModel.p2pFilter;
                MutableLiveData fiscalFilter = viewModel.fiscalFilter;
                Boolean current = (Boolean) fiscalFilter.getValue();
                // Follows the same rule as the recharge case, with the roles swapped. Toggling
                // fiscal clears p2p, and clears recharge and expense together when both are on.
                fiscalFilter.setValue(!(current != null ? current.booleanValue() : false));
                Boolean on = Boolean.TRUE;
                if (kotlin.jvm.internal.Intrinsics.areEqual(p2pFilter.getValue(), on)) {
                    p2pFilter.setValue(Boolean.FALSE);
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(rechargeFilter.getValue(), on) && kotlin.jvm.internal.Intrinsics.areEqual(expenseFilter.getValue(), on)) {
                    Boolean off = Boolean.FALSE;
                    rechargeFilter.setValue(off);
                    expenseFilter.setValue(off);
                }
                viewModel.buildMovementItems();
                return;
            }
            case 3: {
                MovementsViewModel viewModel = this.fragment.getViewModel();
                MutableLiveData rechargeFilter = viewModel.rechargeFilter;
                MutableLiveData fiscalFilter = viewModel.fiscalFilter;
                MutableLiveData p2pFilter = viewModel.p2pFilter;
                MutableLiveData expenseFilter = viewModel.expenseFilter;
                Boolean current = (Boolean) expenseFilter.getValue();
                // Follows the same rule again. Toggling expense clears p2p, and clears fiscal and
                // recharge together when both are on.
                expenseFilter.setValue(!(current != null ? current.booleanValue() : false));
                Boolean on = Boolean.TRUE;
                if (kotlin.jvm.internal.Intrinsics.areEqual(p2pFilter.getValue(), on)) {
                    p2pFilter.setValue(Boolean.FALSE);
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(fiscalFilter.getValue(), on) && kotlin.jvm.internal.Intrinsics.areEqual(rechargeFilter.getValue(), on)) {
                    Boolean off = Boolean.FALSE;
                    fiscalFilter.setValue(off);
                    rechargeFilter.setValue(off);
                }
                viewModel.buildMovementItems();
                return;
            }
            case 4: {
                TransactionsFragment transactionsFragment = this.fragment;
                NavBackStackEntry currentEntry = NavHostFragment.findNavController(transactionsFragment).getCurrentBackStackEntry();
                // Navigates only while the current back-stack entry is this fragment's
                // destination. A tap that arrives after the filter screen is already on top is
                // ignored rather than calling navigate from a destination that may lack this
                // action.
                if (currentEntry != null && currentEntry.getDestination().getId() == R.id.transactionsFragment) {
                    NavHostFragment.findNavController(transactionsFragment).navigate(R.id.action_transactionsFragment_to_transactionsFilterFragment, null, null);
                }
                return;
            }
            default: {
                Activity activity = this.fragment.getActivity();
                // Nothing happens when the fragment has no activity.
                if (activity != null) {
                    // Finishes the whole host activity, not just this fragment.
                    activity.finish();
                }
                return;
            }
        }
    }
}
