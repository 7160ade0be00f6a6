package app.store;

import I2.q6_2;

import android.view.View;

import androidx.lifecycle.F_2;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.main.store.StoresFragment;

import M0.BackStackRecord;
import M0.Fragment;
import M0.FragmentManager;
import U0.NavBackStackEntry;
import e7.Intrinsics;

/** Click handlers of the stores list screen. */
public final class StoresClickListener implements View.OnClickListener {

    public final int kind;
    public final StoresListFragment fragment;

    public StoresClickListener(StoresListFragment storesListFragment, int i) {
        this.kind = i;
        this.fragment = storesListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StoreViewModel viewModel = this.fragment.getViewModel();
                F_2 enabledState = viewModel.isEnabled;
                // A missing value counts as false, so the first click turns the state on.
                Boolean enabled = (Boolean) enabledState.d();
                if (enabled == null) {
                    enabled = Boolean.FALSE;
                }
                enabledState.j(Boolean.valueOf(!enabled.booleanValue()));
                // Toggling also clears the selected merchant before the reload, so the new state
                // is not combined with a stale merchant.
                viewModel.selectedMerchant.j(null);
                viewModel.loadData();
                return;
            case 1:
                StoresFragment storesFragment = this.fragment.storesFragment;
                if (storesFragment == null) {
                    // The listener must be assigned before this click. Otherwise the call throws,
                    // naming "listener".
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                // reuse an existing map fragment if one is already attached
                Fragment fragmentByTag = storesFragment.l().D(MapFragment.class.getName());
                MapFragment mapFragment = fragmentByTag instanceof MapFragment ? (MapFragment) fragmentByTag : null;
                if (mapFragment == null) {
                    mapFragment = new MapFragment();
                }
                // The reference is set even on a reused instance, so the map always reports to the
                // current stores fragment.
                mapFragment.storesFragment = storesFragment;
                FragmentManager childFragmentManager = storesFragment.l();
                BackStackRecord transaction = new BackStackRecord(childFragmentManager);
                // The class-name tag matches the one looked up above, which lets a later click
                // find and reuse this instance.
                transaction.h(R.id.storesFragmentContainer, mapFragment, MapFragment.class.getName());
                transaction.d(false);
                return;
            default:
                StoresListFragment storesListFragment = this.fragment;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) q6_2.a(storesListFragment).b.f();
                // Navigation happens only while the stores destination is current, so clicks after
                // leaving it do nothing.
                if (navBackStackEntry != null && navBackStackEntry.Y.b == R.id.nav_stores) {
                    q6_2.a(storesListFragment).b(2131361948, null, null);
                    return;
                }
                return;
        }
    }
}
