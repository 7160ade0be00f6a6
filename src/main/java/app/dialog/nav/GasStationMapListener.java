/*
 * Connects a gas-station map to its fragment. A marker tap selects the station named by the
 * marker's title, and a true Boolean activity result turns on the map's my-location layer once the
 * fragment holds a map.
 */
package app.dialog.nav;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import com.dalbetro.smac_card.fragments.mismacco.ChooseYourGasFragment;

public final class GasStationMapListener implements GoogleMap.OnMarkerClickListener, ActivityResultCallback {

    public final ChooseYourGasFragment fragment;

    public GasStationMapListener(ChooseYourGasFragment chooseYourGasFragment) {
        this.fragment = chooseYourGasFragment;
    }

    @Override // GoogleMap.OnMarkerClickListener
    public boolean onMarkerClick(Marker marker) {
        String title = marker.getTitle();
        if (title != null) {
            this.fragment.getViewModel().selectStation(title);
            // Returning false lets the map run its default marker behaviour, centring the camera
            // and opening the info window, whether or not the marker had a title.
            return false;
        }
        return false;
    }

    @Override // ActivityResultCallback
    public void onActivityResult(Object obj) {
        GoogleMap googleMap;
        if (((Boolean) obj).booleanValue() && (googleMap = this.fragment.map) != null) {
            googleMap.setMyLocationEnabled(true);
        }
    }
}
