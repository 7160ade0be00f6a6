package app.map;

import com.dalbetro.smac_card.network.response.Merchant;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;

/**
 * The renderer's listener for a tap on a cluster marker (clusterClickListener gets the cluster) and a tap on a
 * merchant's info window (infoWindowClickListener gets the merchant). A long tap on a cluster's info window does nothing.
 */
public final class ClusterListener implements GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnInfoWindowLongClickListener {
    public final BaseClusterRenderer renderer;

    public ClusterListener(BaseClusterRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return renderer.clusterClickListener != null && renderer.clusterClickListener.onClusterClick((Cluster) renderer.clusterPool.get(marker));
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        if (renderer.infoWindowClickListener != null) {
            renderer.infoWindowClickListener.onClusterItemInfoWindowClick((Merchant) renderer.merchantsByMarker.get(marker));
        }
    }

    @Override
    public void onInfoWindowLongClick(Marker marker) {
    }
}
