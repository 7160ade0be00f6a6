/*
 * Empties the shared clustering state. Under the quad tree's monitor it clears the item set and
 * the root's children and points, keeping the root and its bounds. It then evicts every cached
 * zoom result under the cache write lock. clusterManager must be assigned before invalidate runs.
 */
package cluster;

import app.geo.QuadNode;

import com.google.maps.android.clustering.algo.AbstractAlgorithm;

import java.util.Set;

public final class ClusterInvalidator extends AbstractAlgorithm {
    public DistanceClusterAlgorithm clusterManager;

    public ClusterInvalidator(int i) {
        super();
    }

    public void invalidate() {
        final var config = clusterManager.config;

        synchronized (config.quadTree) {
            config.clusterItems.clear();

            final QuadNode quadTree = config.quadTree;
            quadTree.children = null;
            final Set treeItems = quadTree.points;
            if (treeItems != null) {
                treeItems.clear();
            }
        }

        // The monitor is already released here, so this method never holds both locks at once.
        clusterManager.cacheLock.writeLock().lock();
        clusterManager.clusterCache.evictAll();
        clusterManager.cacheLock.writeLock().unlock();
    }
}
