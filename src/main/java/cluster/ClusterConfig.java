/*
 * Shared clustering state: merchant items in insertion order, a quad tree root over the unit
 * square, and the factor 100 that scales each zoom's search span.
 */
package cluster;

import app.geo.QuadNode;

import com.google.maps.android.clustering.algo.AbstractAlgorithm;

import geometry.GeoBounds;

import java.util.LinkedHashSet;

public final class ClusterConfig extends AbstractAlgorithm {
    public final int maxItems = 100;
    public final LinkedHashSet<MerchantClusterItem> clusterItems = new LinkedHashSet<>();
    public final QuadNode quadTree = new QuadNode(new GeoBounds(0, 1, 0, 1), 0);

    public ClusterConfig() {
        super();
    }
}
