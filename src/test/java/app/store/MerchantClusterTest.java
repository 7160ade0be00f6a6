/*
 * Renders five merchants on a map through a ClusterManager using the app's
 * MerchantClusterRenderer, then checks which markers appear and which taps reach the cluster
 * listener. The map comes from a MapView in a Robolectric activity. The manager is set as the
 * camera-idle and marker-click listener, so clustering and taps go through it.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dalbetro.smac_card.network.response.Merchant;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Merchants near each other become one cluster marker, a lone one a discount pin; a cluster tap reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class MerchantClusterTest {
    private static Merchant merchant(String name, String lat, String lng, String sconto) {
        return new Merchant(name, null, null, null, null, null, "Via", "1", "47890", "Borgo", null, null, null, lat, lng,
                null, "1", "Carburanti", sconto, null, null, null);
    }

    @Test
    public void clustersAndPinsAreDrawnAndAClusterTapIsHeard() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // getMapAsync answers through a callback, so the map is caught in an array, and the main
        // looper is idled to run the callback before the map is read.
        GoogleMap[] ready = new GoogleMap[1];
        new MapView(activity).getMapAsync(map -> ready[0] = map);
        shadowOf(Looper.getMainLooper()).idle();
        GoogleMap map = ready[0];

        ClusterManager manager = new ClusterManager(activity, map);
        // The renderer is swapped in and its listeners bound before any items are added.
        manager.mRenderer = new MerchantClusterRenderer(activity, map, manager);
        manager.mRenderer.bindListeners();
        List<Cluster> tapped = new ArrayList<>();
        manager.mRenderer.clusterClickListener = cluster -> tapped.add(cluster);
        map.setOnCameraIdleListener(manager);
        map.setOnMarkerClickListener(manager);
        // Four merchants lie about 0.0001 degrees apart; the fifth is about 0.06 degrees north and
        // 0.16 east of them and has a 10% discount.
        manager.addItems(Arrays.asList(merchant("A", "43.9300", "12.4400", null), merchant("B", "43.9301", "12.4401", null),
                merchant("C", "43.9302", "12.4402", null), merchant("D", "43.9303", "12.4403", null),
                merchant("Lontano", "43.99", "12.60", "10%")));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(43.937863d, 12.466049d), 12f));

        List<Marker> markers = map.getMarkers();
        // At zoom 12 the four near merchants form one cluster and the far one stays alone, giving
        // two markers.
        assertEquals(2, markers.size());
        Marker pin = markers.stream().filter(m -> "Lontano".equals(m.getTitle())).findFirst().get();
        assertNotNull(pin.getIcon().bitmap);
        Marker bubble = markers.stream().filter(m -> m.getTitle() == null).findFirst().get();
        assertNotNull(bubble.getIcon().bitmap);

        // Only the cluster tap reaches the listener, and its cluster holds the four near
        // merchants; the later pin tap adds nothing.
        map.clickMarker(bubble);
        assertEquals(1, tapped.size());
        assertEquals(4, tapped.get(0).getSize());
        map.clickMarker(pin);
        assertEquals(1, tapped.size());
        assertEquals("", pin.getSnippet());
    }
}
