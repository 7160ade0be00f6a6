/*
 * Groups merchants by distance and caches the groups per zoom. addMerchants adds new items to the
 * shared item set and quad tree under the tree's monitor, and empties the cache when anything was
 * new. getClusters serves a zoom from the cache or builds it: each unvisited item searches a
 * square around itself in the quad tree, then either stands alone or starts a cluster at its own
 * position. cacheLock guards the cache and the quad tree's monitor guards items and tree; the
 * cache lock is never requested while the monitor is held.
 */
package cluster;

import androidx.collection.LruCache;
import com.dalbetro.smac_card.network.response.Merchant;
import com.google.maps.android.clustering.algo.AbstractAlgorithm;
import com.google.maps.android.geometry.Point;

import geometry.GeoBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DistanceClusterAlgorithm extends AbstractAlgorithm {
    /**
     * Holds up to five zoom results keyed by zoom. LruCache counts each entry as one by default,
     * so adding a sixth zoom drops the least recently used one.
     */
    public final LruCache clusterCache = new LruCache(5);
    public final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final ClusterConfig config;

    public DistanceClusterAlgorithm(final ClusterConfig config) {
        super();
        this.config = config;
    }

    /**
     * Returns true only if some merchant was new. An empty list, or one holding only known
     * merchants, leaves the cache intact and returns false.
     */
    public boolean addMerchants(final ArrayList merchants) {
        var invalidate = false;

        for (final Object merchant : merchants) {
            final var item = new MerchantClusterItem((Merchant) merchant);
            final boolean added;

            synchronized (config.quadTree) {
                // Novelty follows MerchantClusterItem equality, which compares merchants, so a
                // repeated merchant is not inserted into the tree again.
                added = config.clusterItems.add(item);

                if (added) {
                    final Point point = item.point;

                    // Only items inside the tree's bounds are inserted
                    if (config.quadTree.bounds.contains(point.x, point.y)) {
                        config.quadTree.insert(point.x, point.y, item);
                    }
                }
            }

            invalidate |= added;
        }

        if (invalidate) {
            cacheLock.writeLock().lock();
            clusterCache.evictAll();
            cacheLock.writeLock().unlock();
        }

        return invalidate;
    }

    public Set getClusters(final int zoom) {
        cacheLock.readLock().lock();
        var clusters = (Set) clusterCache.get(zoom);
        cacheLock.readLock().unlock();

        if (null == clusters) {
            // A read lock cannot be upgraded, so it is released before the write lock is
            // requested. The cache is then checked again, since another thread may have filled
            // this zoom in between.
            cacheLock.writeLock().lock();

            clusters = (Set) clusterCache.get(zoom);

            if (null == clusters) {
                // For zoom 10 the span is 100 / 1024 / 256 ≈ 0.000381 unit-world widths, and each
                // zoom step up halves it.
                final double zoomSpecificSpan = config.maxItems / Math.pow(2.0, (int) (float) zoom) / 256.0;

                final var visitedCandidates = new HashSet<MerchantClusterItem>();
                final var results = new HashSet<Object>();
                final var distanceToCluster = new HashMap<MerchantClusterItem, Double>();
                final var itemToCluster = new HashMap<MerchantClusterItem, StaticCluster>();

                synchronized (config.quadTree) {
                    // Each unvisited item gathers its neighbours; an item already taken
                    // moves to the new cluster only if that one is not farther away
                    for (final MerchantClusterItem candidate : config.clusterItems) {
                        if (visitedCandidates.contains(candidate)) {
                            continue;
                        }

                        final Point point = candidate.point;
                        final double halfSpan = zoomSpecificSpan / 2.0;
                        final GeoBounds searchBounds = new GeoBounds(point.x - halfSpan, point.x + halfSpan, point.y - halfSpan, point.y + halfSpan);
                        final ArrayList nearbyItems = new ArrayList<>();
                        config.quadTree.collectInBounds(searchBounds, nearbyItems);

                        // A candidate stored in the tree finds itself, so a size of one means it
                        // has no neighbour. The item then joins the results as its own one-member
                        // cluster.
                        if (nearbyItems.size() == 1) {
                            results.add(candidate);
                            visitedCandidates.add(candidate);
                            distanceToCluster.put(candidate, 0.0);
                            continue;
                        }

                        final var cluster = new StaticCluster(candidate.merchant.getPosition());
                        results.add(cluster);

                        for (final Object o : nearbyItems) {
                            final var clusterItem = (MerchantClusterItem) o;
                            final Double existingDistance = distanceToCluster.get(clusterItem);
                            final Point itemPoint = clusterItem.point;
                            final Point candidatePoint = candidate.point;
                            final double dx = itemPoint.x - candidatePoint.x;
                            final double dy = itemPoint.y - candidatePoint.y;
                            final double distance = dy * dy + dx * dx;

                            // A placed item stays put if its earlier candidate is strictly nearer;
                            // on a tie or a nearer new candidate it leaves its old cluster.
                            // Example: squared distances of 4e-8 before and 1e-8 now move it here.
                            if (existingDistance != null) {
                                if (existingDistance < distance) {
                                    continue;
                                }

                                itemToCluster.get(clusterItem).items.remove(clusterItem.merchant);
                            }

                            distanceToCluster.put(clusterItem, distance);
                            cluster.items.add(clusterItem.merchant);
                            itemToCluster.put(clusterItem, cluster);
                        }

                        // Every found item is marked visited, so none of them starts its own
                        // cluster later.
                        visitedCandidates.addAll(nearbyItems);
                    }
                }

                clusterCache.put(zoom, results);
                clusters = results;
            }

            cacheLock.writeLock().unlock();
        }

        return clusters;
    }
}
