package app.store;

import activity.FragmentActivityRef;

import cluster.ClusterInvalidator;

import app.map.BaseClusterRenderer;

import app.ui.callbacks.ClickHandler;

import availability.PlayServicesAvailability;
import availability.PlayServicesInfo;
import availability.PlayServicesUtil;

import base.BaseFragment;

import bindings.ViewBindings;

import camera.MapDelegate;

import clustering.ClusterManager;

import core.Lazy;
import core.LazyMode;

import fragment.ActivityResultContract;
import fragment.ActivityResultLauncher;

import helpers.CameraUpdateFactory;
import helpers.ContextCompat;
import helpers.FragmentViewModelLazy;
import helpers.LazyProvider;
import helpers.NavigationHelper;
import helpers.PreferenceUtils;

import lambdas.FunctionLambda;

import lazyload.DivideViewModelLazy;

import app.ui.LiveDataObserverWrapper;

import maps.GoogleMap;

import model.MapMarker;

import navigation.NavBackStackEntry;

import observers.ObserverLambda;

import runtime.Intrinsics;
import runtime.Reflection;

import support.MapReadyListener;
import support.StoreInfoCallback;

import text.NumberParser;

import app.cache.PendingResourceTracker;

import viewmodel.ViewModelFactory;
import viewmodel.ViewModelOwnerGetter;

import views.ErrorListener;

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
 * Map view of the merchants loaded through StoreViewModel, with markers grouped by a
 * ClusterManager.
 */
public final class MapFragment extends BaseFragment implements MapReadyListener, StoreInfoCallback {

    /**
     * Passed to requestPermissions in setupMap.
     */
    public final int requestCode = 32416;
    /**
     * Zoom used for the fixed starting camera in setupMap.
     */
    public final float defaultZoom = 12.0f;
    public final DivideViewModelLazy viewModel;
    public ErrorListener binding;
    public StoresFragment storesFragment;
    public GoogleMap mapController;
    public ClusterManager clusterManager;
    public final ActivityResultLauncher permissionLauncher;

    public MapFragment() {
        FunctionLambda function0 = new FunctionLambda(6, this);
        Lazy lazyViewModelStore = LazyProvider.lazy(LazyMode.NONE, new FunctionLambda(7, function0));
        this.viewModel = FragmentViewModelLazy.createViewModelLazy(this, Reflection.a(StoreViewModel.class), new ViewModelOwnerGetter(lazyViewModelStore, 6), new ViewModelOwnerGetter(lazyViewModelStore, 7), new ViewModelFactory(this, lazyViewModelStore, 3));
        // registerForActivityResult has to run while the fragment is being constructed, before it
        // is created, so it stays in the constructor.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContract(2), new PermissionResultListener(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = layoutInflater.inflate(R.layout.fragment_map, viewGroup, false);
        int i = R.id.errorText;
        if (((TextView) ViewBindings.a(view, R.id.errorText)) != null) {
            i = R.id.map_view;
            MapView mapView = (MapView) ViewBindings.a(view, R.id.map_view);
            if (mapView != null) {
                i = R.id.merchantLogo;
                if (((ImageView) ViewBindings.a(view, R.id.merchantLogo)) != null) {
                    i = R.id.showListButton;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.a(view, R.id.showListButton);
                    if (materialButton != null) {
                        i = R.id.tokenLayout;
                        if (((ConstraintLayout) ViewBindings.a(view, R.id.tokenLayout)) != null) {
                            this.binding = new ErrorListener((ConstraintLayout) view, mapView, materialButton, 12);
                            // The saved-state bundle reaches the MapView before this fragment
                            // registers for the map, and the lifecycle overrides below keep
                            // forwarding to it.
                            mapView.b(bundle);
                            ErrorListener binding = this.binding;
                            Intrinsics.c(binding);
                            ((MapView) binding.mapView).a(this);
                            ErrorListener binding2 = this.binding;
                            Intrinsics.c(binding2);
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) binding2.root;
                            Intrinsics.e(constraintLayout2, "getRoot(...)");
                            return constraintLayout2;
                        }
                    }
                }
            }
        }
        // i names the first view missing from fragment_map.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        ErrorListener binding = this.binding;
        Intrinsics.c(binding);
        ((MapView) binding.mapView).c();
        // Cleared only after the MapView has been told; onPause, onResume and onLowMemory expect
        // binding to be set.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        this.called = true;
        ErrorListener binding = this.binding;
        Intrinsics.c(binding);
        ((MapView) binding.mapView).e();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        ErrorListener binding = this.binding;
        // onSaveInstanceState can run after onDestroyView, when binding is already null, so the
        // check here is needed.
        if (binding != null) {
            ((MapView) binding.mapView).f(bundle);
        }
    }

    @Override
    public final void onResume() {
        this.called = true;
        ErrorListener binding = this.binding;
        Intrinsics.c(binding);
        ((MapView) binding.mapView).g();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        ErrorListener binding = this.binding;
        Intrinsics.c(binding);
        ((MaterialButton) binding.button).setOnClickListener(new ClickHandler(22, this));
        SharedPreferences preferences = PreferenceUtils.getDefaultSharedPreferences(requireContext());
        Intrinsics.e(preferences, "getDefaultSharedPreferences(...)");
        String string = preferences.getString("tokenKey", null);
        // Only the token is set here; loadData() waits for onMapReady.
        if (string != null) {
            ((StoreViewModel) this.viewModel.getValue()).searchLiveData.j(string);
        } else {
            onMissingToken();
        }
        ((StoreViewModel) this.viewModel.getValue()).primaryMediatorExposed.e(getViewLifecycleOwner(), new LiveDataObserverWrapper(new ObserverLambda(23, this), 23));
    }

    /**
     * Called from onMapReady only once mapController is non-null; it builds a new ClusterManager
     * on every call.
     */
    public final void setupMap() {
        GoogleMap googleMap = this.mapController;
        if (googleMap != null) {
            googleMap.s();
        }
        GoogleMap googleMap2 = this.mapController;
        MapDelegate mapSettings = googleMap2 != null ? googleMap2.M() : null;
        if (mapSettings != null) {
            mapSettings.applyDefaults();
        }
        if (mapSettings != null) {
            mapSettings.setEnabled(true);
        }
        FragmentActivityRef activity = getActivity();
        // Permission is asked through permissionLauncher, whose result reaches
        // PermissionResultListener, and also through requestPermissions with requestCode.
        if (activity == null || ContextCompat.a(activity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            this.permissionLauncher.a("android.permission.ACCESS_FINE_LOCATION");
            requireActivity().requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, this.requestCode);
        }
        FragmentActivityRef activity2 = getActivity();
        // When permission is already held, the same mapController call that
        // PermissionResultListener makes on a granted result runs at once.
        if (activity2 != null && ContextCompat.a(activity2, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            GoogleMap googleMap3 = this.mapController;
            if (googleMap3 != null) {
                googleMap3.X();
            }
        }
        this.clusterManager = new ClusterManager(getActivity(), this.mapController);
        GoogleMap googleMap4 = this.mapController;
        if (googleMap4 != null) {
            googleMap4.Y(this.clusterManager);
        }
        GoogleMap googleMap5 = this.mapController;
        if (googleMap5 != null) {
            googleMap5.Z(this.clusterManager);
        }
        ClusterManager clusterManager = this.clusterManager;
        if (clusterManager != null) {
            ClusterInvalidator clusterInvalidator = clusterManager.b0;
            ReadWriteLock readWriteLock = (ReentrantReadWriteLock) clusterInvalidator.lock;
            // The write lock is released in finally, so an exception while invalidating cannot
            // leave it held.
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
            BaseClusterRenderer oldRenderer = clusterManager2.c0;
            oldRenderer.cachedItems = null;
            oldRenderer.getClass();
            clusterManager2.Z.clearPending();
            clusterManager2.Y.clearPending();
            ClusterManager clusterManager3 = clusterManager2.c0.clusterConfig;
            PendingResourceTracker tracker = clusterManager3.Y;
            tracker.decoder = null;
            tracker.listener = null;
            tracker.callback = null;
            PendingResourceTracker tracker2 = clusterManager3.Z;
            tracker2.decoder = null;
            tracker2.listener = null;
            tracker2.callback = null;
            clusterManager2.c0 = markerClusterRenderer;
            markerClusterRenderer.initialize();
            BaseClusterRenderer markerClusterRenderer2 = clusterManager2.c0;
            markerClusterRenderer2.cachedItems = clusterManager2.i0;
            markerClusterRenderer2.getClass();
            BaseClusterRenderer markerClusterRenderer3 = clusterManager2.c0;
            markerClusterRenderer3.getClass();
            BaseClusterRenderer markerClusterRenderer4 = clusterManager2.c0;
            markerClusterRenderer4.getClass();
            BaseClusterRenderer markerClusterRenderer5 = clusterManager2.c0;
            markerClusterRenderer5.pendingItems = clusterManager2.h0;
            markerClusterRenderer5.getClass();
            clusterManager2.b();
        }
        // This must follow the renderer swap, because the listener is set on both the manager and
        // its current renderer to keep them matched.
        ClusterManager clusterManager4 = this.clusterManager;
        if (clusterManager4 != null) {
            PermissionResultListener listener = new PermissionResultListener(this);
            clusterManager4.i0 = listener;
            clusterManager4.c0.cachedItems = listener;
        }
        ClusterManager clusterManager5 = this.clusterManager;
        if (clusterManager5 != null) {
            PermissionResultListener listener2 = new PermissionResultListener(this);
            clusterManager5.h0 = listener2;
            clusterManager5.c0.pendingItems = listener2;
        }
        // If the list has not arrived yet, no items are added in this call.
        List list = (List) ((StoreViewModel) this.viewModel.getValue()).primaryMediatorExposed.d();
        if (list != null) {
            Iterable<Merchant> iterable = list;
            ArrayList arrayList = new ArrayList();
            // Keep only merchants with usable coordinates
            for (Object obj : iterable) {
                Merchant merchant = (Merchant) obj;
                String latitudine = merchant.getLatitudine();
                Double d = latitudine != null ? NumberParser.parseDoubleOrNull(latitudine) : null;
                String longitudine = merchant.getLongitudine();
                Double d2 = longitudine != null ? NumberParser.parseDoubleOrNull(longitudine) : null;
                // Kept only when both values parse and neither is -1.0 or 0.0; for example
                // "45.1"/"0" or "-1"/"12.3" is dropped.
                if (d != null && !Intrinsics.a(d, -1.0d) && !Intrinsics.a(d, 0.0d) && d2 != null && !Intrinsics.a(d2, -1.0d) && !Intrinsics.a(d2, 0.0d)) {
                    arrayList.add(obj);
                }
            }
            ClusterManager clusterManager6 = this.clusterManager;
            if (clusterManager6 != null) {
                ClusterInvalidator clusterInvalidator2 = clusterManager6.b0;
                ReadWriteLock readWriteLock2 = (ReentrantReadWriteLock) clusterInvalidator2.lock;
                readWriteLock2.writeLock().lock();
                try {
                    // Items are added under the same write lock used for invalidation.
                    clusterInvalidator2.manager.addItems(arrayList);
                } finally {
                    clusterInvalidator2.unlock();
                }
            }
        }
        // The camera always starts at this fixed point at defaultZoom, whatever the markers or the
        // user's location.
        MapDelegate cameraUpdate = CameraUpdateFactory.a(new LatLng(43.937863d, 12.466049d), this.defaultZoom);
        GoogleMap googleMap6 = this.mapController;
        if (googleMap6 != null) {
            googleMap6.q(cameraUpdate);
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.mapController = googleMap;
        ((StoreViewModel) this.viewModel.getValue()).loadData();
        if (this.mapController == null) {
            // No map: show the Play Services error dialog for user-resolvable states
            try {
                PlayServicesAvailability availability = PlayServicesAvailability.instance;
                int status = availability.checkAvailability(requireActivity(), PlayServicesInfo.versionCode);
                // Status 0 leaves nothing to show; any nonzero status outside this set leaves the
                // map empty without a dialog.
                if (status != 0) {
                    int minimumVersion = PlayServicesUtil.minimumVersion;
                    if (status == 1 || status == 2 || status == 3 || status == 9) {
                        Dialog dialog = availability.getErrorDialog(requireActivity(), status, 2404, null);
                        Intrinsics.c(dialog);
                        dialog.show();
                        return;
                    }
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        } else {
            setupMap();
        }
    }

    @Override
    public final void onInfoWindowClick(MapMarker marker) {
        List list = (List) ((StoreViewModel) this.viewModel.getValue()).primaryMediatorExposed.d();
        if (list != null) {
            for (Merchant merchant : (Iterable<Merchant>) list) {
                // A merchant matches when its insegna equals the marker title set by
                // MerchantClusterRenderer; navigation happens only while searchFragment is the
                // last back-stack entry.
                if (Intrinsics.b(merchant.getInsegna(), marker.getTitle())) {
                    NavBackStackEntry navBackStackEntry = NavigationHelper.findNavController(this).backStack.lastOrNull();
                    if (navBackStackEntry != null && navBackStackEntry.Y.b == R.id.searchFragment) {
                        StoreDetailArgs storeDetailArgs = new StoreDetailArgs(merchant);
                        NavigationHelper.findNavController(this).navigate(storeDetailArgs);
                    }
                }
            }
        }
    }

    @Override
    public final void onLowMemory() {
        this.called = true;
        ErrorListener binding = this.binding;
        Intrinsics.c(binding);
        ((MapView) binding.mapView).d();
    }
}
