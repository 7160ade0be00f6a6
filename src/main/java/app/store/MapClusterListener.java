/*
 * Handles map taps for the fragment it holds. A cluster tap copies the cluster's merchants into
 * the arguments of a new list dialog, shows it and consumes the click. An info-window tap
 * navigates to the detail only from the stores destination.
 */
package app.store;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.network.response.Merchant;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;

/**
 * Taps on the stores map: a cluster opens the list of its merchants (StoreListDialogFragment, key
 * "MERCHANT"); a merchant's info window opens its detail while the stores destination is current.
 */
public final class MapClusterListener implements ClusterManager.OnClusterClickListener, ClusterManager.OnClusterItemInfoWindowClickListener<Merchant> {
    public final MapFragment mapFragment;

    public MapClusterListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public boolean onClusterClick(Cluster cluster) {
        StoreListDialogFragment dialog = new StoreListDialogFragment();
        Bundle arguments = new Bundle();
        // putParcelableArrayList takes only an ArrayList, hence the copy; the key is the same
        // dialog field that onViewCreated reads back.
        arguments.putParcelableArrayList(dialog.merchantKey, new ArrayList<Merchant>(cluster.getItems()));
        dialog.setArguments(arguments);
        dialog.show(mapFragment.getChildFragmentManager(), StoreListDialogFragment.class.getName());
        // Returning true marks the click as handled, so the default marker-click behaviour is
        // skipped.
        return true;
    }

    @Override
    public void onClusterItemInfoWindowClick(Merchant merchant) {
        NavBackStackEntry entry = NavHostFragment.findNavController(mapFragment).getCurrentBackStackEntry();
        // A tap that arrives while another destination is current is ignored, so the action is
        // only run from the stores screen.
        if (entry != null && entry.getDestination().getId() == R.id.nav_stores) {
            NavHostFragment.findNavController(mapFragment).navigate(new StoresToStoreDetailAction(merchant));
        }
    }
}
