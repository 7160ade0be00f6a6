package app.store;

import maps.GoogleMap;

import results.ResultHandler;

public final class PermissionResultListener implements ResultHandler {
    public final MapFragment mapFragment;

    public PermissionResultListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onResult(Object obj) {
        // Acts only on a granted result, and only once mapController has been set; otherwise it
        // does nothing.
        if (((Boolean) obj).booleanValue()) {
            GoogleMap mapController = this.mapFragment.mapController;
            if (mapController != null) {
                mapController.X();
            }
        }
    }
}
