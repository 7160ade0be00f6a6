/*
 * Wraps one merchant as a cluster of size one, so a lone merchant can sit in the cluster results
 * beside grouped clusters. Its position is projected once, at construction, to the unit-world
 * point that the quad tree and distance checks use. Equality and hash follow the merchant alone.
 */
package cluster;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.geometry.Point;
import com.dalbetro.smac_card.network.response.Merchant;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public final class MerchantClusterItem implements Cluster {
    public final Merchant merchant;
    public final Set items;
    public final Point point;
    public final LatLng position;

    public MerchantClusterItem(final Merchant merchant) {
        this.merchant = merchant;

        position = merchant.getPosition();

        // Mercator projection of the position onto a world of width 1

        double siny = Math.sin(Math.toRadians(position.latitude));
        // Example: latitude 0 and longitude 90 give siny 0 and log(1) = 0, so the point is (0.75,
        // 0.5). Northern latitudes give y below 0.5, and longitudes from -180 to 180 give x from 0
        // to 1.
        point = new Point(0.5 + position.longitude / 360 * 1, (0.5 + 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI)) * 1);

        items = Collections.singleton(merchant);
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public Collection getItems() {
        return items;
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof MerchantClusterItem)) {
            return false;
        }

        final var that = (MerchantClusterItem) o;

        return that.merchant.equals(merchant);
    }

    @Override
    public int hashCode() {
        return merchant.hashCode();
    }
}
