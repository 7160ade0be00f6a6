// Stand-in for android-maps-utils (not served): com.google.maps.android.clustering.Cluster, for merchants.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster {
    LatLng getPosition();

    Collection getItems();

    int getSize();
}
