/*
 * Click handlers of the stores list screen, with `kind` choosing the action. Kind 0 toggles the
 * view model's `isEnabled` flag, drops the selected category and reloads. Kind 1 swaps the parent
 * StoresFragment's child container to a MapFragment. Other kinds navigate to the filter screen,
 * but only from the stores destination.
 */
package app.store;

import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.main.store.StoresFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.internal.Intrinsics;

/** Click handlers of the stores list screen. */
public final class StoresClickListener implements View.OnClickListener {

    /**
     * 0 toggles the enabled flag, 1 shows the map, and any other value opens the filter screen.
     */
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
                MutableLiveData enabledState = viewModel.isEnabled;
                Boolean enabled = (Boolean) enabledState.getValue();
                // A missing value counts as false, so the first click sets true; after that each
                // click flips it.
                if (enabled == null) {
                    enabled = Boolean.FALSE;
                }
                enabledState.setValue(Boolean.valueOf(!enabled.booleanValue()));
                // The category is cleared before loadData, so the reload runs without a category
                // selection.
                viewModel.selectedCategory.setValue(null);
                viewModel.loadData();
                return;
            case 1:
                StoresFragment storesFragment = this.fragment.storesFragment;
                // `storesFragment` must be set before any click; otherwise this throws
                // UninitializedPropertyAccessException naming "listener".
                if (storesFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                // reuse an existing map fragment if one is already attached
                Fragment fragmentByTag = storesFragment.getChildFragmentManager().findFragmentByTag(MapFragment.class.getName());
                // The instanceof test also turns a missing tag lookup (null) into null, so a new
                // MapFragment is made only when none is attached.
                MapFragment mapFragment = fragmentByTag instanceof MapFragment ? (MapFragment) fragmentByTag : null;
                if (mapFragment == null) {
                    mapFragment = new MapFragment();
                }
                // The back reference is set on both a reused and a new map fragment before the
                // transaction is committed.
                mapFragment.storesFragment = storesFragment;
                FragmentManager childFragmentManager = storesFragment.getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                // Replacing under the class-name tag lets the lookup above find this same fragment
                // on the next click. commit() schedules the transaction rather than running it at
                // once.
                transaction.replace(R.id.storesFragmentContainer, mapFragment, MapFragment.class.getName());
                transaction.commit();
                return;
            default:
                StoresListFragment storesListFragment = this.fragment;
                NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(storesListFragment).getCurrentBackStackEntry();
                // The destination check drops taps made while another destination is on top. For
                // example, a second quick tap after navigation has moved to the filter screen is
                // ignored instead of re-running the action.
                if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.nav_stores) {
                    NavHostFragment.findNavController(storesListFragment).navigate(R.id.action_storesFragment_to_storeFilterFragment, null, null);
                    return;
                }
                return;
        }
    }
}
