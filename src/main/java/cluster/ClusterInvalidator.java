package cluster;

import java.util.Set;

public final class ClusterInvalidator extends D3.b_2 {
    public ClusterManager clusterManager;

    public ClusterInvalidator(int i) {
        super(i);
    }

    /**
     * Clears the items and the tree under the lock that addMerchants and getClusters share, then
     * makes the same cache call that addMerchants uses.
     */
    public void invalidate() {
        final var config = clusterManager.config;

        synchronized (config.quadTree) {
            config.clusterItems.clear();

            final t5.a_2 quadTree = config.quadTree;
            quadTree.d = null;
            final Set treeItems = quadTree.c;
            if (treeItems != null) {
                treeItems.clear();
            }
        }

        clusterManager.clusterCache.m(-1);
    }
}
