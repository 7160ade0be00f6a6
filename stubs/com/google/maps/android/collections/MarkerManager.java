// Stand-in for android-maps-utils (not served): com.google.maps.android.collections.MarkerManager. Its collections
// are app.cache.MarkerCollection (the app's own copy of MarkerManager.Collection).
package com.google.maps.android.collections;

import app.cache.MarkerCollection;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;

public class MarkerManager implements GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
    public final GoogleMap mMap;
    /** Each marker to the collection that holds it. */
    public final HashMap mAllObjects = new HashMap();

    public MarkerManager(GoogleMap map) {
        this.mMap = map;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        MarkerCollection collection = (MarkerCollection) mAllObjects.get(marker);
        return collection != null && collection.clickListener != null && collection.clickListener.onMarkerClick(marker);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        MarkerCollection collection = (MarkerCollection) mAllObjects.get(marker);
        if (collection != null && collection.callback != null) {
            collection.callback.onInfoWindowClick(marker);
        }
    }
}
