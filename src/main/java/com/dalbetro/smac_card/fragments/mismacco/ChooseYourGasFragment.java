package com.dalbetro.smac_card.fragments.mismacco;

import app.dialog.nav.ChooseGasToGenericDialogAction;
import app.dialog.nav.ChooseYourGasOwnerLambda;
import app.dialog.nav.FetchListCoroutine;
import app.dialog.nav.GasStationSearchListener;
import app.dialog.nav.GasStationUpdateLambda;
import app.dialog.nav.ReceiptViewModel;

import app.events.ItemAdapter;

import androidx.lifecycle.ViewModelKt;

import lazy.DivideViewModelLazy;

import ipc.BinderProxy;

import delegates.UiSettingsDelegate;

import parcels.ParcelUtils;

import support.BitmapDescriptors;
import support.CameraUpdates;
import support.ContextChecks;
import support.DrawableLoader;
import support.FragmentViewModelLazy;
import support.NavigationHelper;
import support.PreferenceUtils;

import toolkit.DrawableConverter;
import toolkit.ViewLookup;
import toolkit.WindowUtils;

import vendor.MapHandle;

import host.PermissionContract;
import host.ResultLauncher;

import maps.MapReadyListener;

import mapsdk.MapDelegateWrapper;

import base.BaseFragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.network.response.GasStation;

import runtime.ClassReferences;
import runtime.NullChecks;

import java.util.ArrayList;
import java.util.List;

import coroutines.CoroutineUtils;

import holders.ChooseYourGasBinding;

import navigation.BackStackEntry;

import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.FunctionWrapper;

import markers.MapMarker;
import markers.MapMarkerOptions;

/**
 * Shows gas stations on a map and in a list. Map work waits for onMapReady; until then map is null
 * and every map step is skipped.
 */
public final class ChooseYourGasFragment extends BaseFragment implements MapReadyListener {
    public ChooseYourGasBinding binding;
    public final DivideViewModelLazy viewModel;
    public final int locationPermissionRequestCode = 32416;
    public final ItemAdapter adapter;
    public MapHandle map;
    /**
     * Holds the markers drawn from the last station list; it is cleared before each refill, along
     * with the map itself.
     */
    public final ArrayList<MapMarker> markers;
    public final float defaultZoom = 12.0f;
    /**
     * A larger zoom shows a smaller area, so 14 frames a closer view than the default 12.
     */
    public final float detailZoom = 14.0f;
    public final ResultLauncher permissionLauncher;

    public ChooseYourGasFragment() {
        super();
        // The view model is resolved on the first getViewModel call, not here, so the constructor
        // does not need a view model owner yet.
        this.viewModel = FragmentViewModelLazy.createViewModelLazy(this, ClassReferences.kotlinClass(ReceiptViewModel.class), new ChooseYourGasOwnerLambda(this, 0), new ChooseYourGasOwnerLambda(this, 1), new ChooseYourGasOwnerLambda(this, 2));
        // An empty item list lets the adapter be attached to the RecyclerView before any stations
        // arrive.
        ItemAdapter itemAdapter = new ItemAdapter(2);
        itemAdapter.items = new ArrayList<>();
        this.adapter = itemAdapter;
        this.markers = new ArrayList<>();
        // registerForActivityResult must run before the fragment is created, so the launcher is
        // registered in the constructor; registering later throws IllegalStateException.
        ResultLauncher launcher = this.registerForActivityResult(new PermissionContract(2), new GasStationSearchListener(this));
        this.permissionLauncher = launcher;
    }

    public final ReceiptViewModel getViewModel() {
        // The lazy holder returns an untyped value, so the cast is needed.
        return (ReceiptViewModel) this.viewModel.getValue();
    }

    /**
     * Redraws the map from the current state: clears it, sets UI options, handles the location
     * permission, adds one marker per station and moves the camera. Each call starts from a
     * cleared map, so repeated calls do not stack markers.
     */
    public final void loadGasStations() {
        MapHandle tmGoogleMap;
        if(this.map != null) {
            MapHandle tmGoogleMap1 = this.map;
            tmGoogleMap1.clear();
        }
        // A null map gives null settings, and every settings step below is then skipped.
        MapDelegateWrapper tmSettings = this.map != null? this.map.getSettings():null;
        if(tmSettings != null) {
            tmSettings.applyDefaults();
        }
        if(tmSettings != null) {
            // Calls the settings delegate directly over its binder
            try {
                if(false) {
                    throw (RemoteException) null;
                }
                BinderProxy proxy = (UiSettingsDelegate) tmSettings.delegate;
                Parcel parcel = proxy.obtainData();
                int state = ParcelUtils.state;
                parcel.writeInt(1);
                // A one-way transaction returns without waiting for the remote side to act.
                proxy.transactOneway(parcel, 1);
            }
            catch(RemoteException e) {
                // A remote failure is rethrown unchecked, so this method declares no checked
                // exception.
                throw new RuntimeRemoteException(e);
            }
        }
        if(tmSettings != null) {
            try {
                if(false) {
                    throw (RemoteException) null;
                }
                BinderProxy proxy = (UiSettingsDelegate) tmSettings.delegate;
                Parcel parcel = proxy.obtainData();
                int state = ParcelUtils.state;
                parcel.writeInt(0);
                proxy.transactOneway(parcel, 18);
            }
            catch(RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        if(tmSettings != null) {
            tmSettings.setEnabled(true);
        }
        if(this.getActivity() == null || ContextChecks.checkSelfPermission(this.getActivity(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            ResultLauncher launcher = this.permissionLauncher;
            String s = "android.permission.ACCESS_FINE_LOCATION";
            launcher.launch(s);
            String[] stringArray = new String[]{s};
            this.requireActivity().requestPermissions(stringArray, this.locationPermissionRequestCode);
        }
        // The my-location layer is turned on only if the permission is held at this point in the
        // call.
        if(this.getActivity() != null && ContextChecks.checkSelfPermission(this.getActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            tmGoogleMap = this.map;
            if(tmGoogleMap != null) {
                tmGoogleMap.showMyLocation();
            }
        }
        // This is null until the view model publishes a list; then no markers are placed.
        List list = (List)this.getViewModel().gasStations.getValue();
        if(list != null) {
            this.markers.clear();
            for(Object t : ((Iterable)list)) {
                if(this.getContext() != null) {
                    // The same icon is loaded and converted for every station. If it cannot be
                    // loaded, the marker gets no custom icon.
                    Drawable drawable0 = DrawableLoader.getDrawable(this.requireContext(), 2131231110);
                    Bitmap bitmap0 = drawable0 == null ? null : DrawableConverter.toBitmap(drawable0);
                    if(this.map != null) {
                        tmGoogleMap = this.map;
                        MapMarkerOptions mapMarkerOptions0 = new MapMarkerOptions();
                        // Coordinates arrive as strings. A non-numeric value throws
                        // NumberFormatException and a null throws NullPointerException; neither is
                        // caught here, so the loop stops at that station. For example, "43.9"
                        // parses to 43.9.
                        mapMarkerOptions0.position = new LatLng(Double.parseDouble(((GasStation)t).getGss_latitude()), Double.parseDouble(((GasStation)t).getGss_longitude()));
                        mapMarkerOptions0.title = ((GasStation)t).getGss_description();
                        if(bitmap0 != null) {
                            mapMarkerOptions0.icon = BitmapDescriptors.fromBitmap(bitmap0);
                        }
                        MapMarker marker0 = tmGoogleMap.addMarker(mapMarkerOptions0);
                        // Only markers the map actually returned are kept.
                        if(marker0 != null) {
                            this.markers.add(marker0);
                        }
                    }
                }
            }
        }
        try {
            // The camera always starts at the same fixed point and the default zoom, whatever the
            // station positions are.
            MapDelegateWrapper tmCameraUpdate1 = CameraUpdates.newLatLngZoom(new LatLng(43.937863, 12.466049), this.defaultZoom);
            MapHandle tmGoogleMap2 = this.map;
            if(tmGoogleMap2 != null) {
                tmGoogleMap2.moveCamera(tmCameraUpdate1);
            }
            MapHandle tmGoogleMap3 = this.map;
            if(tmGoogleMap3 != null) {
                tmGoogleMap3.setMapListener(new GasStationSearchListener(this));
            }
        }
        catch(NullPointerException unused_ex) {
        }
    }

    /**
     * Inflates the layout and checks that every required child exists. v always holds the id being
     * checked, so the exception names the first missing view.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater0, ViewGroup viewGroup0, Bundle bundle0) {
        NullChecks.checkParameterNotNull(layoutInflater0, "inflater");
        View view0 = layoutInflater0.inflate(2131558477, viewGroup0, false);
        int v = 2131362079;
        if(((TextView)ViewLookup.findChildViewById(view0, 2131362079)) != null) {
            v = 2131362123;
            if(((TextView)ViewLookup.findChildViewById(view0, 2131362123)) != null) {
                v = 2131362204;
                ConstraintLayout constraintLayout0 = (ConstraintLayout)ViewLookup.findChildViewById(view0, 2131362204);
                if(constraintLayout0 != null) {
                    v = 2131362205;
                    if(((ImageView)ViewLookup.findChildViewById(view0, 2131362205)) != null) {
                        v = 2131362206;
                        if(((TextView)ViewLookup.findChildViewById(view0, 2131362206)) != null) {
                            v = 2131362262;
                            MapView mapView0 = (MapView)ViewLookup.findChildViewById(view0, 2131362262);
                            if(mapView0 != null) {
                                v = 2131362297;
                                if(((Guideline)ViewLookup.findChildViewById(view0, 2131362297)) != null) {
                                    v = 2131362330;
                                    MaterialButton materialButton0 = (MaterialButton)ViewLookup.findChildViewById(view0, 2131362330);
                                    if(materialButton0 != null) {
                                        v = 2131362354;
                                        if(((ImageView)ViewLookup.findChildViewById(view0, 2131362354)) != null) {
                                            v = 2131362400;
                                            ImageView imageView0 = (ImageView)ViewLookup.findChildViewById(view0, 2131362400);
                                            if(imageView0 != null) {
                                                v = 2131362401;
                                                ConstraintLayout constraintLayout1 = (ConstraintLayout)ViewLookup.findChildViewById(view0, 2131362401);
                                                if(constraintLayout1 != null) {
                                                    v = 2131362424;
                                                    if(((MaterialCardView)ViewLookup.findChildViewById(view0, 2131362424)) != null) {
                                                        v = 2131362660;
                                                        RecyclerView recyclerView0 = (RecyclerView)ViewLookup.findChildViewById(view0, 2131362660);
                                                        if(recyclerView0 != null) {
                                                            v = 2131362832;
                                                            if(((ConstraintLayout)ViewLookup.findChildViewById(view0, 2131362832)) != null) {
                                                                // Only seven of the checked views go into the
                                                                // binding; the rest are looked up only to confirm
                                                                // they exist.
                                                                this.binding = new ChooseYourGasBinding(((ConstraintLayout)view0), constraintLayout0, mapView0, materialButton0, imageView0, constraintLayout1, recyclerView0);
                                                                mapView0.b(bundle0);
                                                                ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
                                                                NullChecks.checkNotNull(chooseYourGasBinding0);
                                                                ((MapView)chooseYourGasBinding0.mapView).a(this);
                                                                ChooseYourGasBinding chooseYourGasBinding1 = this.binding;
                                                                NullChecks.checkNotNull(chooseYourGasBinding1);
                                                                ConstraintLayout constraintLayout2 = ((ConstraintLayout)chooseYourGasBinding1.root);
                                                                NullChecks.checkExpressionNotNull(constraintLayout2, "getRoot(...)");
                                                                return constraintLayout2;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String s = view0.getResources().getResourceName(v);
        throw new NullPointerException("Missing required view with ID: " + s);
    }

    /**
     * The binding is dropped after the map view is notified. Any later access goes through
     * checkNotNull and throws.
     */
    @Override
    public final void onDestroyView() {
        this.superCalled = true;
        ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
        NullChecks.checkNotNull(chooseYourGasBinding0);
        ((MapView)chooseYourGasBinding0.mapView).c();
        this.binding = null;
    }

    /**
     * Throws if it arrives after onDestroyView, because the binding is asserted non-null.
     */
    @Override
    public final void onLowMemory() {
        this.superCalled = true;
        ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
        NullChecks.checkNotNull(chooseYourGasBinding0);
        ((MapView)chooseYourGasBinding0.mapView).d();
    }

    /**
     * Stores the handle before drawing, since loadGasStations reads it from the field.
     */
    @Override
    public final void onMapReady(MapHandle googleMap0) {
        this.map = googleMap0;
        this.loadGasStations();
    }

    @Override
    public final void onResume() {
        this.superCalled = true;
        ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
        NullChecks.checkNotNull(chooseYourGasBinding0);
        ((MapView)chooseYourGasBinding0.mapView).e();
    }

    /**
     * This can run after the view is gone, so the binding is null-checked here instead of
     * asserted.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle0) {
        ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
        if(chooseYourGasBinding0 != null) {
            ((MapView)chooseYourGasBinding0.mapView).f(bundle0);
        }
    }

    @Override
    public final void onStart() {
        this.superCalled = true;
        ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
        NullChecks.checkNotNull(chooseYourGasBinding0);
        ((MapView)chooseYourGasBinding0.mapView).g();
    }

    @Override
    public final void onViewCreated(View view0, Bundle bundle0) {
        NullChecks.checkParameterNotNull(view0, "view");
        Activity activity0 = this.getActivity();
        if(activity0 != null) {
            Window window0 = activity0.getWindow();
            if(window0 != null) {
                WindowUtils.applyBarColor(view0, 2131100424, window0);
            }
        }
        SharedPreferences sharedPreferences0 = PreferenceUtils.getDefaultSharedPreferences(this.requireContext());
        NullChecks.checkExpressionNotNull(sharedPreferences0, "getDefaultSharedPreferences(...)");
        // Without a stored token, no fetch is started.
        String s = sharedPreferences0.getString("tokenKey", null);
        if(s == null) {
            this.handleMissingToken();
        }
        else {
            this.getViewModel().token.j(s);
            ReceiptViewModel receiptViewModel0 = this.getViewModel();
            // The fetch runs in the view model's scope, so it outlives a view recreation.
            CoroutineUtils.launch(ViewModelKt.getViewModelScope(receiptViewModel0), null, new FetchListCoroutine(receiptViewModel0, null), 3);
        }
        view0.getContext();
        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(1);
        ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
        NullChecks.checkNotNull(chooseYourGasBinding0);
        ((RecyclerView)chooseYourGasBinding0.stationList).setLayoutManager(linearLayoutManager0);
        ChooseYourGasBinding chooseYourGasBinding1 = this.binding;
        NullChecks.checkNotNull(chooseYourGasBinding1);
        ((RecyclerView)chooseYourGasBinding1.stationList).setAdapter(this.adapter);
        ItemAdapter itemAdapter0 = this.adapter;
        // Item events from the adapter are delivered to this fragment.
        itemAdapter0.listener = this;
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are not duplicated when it is recreated.
        this.getViewModel().loadingState.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new GasStationUpdateLambda(this, 0), 15));
        this.getViewModel().gasStations.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new GasStationUpdateLambda(this, 1), 15));
        this.getViewModel().errorMessage.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new GasStationUpdateLambda(this, 2), 15));
        ChooseYourGasBinding chooseYourGasBinding2 = this.binding;
        NullChecks.checkNotNull(chooseYourGasBinding2);
        ((MaterialButton)chooseYourGasBinding2.actionButton).setOnClickListener(new ClickHandler(23, this));
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE; GONE also removes the overlay from layout.
     */
    public final void setLoadingVisible(boolean z) {
        if(z) {
            ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
            NullChecks.checkNotNull(chooseYourGasBinding0);
            ((ConstraintLayout)chooseYourGasBinding0.loadingContainer).setVisibility(0);
            // The animation is loaded again each time the overlay is shown.
            RequestBuilder requestBuilder = Glide.with(this).load(2131951621);
            ChooseYourGasBinding chooseYourGasBinding1 = this.binding;
            NullChecks.checkNotNull(chooseYourGasBinding1);
            requestBuilder.into(((ImageView)chooseYourGasBinding1.loadingImage));
            return;
        }
        ChooseYourGasBinding chooseYourGasBinding2 = this.binding;
        NullChecks.checkNotNull(chooseYourGasBinding2);
        ((ConstraintLayout)chooseYourGasBinding2.loadingContainer).setVisibility(8);
    }

    /**
     * Navigates only while the current back stack destination has the expected id. The Navigation
     * component throws IllegalArgumentException for an action that is not valid from the current
     * destination.
     */
    public final void showErrorDialog(String s) {
        ChooseGasToGenericDialogAction dialogAction = new ChooseGasToGenericDialogAction(new GenericDialogConfig(s, null, null, null));
        BackStackEntry currentEntry = NavigationHelper.findNavController(this).backQueue.peekLast();
        if(currentEntry != null && currentEntry.destination.id == 2131362078) {
            NavigationHelper.findNavController(this).navigate(dialogAction);
        }
    }
}
