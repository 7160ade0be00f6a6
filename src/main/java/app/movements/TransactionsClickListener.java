package app.movements;

import I2.q6_2;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.F_2;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.transaction.TransactionsFragment;

/**
 * classId 0 to 3 toggle the recharge, p2p, fiscal and expense filters. 4 opens the filter screen,
 * and any other value closes the activity.
 */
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
                F_2 expenseFilter = viewModel.expenseFilter;
                F_2 fiscalFilter = viewModel.fiscalFilter;
                F_2 p2pFilter = viewModel.p2pFilter;
                F_2 rechargeFilter = viewModel.rechargeFilter;
                Boolean current = (Boolean) rechargeFilter.d();
                // A flag with no value yet counts as off, so the first tap turns it on.
                rechargeFilter.j(!(current != null ? current.booleanValue() : false));
                Boolean on = Boolean.TRUE;
                // p2p cannot stay on together with recharge, fiscal or expense, so it is passed
                // FALSE here.
                if (e7.i.b(p2pFilter.d(), on)) {
                    p2pFilter.j(Boolean.FALSE);
                }
                // If the other two of fiscal, recharge and expense are both on, they are switched
                // off. This toggle never leaves all three on.
                if (e7.i.b(fiscalFilter.d(), on) && e7.i.b(expenseFilter.d(), on)) {
                    Boolean off = Boolean.FALSE;
                    fiscalFilter.j(off);
                    expenseFilter.j(off);
                }
                viewModel.buildMovementItems();
                return;
            }
            case 1: {
                MovementsViewModel viewModel = this.fragment.getViewModel();
                F_2 p2pFilter = viewModel.p2pFilter;
                Boolean current = (Boolean) p2pFilter.d();
                // p2p excludes the other filters. They are passed FALSE whether p2p is turning on
                // or off.
                p2pFilter.j(!(current != null ? current.booleanValue() : false));
                Boolean off = Boolean.FALSE;
                viewModel.expenseFilter.j(off);
                viewModel.rechargeFilter.j(off);
                viewModel.fiscalFilter.j(off);
                viewModel.buildMovementItems();
                return;
            }
            case 2: {
                MovementsViewModel viewModel = this.fragment.getViewModel();
                F_2 expenseFilter = viewModel.expenseFilter;
                F_2 rechargeFilter = viewModel.rechargeFilter;
                F_2 p2pFilter = viewModel.p2pFilter;
                F_2 fiscalFilter = viewModel.fiscalFilter;
                Boolean current = (Boolean) fiscalFilter.d();
                fiscalFilter.j(!(current != null ? current.booleanValue() : false));
                Boolean on = Boolean.TRUE;
                if (e7.i.b(p2pFilter.d(), on)) {
                    p2pFilter.j(Boolean.FALSE);
                }
                if (e7.i.b(rechargeFilter.d(), on) && e7.i.b(expenseFilter.d(), on)) {
                    Boolean off = Boolean.FALSE;
                    rechargeFilter.j(off);
                    expenseFilter.j(off);
                }
                viewModel.buildMovementItems();
                return;
            }
            case 3: {
                MovementsViewModel viewModel = this.fragment.getViewModel();
                F_2 rechargeFilter = viewModel.rechargeFilter;
                F_2 fiscalFilter = viewModel.fiscalFilter;
                F_2 p2pFilter = viewModel.p2pFilter;
                F_2 expenseFilter = viewModel.expenseFilter;
                Boolean current = (Boolean) expenseFilter.d();
                expenseFilter.j(!(current != null ? current.booleanValue() : false));
                Boolean on = Boolean.TRUE;
                if (e7.i.b(p2pFilter.d(), on)) {
                    p2pFilter.j(Boolean.FALSE);
                }
                if (e7.i.b(fiscalFilter.d(), on) && e7.i.b(rechargeFilter.d(), on)) {
                    Boolean off = Boolean.FALSE;
                    fiscalFilter.j(off);
                    rechargeFilter.j(off);
                }
                viewModel.buildMovementItems();
                return;
            }
            case 4: {
                TransactionsFragment transactionsFragment = this.fragment;
                U0.x_2 currentEntry = q6_2.a(transactionsFragment).b.f();
                // Navigation runs only while the current entry matches transactionsFragment, so a
                // repeated tap after the first navigation does nothing.
                if (currentEntry != null && currentEntry.Y.b == R.id.transactionsFragment) {
                    q6_2.a(transactionsFragment).b(R.id.action_transactionsFragment_to_transactionsFilterFragment, null, null);
                }
                return;
            }
            default: {
                Activity activity = this.fragment.k();
                // Nothing happens when k() returns no activity.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
        }
    }
}
