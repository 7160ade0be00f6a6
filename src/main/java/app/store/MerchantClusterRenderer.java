/*
 * Fills in the marker options for one merchant when the cluster renderer draws it. The title
 * becomes the merchant's insegna, the snippet is emptied, and the icon is either a bitmap built
 * from the discount and category or a default marker. The base renderer receives the activity, map
 * and ClusterManager, and MapFragment installs this renderer in place of the ClusterManager's
 * previous one.
 */
package app.store;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import markers.MarkerBitmapFactory;

import app.map.BaseClusterRenderer;

import android.content.Context;
import android.graphics.Bitmap;
import com.dalbetro.smac_card.network.response.Merchant;

public final class MerchantClusterRenderer extends BaseClusterRenderer {
    /**
     * Holds the activity passed in, which may be null; a null context makes applyTitleAndSnippet
     * leave the options untouched.
     */
    public final Context context;

    public MerchantClusterRenderer(FragmentActivity fragmentActivityRef, GoogleMap googleMap, ClusterManager clusterManager) {
        super(fragmentActivityRef, googleMap, clusterManager);
        this.context = fragmentActivityRef;
    }

    @Override
    public final void applyTitleAndSnippet(Merchant merchant, MarkerOptions mapMarkerOptions) {
        Intrinsics.checkNotNullParameter(merchant, "item");
        Context context = this.context;
        if (context == null) {
            return;
        }
        MarkerOptions[] mapMarkerOptionsArr = {mapMarkerOptions};
        try {
            String latitudine = merchant.getLatitudine();
            Double d = latitudine != null ? StringsKt.toDoubleOrNull(latitudine) : null;
            String longitudine = merchant.getLongitudine();
            Double d2 = longitudine != null ? StringsKt.toDoubleOrNull(longitudine) : null;
            // Unlike MapFragment's filter, only unparsable or -1.0 coordinates skip the merchant
            // here, and 0.0 passes. On a skip, the options keep whatever title and icon they
            // already had.
            if (d == null || d2 == null || Intrinsics.areEqual(d, -1.0d) || Intrinsics.areEqual(d2, -1.0d)) {
                return;
            }
            Bitmap bitmap = null;
            String sconto = merchant.getSconto();
            // A bitmap is built only for a non-blank sconto. For example, "10%" yields a bitmap,
            // while null or "  " falls through to the default marker.
            if (sconto != null && !StringsKt.isBlank(sconto)) {
                bitmap = MarkerBitmapFactory.create(context, merchant.getSconto(), merchant.getCategoria(), merchant.getCategoria_id());
            }
            MarkerOptions mapMarkerOptions2 = mapMarkerOptionsArr[0];
            mapMarkerOptions2.snippet = "";
            mapMarkerOptions2.title = merchant.getInsegna();
            if (bitmap != null) {
                mapMarkerOptions2.icon = BitmapDescriptorFactory.fromBitmap(bitmap);
                return;
            }
            // No discount bitmap: fall back to the default marker with hue 240
            BitmapDescriptor markerIcon = BitmapDescriptorFactory.defaultMarker(240.0F);
            mapMarkerOptions2.icon = markerIcon;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
