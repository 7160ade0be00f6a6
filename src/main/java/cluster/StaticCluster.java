/*
 * A group of merchants around a center fixed at construction. The clustering pass fills and
 * empties it through its public items list, and its size is always the current number of items.
 */
package cluster;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;

import java.util.ArrayList;
import java.util.Collection;

// Actually, cluster isn't quite static because it can grow
public final class StaticCluster implements Cluster {
    public final LatLng center;
    public final ArrayList items = new ArrayList();

    public StaticCluster(final LatLng center) {
        this.center = center;
    }

    @Override
    public LatLng getPosition() {
        return center;
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public Collection getItems() {
        return items;
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof StaticCluster)) {
            return false;
        }

        final var that = (StaticCluster) o;

        // Equality and hash read the current item list, so both change whenever merchants are
        // added to or removed from items.
        return that.center.equals(center) && that.items.equals(items);
    }

    @Override
    public int hashCode() {
        return center.hashCode() + items.hashCode();
    }

    @Override
    public String toString() {
        return "StaticCluster{" +
               "mCenter=" + center +
               ", mItems.size=" + items.size() +
               '}';
    }
}
