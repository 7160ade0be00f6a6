package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * The renderer's listener for a tap on a merchant marker, a long tap on its info window and a tap on
 * a cluster's info window. This app sets no listener for any of them, so a marker tap is left to the
 * map (it opens the info window) and the others do nothing.
 */
public final class ClusterCallback implements GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnInfoWindowLongClickListener {
    public final BaseClusterRenderer renderer;

    public ClusterCallback(BaseClusterRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    @Override
    public void onInfoWindowLongClick(Marker marker) {
    }
}
