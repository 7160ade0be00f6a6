/*
 * Shows merchants as clustered markers on a map view and opens a merchant's detail screen when its
 * info window is tapped. onCreateView inflates the layout, forwards creation to the MapView and
 * requests the map asynchronously. onMapReady then stores the map, asks StoreViewModel to load
 * data and, if a map arrived, runs setupMap. setupMap resets the map, requests or enables
 * location, builds a ClusterManager with MerchantClusterRenderer and MapClusterListener, and adds
 * the merchants from primaryMediatorExposed that have usable coordinates. Pause, resume, save,
 * low-memory and destroy are forwarded to the MapView through binding, which exists only from
 * onCreateView until onDestroyView.
 */
package app.store;

import androidx.fragment.app.FragmentActivity;

import cluster.ClusterInvalidator;

import app.map.BaseClusterRenderer;

import app.ui.callbacks.ClickHandler;

import com.google.android.gms.common.GoogleApiAvailability;

import base.BaseFragment;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.UiSettings;

import com.google.maps.android.clustering.ClusterManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.maps.CameraUpdateFactory;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import lambdas.FunctionLambda;

import androidx.lifecycle.ViewModelLazy;

import app.ui.callbacks.FunctionWrapper;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;

import androidx.navigation.NavBackStackEntry;

import observers.ObserverLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.maps.OnMapReadyCallback;

import kotlin.text.StringsKt;

import app.cache.MarkerCollection;

import app.authenticator.ViewModelFactory;
import app.authenticator.ViewModelOwnerGetter;

import app.databinding.StoresMapAndListBinding;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.main.store.StoresFragment;
import com.dalbetro.smac_card.network.response.Merchant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Acts as the map's ready callback and as the info-window click listener. mapController and
 * clusterManager stay null until onMapReady and setupMap fill them, so each use checks them first.
 */
public final class MapFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {

    public final int requestCode = 32416;
    /**
     * Zoom level that setupMap uses for the initial camera position.
     */
    public final float defaultZoom = 12.0f;
    /**
     * Resolves StoreViewModel on the first getValue() call; the store owner comes from a lazily
     * evaluated producer built in the constructor.
     */
    public final ViewModelLazy viewModel;
    /**
     * Holds the root, the MapView and the list button. It is set in onCreateView and cleared in
     * onDestroyView, and the lifecycle forwards that run in between assert that it is non-null.
     */
    public StoresMapAndListBinding binding;
    public StoresFragment storesFragment;
    /**
     * Null until onMapReady. PermissionResultListener also reads it to turn on the location layer
     * after a grant.
     */
    public GoogleMap mapController;
    /**
     * Rebuilt on each setupMap call, and null before the first one.
     */
    public ClusterManager clusterManager;
    /**
     * Final and assigned in the constructor, because the Activity Result API requires a launcher
     * to be registered before the fragment is created.
     */
    public final ActivityResultLauncher permissionLauncher;

    /**
     * Builds the view model delegate and the permission launcher at construction time.
     * LazyThreadSafetyMode.NONE leaves the store producer unsynchronized, so concurrent first
     * reads are not guarded.
     */
    public MapFragment() {
        FunctionLambda function0 = new FunctionLambda(6, this);
        Lazy lazyViewModelStore = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FunctionLambda(7, function0));
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StoreViewModel.class), new ViewModelOwnerGetter(lazyViewModelStore, 6), new ViewModelFactory(this, lazyViewModelStore, 3));
        // The RequestPermission contract delivers a Boolean grant result to
        // PermissionResultListener.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultListener(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false; the container attaches the returned root itself.
        View view = layoutInflater.inflate(R.layout.fragment_map, viewGroup, false);
        // i always holds the ID being checked, so the exception below names the first required
        // view that is missing. For example, a layout without showListButton fails with that ID's
        // resource name. errorText, merchantLogo and tokenLayout are only required to exist and
        // are not kept.
        int i = R.id.errorText;
        if (((TextView) ViewBindings.findChildViewById(view, R.id.errorText)) != null) {
            i = R.id.map_view;
            MapView mapView = (MapView) ViewBindings.findChildViewById(view, R.id.map_view);
            if (mapView != null) {
                i = R.id.merchantLogo;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.merchantLogo)) != null) {
                    i = R.id.showListButton;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.showListButton);
                    if (materialButton != null) {
                        i = R.id.tokenLayout;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.tokenLayout)) != null) {
                            this.binding = new StoresMapAndListBinding((ConstraintLayout) view, mapView, materialButton, 12);
                            // The MapView needs onCreate with the saved state before getMapAsync
                            // or any other lifecycle forward.
                            mapView.onCreate(bundle);
                            StoresMapAndListBinding binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            ((MapView) binding.mapView).getMapAsync(this);
                            StoresMapAndListBinding binding2 = this.binding;
                            Intrinsics.checkNotNull(binding2);
                            ConstraintLayout constraintLayout2 = binding2.root;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                            return constraintLayout2;
                        }
                    }
                }
            }
        }
        // Reached when any required child lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        StoresMapAndListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((MapView) binding.mapView).onDestroy();
        // Cleared only after the MapView has been told; onPause and onResume expect
        // binding to be set.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        // checkNotNull throws if binding is null, so this forward relies on the view still
        // existing when the fragment pauses.
        super.onPause();
        StoresMapAndListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((MapView) binding.mapView).onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Null-checked rather than asserted because state can be saved after onDestroyView has
        // cleared binding; in that case the map saves nothing.
        StoresMapAndListBinding binding = this.binding;
        if (binding != null) {
            ((MapView) binding.mapView).onSaveInstanceState(bundle);
        }
    }

    @Override
    public final void onResume() {
        // Same forward as onPause; binding must still be set when the fragment resumes.
        super.onResume();
        StoresMapAndListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((MapView) binding.mapView).onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only stores the token here. Loading is triggered from onMapReady, not from this method.
        StoresMapAndListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((MaterialButton) binding.button).setOnClickListener(new ClickHandler(22, this));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
        // The token is read from the default SharedPreferences under tokenKey. When it is absent,
        // authToken is left unchanged and onMissingToken is called.
        String string = preferences.getString("tokenKey", null);
        if (string != null) {
            ((StoreViewModel) this.viewModel.getValue()).authToken.setValue(string);
        } else {
            onMissingToken();
        }
        ((StoreViewModel) this.viewModel.getValue()).primaryMediatorExposed.observe(getViewLifecycleOwner(), new FunctionWrapper(new ObserverLambda(23, this), 23));
    }

    /**
     * Each call clears the map and builds a new ClusterManager, so a repeated call starts from an
     * empty map rather than adding to the old markers.
     */
    public final void setupMap() {
        GoogleMap googleMap = this.mapController;
        if (googleMap != null) {
            googleMap.clear();
        }
        GoogleMap googleMap2 = this.mapController;
        // UI settings are changed only when a map exists.
        UiSettings mapSettings = googleMap2 != null ? googleMap2.getUiSettings() : null;
        if (mapSettings != null) {
            mapSettings.setZoomControlsEnabled(true);
        }
        if (mapSettings != null) {
            mapSettings.setMyLocationButtonEnabled(true);
        }
        FragmentActivity activity = getActivity();
        // Permission is asked through permissionLauncher, whose result reaches
        // PermissionResultListener.
        if (activity == null || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            this.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
        }
        // Checked again on its own because the launch above returns at once. The location layer is
        // enabled here only when permission was already granted; a later grant is handled by
        // PermissionResultListener.
        FragmentActivity activity2 = getActivity();
        if (activity2 != null && ContextCompat.checkSelfPermission(activity2, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            GoogleMap googleMap3 = this.mapController;
            if (googleMap3 != null) {
                googleMap3.setMyLocationEnabled(true);
            }
        }
        // The manager receives the activity, which can be null while the fragment is detached,
        // together with the current map.
        this.clusterManager = new ClusterManager(getActivity(), this.mapController);
        GoogleMap googleMap4 = this.mapController;
        if (googleMap4 != null) {
            // The ClusterManager receives both camera-idle and marker-click events from the map.
            googleMap4.setOnCameraIdleListener(this.clusterManager);
        }
        GoogleMap googleMap5 = this.mapController;
        if (googleMap5 != null) {
            googleMap5.setOnMarkerClickListener(this.clusterManager);
            // A tap on a merchant's info window opens its detail (onInfoWindowClick).
            googleMap5.setOnInfoWindowClickListener(this);
        }
        ClusterManager clusterManager = this.clusterManager;
        if (clusterManager != null) {
            // Takes the algorithm's write lock and runs invalidate(). unlock() sits in finally, so
            // it still runs if invalidate throws.
            ClusterInvalidator clusterInvalidator = clusterManager.mAlgorithm;
            ReadWriteLock readWriteLock = clusterInvalidator.lock;
            readWriteLock.writeLock().lock();
            try {
                clusterInvalidator.invalidate();
            } finally {
                clusterInvalidator.unlock();
            }
        }
        ClusterManager clusterManager2 = this.clusterManager;
        if (clusterManager2 != null) {
            // Replace the current renderer with the merchant renderer
            BaseClusterRenderer markerClusterRenderer = new MerchantClusterRenderer(getActivity(), this.mapController, this.clusterManager);
            // Before the swap, the old renderer and the marker collections of its ClusterManager
            // lose their click, listener and callback references, and pending markers are cleared
            // in both collections of this manager.
            BaseClusterRenderer oldRenderer = clusterManager2.mRenderer;
            oldRenderer.clusterClickListener = null;
            oldRenderer.getClass();
            clusterManager2.mClusterMarkers.clearPending();
            clusterManager2.mMarkers.clearPending();
            ClusterManager clusterManager3 = clusterManager2.mRenderer.clusterConfig;
            MarkerCollection tracker = clusterManager3.mMarkers;
            tracker.clickListener = null;
            tracker.listener = null;
            tracker.callback = null;
            MarkerCollection tracker2 = clusterManager3.mClusterMarkers;
            tracker2.clickListener = null;
            tracker2.listener = null;
            tracker2.callback = null;
            // The new renderer is installed and bound. It then takes over the manager's current
            // cluster-click and info-window listeners before cluster() redraws.
            clusterManager2.mRenderer = markerClusterRenderer;
            markerClusterRenderer.bindListeners();
            BaseClusterRenderer markerClusterRenderer2 = clusterManager2.mRenderer;
            markerClusterRenderer2.clusterClickListener = clusterManager2.mOnClusterClickListener;
            markerClusterRenderer2.getClass();
            BaseClusterRenderer markerClusterRenderer3 = clusterManager2.mRenderer;
            markerClusterRenderer3.getClass();
            BaseClusterRenderer markerClusterRenderer4 = clusterManager2.mRenderer;
            markerClusterRenderer4.getClass();
            BaseClusterRenderer markerClusterRenderer5 = clusterManager2.mRenderer;
            markerClusterRenderer5.infoWindowClickListener = clusterManager2.mOnClusterItemInfoWindowClickListener;
            markerClusterRenderer5.getClass();
            clusterManager2.cluster();
        }
        ClusterManager clusterManager4 = this.clusterManager;
        if (clusterManager4 != null) {
            // Each listener is stored on both the manager and its current renderer, which is
            // MerchantClusterRenderer by this point.
            MapClusterListener listener = new MapClusterListener(this);
            clusterManager4.mOnClusterClickListener = listener;
            clusterManager4.mRenderer.clusterClickListener = listener;
        }
        ClusterManager clusterManager5 = this.clusterManager;
        if (clusterManager5 != null) {
            // A separate MapClusterListener instance handles info-window taps on single merchants.
            MapClusterListener listener2 = new MapClusterListener(this);
            clusterManager5.mOnClusterItemInfoWindowClickListener = listener2;
            clusterManager5.mRenderer.infoWindowClickListener = listener2;
        }
        // Reads the list's current value once. If nothing has been published yet, the map gets no
        // markers in this call.
        List list = (List) ((StoreViewModel) this.viewModel.getValue()).primaryMediatorExposed.getValue();
        if (list != null) {
            Iterable<Merchant> iterable = list;
            ArrayList arrayList = new ArrayList();
            // Keep only merchants with usable coordinates
            for (Object obj : iterable) {
                Merchant merchant = (Merchant) obj;
                String latitudine = merchant.getLatitudine();
                Double d = latitudine != null ? StringsKt.toDoubleOrNull(latitudine) : null;
                String longitudine = merchant.getLongitudine();
                Double d2 = longitudine != null ? StringsKt.toDoubleOrNull(longitudine) : null;
                // A merchant is kept only if both strings parse as doubles and neither value is
                // -1.0 or 0.0. For example, latitude "43.9" with longitude "0" is dropped, and so
                // is any null or non-numeric string.
                if (d != null && !Intrinsics.areEqual(d, -1.0d) && !Intrinsics.areEqual(d, 0.0d) && d2 != null && !Intrinsics.areEqual(d2, -1.0d) && !Intrinsics.areEqual(d2, 0.0d)) {
                    arrayList.add(obj);
                }
            }
            // The filtered merchants are added under the algorithm's write lock, with unlock() in
            // finally.
            ClusterManager clusterManager6 = this.clusterManager;
            if (clusterManager6 != null) {
                ClusterInvalidator clusterInvalidator2 = clusterManager6.mAlgorithm;
                ReadWriteLock readWriteLock2 = clusterInvalidator2.lock;
                readWriteLock2.writeLock().lock();
                try {
                    clusterInvalidator2.clusterManager.addMerchants(arrayList);
                } finally {
                    clusterInvalidator2.unlock();
                }
            }
        }
        // On every setupMap call the camera jumps without animation to fixed coordinates at
        // defaultZoom 12.0, whatever the merchant positions are.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(43.937863d, 12.466049d), this.defaultZoom);
        GoogleMap googleMap6 = this.mapController;
        if (googleMap6 != null) {
            googleMap6.moveCamera(cameraUpdate);
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // loadData runs before the null check, so data is requested even when no map is delivered.
        this.mapController = googleMap;
        ((StoreViewModel) this.viewModel.getValue()).loadData();
        if (this.mapController == null) {
            // No map: show the Play Services error dialog for user-resolvable states
            try {
                GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
                // Status 0 means Play Services is usable and nothing is shown. Only the four
                // listed status codes produce the dialog; any other non-zero code falls through
                // without feedback.
                int status = availability.isGooglePlayServicesAvailable(requireActivity(), GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
                if (status != 0) {
                    int minimumVersion = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                    if (status == 1 || status == 2 || status == 3 || status == 9) {
                        // getErrorDialog can return null, which checkNotNull turns into an
                        // exception that the catch below handles.
                        Dialog dialog = availability.getErrorDialog(requireActivity(), status, 2404, null);
                        Intrinsics.checkNotNull(dialog);
                        dialog.show();
                        return;
                    }
                }
            } catch (Exception exc) {
                // Any failure here, including a null dialog, is only printed, and the screen stays
                // without a map.
                exc.printStackTrace();
            }
        } else {
            setupMap();
        }
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        // Looks up the tapped marker's merchant in the full, unfiltered list; if no list has been
        // published yet, the tap does nothing. Every merchant whose insegna matches is considered,
        // and two nulls also count as equal.
        List list = (List) ((StoreViewModel) this.viewModel.getValue()).primaryMediatorExposed.getValue();
        if (list != null) {
            for (Merchant merchant : (Iterable<Merchant>) list) {
                // A merchant matches when its insegna equals the marker title set by
                // MerchantClusterRenderer; navigation happens only while nav_stores is the
                // last back-stack entry.
                if (Intrinsics.areEqual(merchant.getInsegna(), marker.getTitle())) {
                    NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.nav_stores) {
                        StoresToStoreDetailAction storesToStoreDetailAction = new StoresToStoreDetailAction(merchant);
                        NavHostFragment.findNavController(this).navigate(storesToStoreDetailAction);
                    }
                }
            }
        }
    }

    @Override
    public final void onLowMemory() {
        // Null-checked because a low-memory callback can arrive while no view exists.
        super.onLowMemory();
        StoresMapAndListBinding binding = this.binding;
        if (binding != null) {
            ((MapView) binding.mapView).onLowMemory();
        }
    }
}
