/*
 * Shows fuel stations both as a list and as markers on a Google map. The view model is created
 * lazily and holds the token, loading state, station list and selected station. onViewCreated
 * reads the stored token, launches the station fetch, attaches the list adapter and registers
 * observers on those values. The MapView is created in onCreateView and asks for the map
 * asynchronously; once onMapReady stores it, showGasStationsOnMap draws the stations the view
 * model currently holds. onStart, onResume, onPause, onStop, onLowMemory, onSaveInstanceState and
 * onDestroyView each forward to the MapView, and all except onSaveInstanceState require the
 * binding to be present.
 */
package com.dalbetro.smac_card.fragments.mismacco;

import com.dalbetro.smac_card.R;
import app.dialog.nav.ActionChooseYourGasFragment2ToGenericDialogFragment;
import app.dialog.nav.ChooseYourGasOwnerLambda;
import app.dialog.nav.GasStationMapListener;
import app.dialog.nav.GasStationUpdateLambda;
import app.dialog.nav.ReceiptViewModel;

import app.events.ItemAdapter;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.CameraUpdateFactory;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import androidx.core.graphics.drawable.DrawableKt;
import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import com.google.android.gms.maps.GoogleMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.UiSettings;

import base.BaseFragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.network.response.GasStation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;

import app.dialog.nav.FetchListCoroutineKt;

import holders.ChooseYourGasBinding;

import androidx.navigation.NavBackStackEntry;

import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.FunctionWrapper;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class ChooseYourGasFragment extends BaseFragment implements OnMapReadyCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView; the methods that read it through
     * checkNotNull throw if they run outside that window.
     */
    public ChooseYourGasBinding binding;
    /**
     * Produces the ReceiptViewModel on its first getValue; getViewModel is the accessor the rest
     * of the class uses.
     */
    public final ViewModelLazy viewModel;
    public final int locationPermissionRequestCode = 32416;
    public final ItemAdapter adapter;
    /**
     * Null until onMapReady assigns it, which is why showGasStationsOnMap checks it before each
     * use.
     */
    public GoogleMap map;
    /**
     * Markers from the latest draw, in station order; a marker is kept only when addMarker
     * returned it non-null.
     */
    public final ArrayList<Marker> markers;
    public final float defaultZoom = 12.0f;
    public final float detailZoom = 14.0f;
    public final ActivityResultLauncher permissionLauncher;

    public ChooseYourGasFragment() {
        super();
        // ViewModelLazy takes the view model class, a store producer and a factory producer, here
        // the two owner lambdas; nothing is created until getViewModel first runs.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReceiptViewModel.class), new ChooseYourGasOwnerLambda(this, 0), new ChooseYourGasOwnerLambda(this, 2));
        ItemAdapter itemAdapter = new ItemAdapter(2);
        // The adapter starts with an empty list rather than null.
        itemAdapter.items = new ArrayList<>();
        this.adapter = itemAdapter;
        this.markers = new ArrayList<>();
        // Launchers have to be registered before the fragment reaches STARTED, so registration
        // happens during construction; the permission result goes to GasStationMapListener.
        ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new GasStationMapListener(this));
        this.permissionLauncher = launcher;
    }

    public final ReceiptViewModel getViewModel() {
        return (ReceiptViewModel) this.viewModel.getValue();
    }

    /**
     * Redraws the map from scratch: it clears the map, sets gestures and controls, enables the
     * location layer when permission is held, adds one marker per station in the view model and
     * then positions the camera. While map is still null, only the permission request and the
     * clearing of markers can take effect.
     */
    public final void showGasStationsOnMap() {
        GoogleMap tmGoogleMap;
        // Clearing first removes the markers of a previous draw, so repeated calls do not stack
        // them.
        if(this.map != null) {
            GoogleMap tmGoogleMap1 = this.map;
            tmGoogleMap1.clear();
        }
        UiSettings tmSettings = this.map != null? this.map.getUiSettings():null;
        if(tmSettings != null) {
            tmSettings.setZoomGesturesEnabled(true);
        }
        if(tmSettings != null) {
            tmSettings.setZoomControlsEnabled(true);
        }
        if(tmSettings != null) {
            tmSettings.setMapToolbarEnabled(false);
        }
        if(tmSettings != null) {
            tmSettings.setMyLocationButtonEnabled(true);
        }
        // checkSelfPermission returns 0 for a granted permission; when it is not granted, or there
        // is no activity, the request is launched and its result goes to the launcher's listener.
        if(this.getActivity() == null || ContextCompat.checkSelfPermission(this.getActivity(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            ActivityResultLauncher launcher = this.permissionLauncher;
            String s = "android.permission.ACCESS_FINE_LOCATION";
            launcher.launch(s);
        }
        // setMyLocationEnabled needs the fine location permission, so it runs only when the same
        // check reports it granted; in a call that has just launched the request above, the layer
        // stays off.
        if(this.getActivity() != null && ContextCompat.checkSelfPermission(this.getActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            tmGoogleMap = this.map;
            if(tmGoogleMap != null) {
                tmGoogleMap.setMyLocationEnabled(true);
            }
        }
        // Reads the current snapshot of the station list; with a null list no markers are added
        // and markers keeps its previous entries.
        List list = (List)this.getViewModel().gasStations.getValue();
        if(list != null) {
            this.markers.clear();
            for(Object t : ((Iterable)list)) {
                if(this.getContext() != null) {
                    // The marker drawable is converted to a bitmap at its intrinsic size for every
                    // station; if it cannot be loaded, the marker keeps the default icon.
                    Drawable drawable0 = ContextCompat.getDrawable(this.requireContext(), R.drawable.marker_gas);
                    Bitmap bitmap0 = drawable0 == null ? null : DrawableKt.toBitmap(drawable0, drawable0.getIntrinsicWidth(), drawable0.getIntrinsicHeight(), null);
                    if(this.map != null) {
                        tmGoogleMap = this.map;
                        MarkerOptions mapMarkerOptions0 = new MarkerOptions();
                        // Latitude and longitude arrive as strings and must parse as doubles, e.g.
                        // "45.1" and "9.2" give LatLng(45.1, 9.2).
                        mapMarkerOptions0.position(new LatLng(Double.parseDouble(((GasStation)t).getGss_latitude()), Double.parseDouble(((GasStation)t).getGss_longitude())));
                        // The station description becomes the marker title.
                        mapMarkerOptions0.title(((GasStation)t).getGss_description());
                        if(bitmap0 != null) {
                            mapMarkerOptions0.icon(BitmapDescriptorFactory.fromBitmap(bitmap0));
                        }
                        Marker marker0 = tmGoogleMap.addMarker(mapMarkerOptions0);
                        if(marker0 != null) {
                            this.markers.add(marker0);
                        }
                    }
                }
            }
        }
        // A NullPointerException from the camera and listener steps is swallowed, leaving the map
        // as drawn.
        try {
            // The camera moves to a fixed coordinate at defaultZoom (12), whatever the positions
            // of the stations.
            CameraUpdate tmCameraUpdate1 = CameraUpdateFactory.newLatLngZoom(new LatLng(43.937863, 12.466049), this.defaultZoom);
            GoogleMap tmGoogleMap2 = this.map;
            if(tmGoogleMap2 != null) {
                tmGoogleMap2.moveCamera(tmCameraUpdate1);
            }
            GoogleMap tmGoogleMap3 = this.map;
            if(tmGoogleMap3 != null) {
                // Marker taps go to GasStationMapListener, the same listener class that receives
                // the permission result.
                tmGoogleMap3.setOnMarkerClickListener(new GasStationMapListener(this));
            }
        }
        catch(NullPointerException unused_ex) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater0, ViewGroup viewGroup0, Bundle bundle0) {
        Intrinsics.checkNotNullParameter(layoutInflater0, "inflater");
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        View view0 = layoutInflater0.inflate(R.layout.fragment_choose_your_gas, viewGroup0, false);
        // v holds the ID of the view currently being checked, so when a lookup returns null the
        // exception at the end names that view; e.g. a layout without map_view fails with a
        // message naming map_view. Several of the views are only checked for presence and are not
        // kept in the binding.
        int v = R.id.choose_gas_title;
        if(((TextView)ViewBindings.findChildViewById(view0, R.id.choose_gas_title)) != null) {
            v = R.id.screen_title;
            if(((TextView)ViewBindings.findChildViewById(view0, R.id.screen_title)) != null) {
                v = R.id.empty_state;
                ConstraintLayout constraintLayout0 = (ConstraintLayout)ViewBindings.findChildViewById(view0, R.id.empty_state);
                if(constraintLayout0 != null) {
                    v = R.id.empty_image;
                    if(((ImageView)ViewBindings.findChildViewById(view0, R.id.empty_image)) != null) {
                        v = R.id.empty_text;
                        if(((TextView)ViewBindings.findChildViewById(view0, R.id.empty_text)) != null) {
                            v = R.id.map_view;
                            MapView mapView0 = (MapView)ViewBindings.findChildViewById(view0, R.id.map_view);
                            if(mapView0 != null) {
                                v = R.id.guideline_map;
                                if(((Guideline)ViewBindings.findChildViewById(view0, R.id.guideline_map)) != null) {
                                    v = R.id.help_button;
                                    MaterialButton materialButton0 = (MaterialButton)ViewBindings.findChildViewById(view0, R.id.help_button);
                                    if(materialButton0 != null) {
                                        v = R.id.header_logo;
                                        if(((ImageView)ViewBindings.findChildViewById(view0, R.id.header_logo)) != null) {
                                            v = R.id.loader;
                                            ImageView imageView0 = (ImageView)ViewBindings.findChildViewById(view0, R.id.loader);
                                            if(imageView0 != null) {
                                                v = R.id.loaderBackground;
                                                ConstraintLayout constraintLayout1 = (ConstraintLayout)ViewBindings.findChildViewById(view0, R.id.loaderBackground);
                                                if(constraintLayout1 != null) {
                                                    v = R.id.map_container;
                                                    if(((MaterialCardView)ViewBindings.findChildViewById(view0, R.id.map_container)) != null) {
                                                        v = R.id.stations_list;
                                                        RecyclerView recyclerView0 = (RecyclerView)ViewBindings.findChildViewById(view0, R.id.stations_list);
                                                        if(recyclerView0 != null) {
                                                            v = R.id.topConstraintLayout;
                                                            if(((ConstraintLayout)ViewBindings.findChildViewById(view0, R.id.topConstraintLayout)) != null) {
                                                                // MapView must receive onCreate with the saved
                                                                // bundle before getMapAsync is called; the map later
                                                                // arrives in onMapReady.
                                                                this.binding = new ChooseYourGasBinding(((ConstraintLayout)view0), constraintLayout0, mapView0, materialButton0, imageView0, constraintLayout1, recyclerView0);
                                                                mapView0.onCreate(bundle0);
                                                                ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
                                                                Intrinsics.checkNotNull(chooseYourGasBinding0);
                                                                ((MapView)chooseYourGasBinding0.mapView).getMapAsync(this);
                                                                ChooseYourGasBinding chooseYourGasBinding1 = this.binding;
                                                                Intrinsics.checkNotNull(chooseYourGasBinding1);
                                                                ConstraintLayout constraintLayout2 = ((ConstraintLayout)chooseYourGasBinding1.root);
                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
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
        // Reached only when one of the required views is missing.
        String s = view0.getResources().getResourceName(v);
        throw new NullPointerException("Missing required view with ID: " + s);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The MapView is destroyed while the binding still holds it; once binding is cleared, the
        // lifecycle forwards that use checkNotNull must not run.
        ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
        Intrinsics.checkNotNull(chooseYourGasBinding0);
        ((MapView)chooseYourGasBinding0.mapView).onDestroy();
        this.binding = null;
    }

    @Override
    public final void onLowMemory() {
        // Low-memory signals are passed on because a MapView relies on its host to forward them.
        super.onLowMemory();
        ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
        Intrinsics.checkNotNull(chooseYourGasBinding0);
        ((MapView)chooseYourGasBinding0.mapView).onLowMemory();
    }

    /**
     * Stores the handle before drawing, since showGasStationsOnMap reads it from the field.
     */
    @Override
    public final void onMapReady(GoogleMap googleMap0) {
        this.map = googleMap0;
        this.showGasStationsOnMap();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
        Intrinsics.checkNotNull(chooseYourGasBinding0);
        ((MapView)chooseYourGasBinding0.mapView).onResume();
    }

    @Override
    public final void onPause() {
        // onStart and onResume forward after super, while onPause and onStop forward before super,
        // so the map runs only while the fragment is active.
        ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
        Intrinsics.checkNotNull(chooseYourGasBinding0);
        ((MapView)chooseYourGasBinding0.mapView).onPause();
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle0) {
        ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
        // State can be saved after onDestroyView has cleared the binding, so this forward checks
        // for null instead of asserting.
        if(chooseYourGasBinding0 != null) {
            ((MapView)chooseYourGasBinding0.mapView).onSaveInstanceState(bundle0);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
        Intrinsics.checkNotNull(chooseYourGasBinding0);
        ((MapView)chooseYourGasBinding0.mapView).onStart();
    }

    @Override
    public final void onStop() {
        ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
        Intrinsics.checkNotNull(chooseYourGasBinding0);
        ((MapView)chooseYourGasBinding0.mapView).onStop();
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view0, Bundle bundle0) {
        Intrinsics.checkNotNullParameter(view0, "view");
        Activity activity0 = this.getActivity();
        if(activity0 != null) {
            Window window0 = activity0.getWindow();
            if(window0 != null) {
                WindowUtils.setStatusBarColor(view0, R.color.primary_color, window0);
            }
        }
        // The token is read from the default shared preferences under "tokenKey"; without one,
        // handleMissingToken runs and no fetch is started.
        SharedPreferences sharedPreferences0 = PreferenceManager.getDefaultSharedPreferences(this.requireContext());
        Intrinsics.checkNotNullExpressionValue(sharedPreferences0, "getDefaultSharedPreferences(...)");
        String s = sharedPreferences0.getString("tokenKey", null);
        if(s == null) {
            this.handleMissingToken();
        }
        else {
            // The token is stored in the view model before the fetch is launched. The coroutine
            // lives in viewModelScope, so destroying the view does not cancel it.
            this.getViewModel().token.setValue(s);
            ReceiptViewModel receiptViewModel0 = this.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(receiptViewModel0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> FetchListCoroutineKt.fetchList(receiptViewModel0, c));
        }
        view0.getContext();
        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(view0.getContext());
        ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
        Intrinsics.checkNotNull(chooseYourGasBinding0);
        ((RecyclerView)chooseYourGasBinding0.stationList).setLayoutManager(linearLayoutManager0);
        ChooseYourGasBinding chooseYourGasBinding1 = this.binding;
        Intrinsics.checkNotNull(chooseYourGasBinding1);
        ((RecyclerView)chooseYourGasBinding1.stationList).setAdapter(this.adapter);
        ItemAdapter itemAdapter0 = this.adapter;
        itemAdapter0.dateFormat = this;
        // All three observers are bound to the view lifecycle and are removed once the view is
        // destroyed, which matches the lifetime of binding.
        this.getViewModel().loadingState.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new GasStationUpdateLambda(this, 0), 15));
        this.getViewModel().gasStations.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new GasStationUpdateLambda(this, 1), 15));
        this.getViewModel().selectedGasStation.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new GasStationUpdateLambda(this, 2), 15));
        ChooseYourGasBinding chooseYourGasBinding2 = this.binding;
        Intrinsics.checkNotNull(chooseYourGasBinding2);
        ((MaterialButton)chooseYourGasBinding2.actionButton).setOnClickListener(new ClickHandler(23, this));
    }

    /**
     * true shows the loading overlay and starts the animated logo through Glide, tied to this
     * fragment's lifecycle; false hides the overlay with GONE, so it takes no layout space. Both
     * branches require the binding.
     */
    public final void setLoadingVisible(boolean z) {
        if(z) {
            ChooseYourGasBinding chooseYourGasBinding0 = this.binding;
            Intrinsics.checkNotNull(chooseYourGasBinding0);
            ((ConstraintLayout)chooseYourGasBinding0.loadingContainer).setVisibility(View.VISIBLE);
            RequestBuilder requestBuilder = Glide.with(this).load(R.raw.logo_animated);
            ChooseYourGasBinding chooseYourGasBinding1 = this.binding;
            Intrinsics.checkNotNull(chooseYourGasBinding1);
            requestBuilder.into(((ImageView)chooseYourGasBinding1.loadingImage));
            return;
        }
        ChooseYourGasBinding chooseYourGasBinding2 = this.binding;
        Intrinsics.checkNotNull(chooseYourGasBinding2);
        ((ConstraintLayout)chooseYourGasBinding2.loadingContainer).setVisibility(View.GONE);
    }

    /**
     * Shows s in the generic dialog, but only while chooseYourGasFragment2 is the current
     * destination, since the action belongs to that destination; an error that arrives while the
     * dialog or another screen is on top is dropped.
     */
    public final void showErrorDialog(String s) {
        ActionChooseYourGasFragment2ToGenericDialogFragment dialogAction = new ActionChooseYourGasFragment2ToGenericDialogFragment(new GenericDialogConfig(s, null, null, null));
        NavBackStackEntry currentEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        if(currentEntry != null && currentEntry.getDestination().getId() == R.id.chooseYourGasFragment2) {
            NavHostFragment.findNavController(this).navigate(dialogAction);
        }
    }
}
