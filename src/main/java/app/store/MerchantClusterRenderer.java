package app.store;

import activity.FragmentActivityRef;

import app.map.BaseClusterRenderer;

import binder.RemoteProxy;

import checks.Preconditions;

import clustering.ClusterManager;

import descriptors.DescriptorFactory;
import descriptors.DescriptorFactoryProxy;

import dynamic.WrappedObject;
import dynamic.WrappedObjectStub;

import helpers.BitmapDescriptorFactory;

import maps.GoogleMap;

import markers.MarkerBitmapFactory;

import model.MapMarkerOptions;
import model.MarkerIcon;

import runtime.Intrinsics;

import text.NumberParser;
import text.StringUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.dalbetro.smac_card.network.response.Merchant;

/**
 * Sets the title, snippet and icon of each merchant marker on the map.
 */
public final class MerchantClusterRenderer extends BaseClusterRenderer {
    public final Context context;

    public MerchantClusterRenderer(FragmentActivityRef fragmentActivityRef, GoogleMap googleMap, ClusterManager clusterManager) {
        super(fragmentActivityRef, googleMap, clusterManager);
        this.context = fragmentActivityRef;
    }

    @Override
    public final void applyTitleAndSnippet(Merchant merchant, MapMarkerOptions mapMarkerOptions) {
        Intrinsics.f(merchant, "item");
        Context context = this.context;
        // Without a context the marker options are left untouched.
        if (context == null) {
            return;
        }
        MapMarkerOptions[] mapMarkerOptionsArr = {mapMarkerOptions};
        try {
            String latitudine = merchant.getLatitudine();
            Double d = latitudine != null ? NumberParser.parseDoubleOrNull(latitudine) : null;
            String longitudine = merchant.getLongitudine();
            Double d2 = longitudine != null ? NumberParser.parseDoubleOrNull(longitudine) : null;
            // Markers whose coordinates are missing, unparseable or exactly -1.0 get no title or
            // icon here; unlike the filter in MapFragment, 0.0 is accepted.
            if (d == null || d2 == null || Intrinsics.a(d, -1.0d) || Intrinsics.a(d2, -1.0d)) {
                return;
            }
            Bitmap bitmap = null;
            String sconto = merchant.getSconto();
            // A custom bitmap is built only for a non-blank sconto; "" or "  " falls through to
            // the default marker.
            if (sconto != null && !StringUtils.isBlank(sconto)) {
                bitmap = MarkerBitmapFactory.create(context, merchant.getSconto(), merchant.getCategoria(), merchant.getCategoria_id());
            }
            MapMarkerOptions mapMarkerOptions2 = mapMarkerOptionsArr[0];
            // The title must stay equal to getInsegna(), because MapFragment.onInfoWindowClick
            // finds the merchant by comparing this text.
            mapMarkerOptions2.snippet = "";
            mapMarkerOptions2.title = merchant.getInsegna();
            if (bitmap != null) {
                mapMarkerOptions2.icon = BitmapDescriptorFactory.a(bitmap);
                return;
            }
            // No discount bitmap: fall back to the default marker with hue 240
            MarkerIcon markerIcon;
            try {
                DescriptorFactory factory = BitmapDescriptorFactory.a;
                Preconditions.h(factory, "IBitmapDescriptorFactory is not initialized");
                RemoteProxy proxy = (DescriptorFactoryProxy) factory;
                Parcel data = proxy.obtainData();
                data.writeFloat(240.0F);
                Parcel reply = proxy.transact(data, 5);
                WrappedObject wrappedObject = WrappedObjectStub.asInterface(reply.readStrongBinder());
                // The binder is read before the reply parcel is recycled; reading after recycle
                // would use a released parcel.
                reply.recycle();
                markerIcon = new MarkerIcon(wrappedObject);
            } catch (RemoteException e) {
                // This is caught by the outer catch, so a failed default icon is only logged and
                // the icon stays unset.
                throw new RuntimeRemoteException(e);
            }
            mapMarkerOptions2.icon = markerIcon;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
