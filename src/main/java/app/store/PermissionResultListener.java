/*
 * Receives the location permission result from MapFragment's launcher. When the Boolean result is
 * true and the map already exists, it turns on the map's my-location layer; a denial or a missing
 * map changes nothing.
 */
package app.store;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.GoogleMap;

public final class PermissionResultListener implements ActivityResultCallback {
    public final MapFragment mapFragment;

    public PermissionResultListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            GoogleMap mapController = this.mapFragment.mapController;
            if (mapController != null) {
                mapController.setMyLocationEnabled(true);
            }
        }
    }
}
