/*
 * Rebuilds the renderer's markers and its two lookup maps in one pass, so ClusterListener can turn
 * a tapped marker back into its cluster or merchant. Both marker collections come from the
 * renderer's clusterConfig, and clusterPool and merchantsByMarker are the renderer's own maps,
 * which the listener also reads.
 */
package app.map;

import app.cache.MarkerCollection;

import com.dalbetro.smac_card.network.response.Merchant;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;

import java.util.Set;

/**
 * Draws one set of clusters for its renderer: the old markers go, then a bubble marker for each
 * cluster of at least minClusterSize merchants and a merchant marker for each merchant of a smaller one.
 */
public final class ClusterMarkerDrawer {
    public final BaseClusterRenderer renderer;

    public ClusterMarkerDrawer(BaseClusterRenderer renderer) {
        this.renderer = renderer;
    }

    public void render(Set clusters) {
        MarkerCollection itemMarkers = renderer.clusterConfig.mMarkers;
        MarkerCollection clusterMarkers = renderer.clusterConfig.mClusterMarkers;
        // Pending markers and both maps are cleared before anything is added, so no marker from
        // the previous draw stays findable.
        itemMarkers.clearPending();
        clusterMarkers.clearPending();
        renderer.clusterPool.clear();
        renderer.merchantsByMarker.clear();
        for (Object o : clusters) {
            Cluster cluster = (Cluster) o;
            // With minClusterSize 4, a cluster of 4 becomes one bubble, while a cluster of 3
            // becomes three merchant markers.
            if (cluster.getSize() >= renderer.minClusterSize) {
                MarkerOptions options = new MarkerOptions();
                options.position = cluster.getPosition();
                options.icon = renderer.getClusterIcon(cluster);
                Marker marker = clusterMarkers.addMarker(options);
                renderer.clusterPool.put(marker, cluster);
                continue;
            }
            for (Object item : cluster.getItems()) {
                Merchant merchant = (Merchant) item;
                MarkerOptions options = new MarkerOptions();
                options.position = merchant.getPosition();
                renderer.applyTitleAndSnippet(merchant, options);
                Marker marker = itemMarkers.addMarker(options);
                // Each merchant marker is keyed to its merchant so that an info window tap can
                // find it.
                renderer.merchantsByMarker.put(marker, merchant);
            }
        }
    }
}
