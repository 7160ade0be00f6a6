/*
 * Keeps a group of markers created on one registry's map and removes them together. addMarker
 * creates a marker on the map, adds it to pendingKeys, and records it in the registry's
 * mAllObjects as belonging to this collection. clearPending undoes all three for every marker in
 * pendingKeys and then empties the set, so a marker stays tracked in both places until
 * clearPending runs.
 */
package app.cache;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.collections.MarkerManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class MarkerCollection {

    public GoogleMap.OnInfoWindowClickListener callback;

    public GoogleMap.OnInfoWindowLongClickListener listener;

    public GoogleMap.OnMarkerClickListener clickListener;

    public final MarkerManager owner;

    public final MarkerManager cache;

    public final HashSet pendingKeys;

    public MarkerCollection(MarkerManager registry) {
        this.owner = registry;
        // owner and cache hold the same registry: owner supplies the map that creates markers, and
        // cache supplies the shared marker-to-collection map.
        this.cache = registry;
        this.pendingKeys = new HashSet();
    }

    public final void clearPending() {
        HashSet hashSet = this.pendingKeys;
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            Object key = it.next();
            ((Marker) key).remove();
            // Each marker leaves the map and the registry's shared map before the set is cleared,
            // so the registry no longer maps those markers to this collection.
            this.cache.mAllObjects.remove(key);
        }
        hashSet.clear();
    }

    /** Puts a marker on the registry's map and keeps it in this collection. */
    public final Marker addMarker(MarkerOptions options) {
        Marker marker = this.owner.mMap.addMarker(options);
        this.pendingKeys.add(marker);
        this.cache.mAllObjects.put(marker, this);
        return marker;
    }
}
