// Stand-in for android-maps-utils (not served): com.google.maps.android.clustering.ClusterManager, for merchants.
// It uses the app's own copies of the library internals: the algorithm is cluster.ClusterInvalidator over
// cluster.DistanceClusterAlgorithm (distance-based clustering on app.geo.QuadNode), the renderer is app.map.BaseClusterRenderer
// and the marker collections are app.cache.MarkerCollection. Clustering and drawing run at once on the caller's
// thread.
package com.google.maps.android.clustering;

import android.content.Context;

import app.cache.MarkerCollection;
import app.map.BaseClusterRenderer;

import cluster.ClusterConfig;
import cluster.ClusterInvalidator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.collections.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class ClusterManager implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener {

    public interface OnClusterClickListener {
        boolean onClusterClick(Cluster cluster);
    }

    public interface OnClusterItemInfoWindowClickListener<T> {
        void onClusterItemInfoWindowClick(T item);
    }

    public final GoogleMap mMap;
    public final MarkerManager mMarkerManager;
    public final MarkerCollection mMarkers;
    public final MarkerCollection mClusterMarkers;
    public ClusterInvalidator mAlgorithm;
    public BaseClusterRenderer mRenderer;
    public OnClusterClickListener mOnClusterClickListener;
    public OnClusterItemInfoWindowClickListener mOnClusterItemInfoWindowClickListener;
    private float previousZoom = -1f;

    public ClusterManager(Context context, GoogleMap map) {
        this.mMap = map;
        this.mMarkerManager = new MarkerManager(map);
        this.mMarkers = new MarkerCollection(mMarkerManager);
        this.mClusterMarkers = new MarkerCollection(mMarkerManager);
        this.mAlgorithm = new ClusterInvalidator(0);
        this.mAlgorithm.clusterManager = new cluster.DistanceClusterAlgorithm(new ClusterConfig());
        this.mRenderer = new BaseClusterRenderer(context, map, this);
        this.mRenderer.bindListeners();
    }

    public void clearItems() {
        mAlgorithm.lock();
        try {
            mAlgorithm.invalidate();
        } finally {
            mAlgorithm.unlock();
        }
    }

    public boolean addItems(Collection items) {
        mAlgorithm.lock();
        try {
            return mAlgorithm.clusterManager.addMerchants(new ArrayList(items));
        } finally {
            mAlgorithm.unlock();
        }
    }

    /** Clusters the items for the camera's zoom and hands the result to the renderer. */
    public void cluster() {
        int zoom = (int) mMap.getCameraPosition().zoom;
        Set clusters;
        mAlgorithm.lock.readLock().lock();
        try {
            clusters = mAlgorithm.clusterManager.getClusters(zoom);
        } finally {
            mAlgorithm.lock.readLock().unlock();
        }
        mRenderer.onClustersChanged(clusters);
    }

    /** Clusters again when the zoom changed. */
    @Override
    public void onCameraIdle() {
        float zoom = mMap.getCameraPosition().zoom;
        if (zoom != previousZoom) {
            previousZoom = zoom;
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return mMarkerManager.onMarkerClick(marker);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        mMarkerManager.onInfoWindowClick(marker);
    }
}
