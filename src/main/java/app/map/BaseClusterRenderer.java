/*
 * Renders map clusters as round numbered markers and provides helpers for merchant markers. The
 * constructor builds an IconGenerator whose label sits in a padded square view over a two-layer
 * oval background. getClusterIcon buckets a cluster's size, recolors the inner oval for that
 * bucket, draws the view into a bitmap and caches the result per bucket. nearestItem picks the
 * closest of a list of points within a distance taken from the cluster manager's configuration.
 * bindListeners gives handler objects to the manager's item and cluster marker collections, and
 * onClustersChanged passes each new cluster set to the ClusterMarkerDrawer built with this
 * renderer.
 */
package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import app.cache.MarkerCollection;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.geometry.Point;
import com.google.maps.android.ui.BubbleDrawable;
import com.google.maps.android.ui.IconGenerator;
import com.google.maps.android.ui.RotationLayout;
import com.google.maps.android.ui.SquareTextView;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.network.response.Merchant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseClusterRenderer {
    /**
     * Bucket thresholds for labels and icon caching; getClusterIcon walks them in ascending order
     * and reads up to position 6 directly, so they must stay sorted and keep at least seven
     * entries.
     */
    public static final int[] clusterSizes= new int[] {10, 20, 50, 100, 200, 500, 1000};
    public final int minClusterSize=4;
    public static final DecelerateInterpolator interpolator= new DecelerateInterpolator();
    public final ExecutorService executor;
    public final GoogleMap googleMap;
    public Set visibleItems;
    public float zoom;
    public Set activeRequests;
    public ClusterManager.OnClusterClickListener clusterClickListener;
    public ClusterManager.OnClusterItemInfoWindowClickListener infoWindowClickListener;
    /**
     * Icons keyed by bucket value, or by exact size at or below the first threshold, so each key
     * is drawn once and then reused for the life of the renderer.
     */
    public final SparseArray iconCache= new SparseArray<>();
    public final IconGenerator iconGenerator;
    /**
     * Inner fill of the cluster circle; getClusterIcon recolors it before every draw, so it holds
     * the color of the last icon drawn.
     */
    public final ShapeDrawable backgroundDrawable;
    public final HashMap clusterPool= new HashMap();
    public final HashMap merchantsByMarker= new HashMap();
    public final ClusterManager clusterConfig;
    public final boolean animate;
    /**
     * Built during field initialization, before the constructor body assigns googleMap,
     * iconGenerator and clusterConfig, so those are still null at the moment it receives this.
     */
    public final ClusterMarkerDrawer renderHandler= new ClusterMarkerDrawer(this);

    public BaseClusterRenderer(Context context, GoogleMap map, ClusterManager manager) {
        this.executor = Executors.newSingleThreadExecutor();
        this.activeRequests = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.googleMap = map;
        this.animate = true;
        // Density converts the dp sizes below to pixels; at density 2.0 the label padding becomes
        // 24 px and the ring inset 6 px.
        float density = context.getResources().getDisplayMetrics().density;
        IconGenerator generator = new IconGenerator();
        BubbleDrawable bubble = new BubbleDrawable(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The generator's container, rotation layout and text view are assigned directly from this
        // inflated bubble layout, so the generator measures and draws this view tree.
        ViewGroup bubbleRoot = (ViewGroup)inflater.inflate(R.layout.amu_text_bubble, null);
        generator.mContainer = bubbleRoot;
        RotationLayout rotationLayout = (RotationLayout) bubbleRoot.getChildAt(0);
        generator.mRotationLayout = rotationLayout;
        generator.mTextView = (TextView)rotationLayout.findViewById(R.id.amu_text);
        bubble.mColor = -1;
        generator.setBackground(bubble);
        TextView bubbleText = generator.mTextView;
        if (bubbleText != null) {
            bubbleText.setTextAppearance(context, R.style.amu_Bubble_TextAppearance_Dark);
        }

        this.iconGenerator = generator;
        // The square text view replaces the bubble's content, so cluster labels are drawn in a
        // view of equal width and height with 12 dp padding on every side.
        SquareTextView squareText = new SquareTextView(context, null);
        squareText.mOffsetTop = 0;
        squareText.mOffsetLeft = 0;
        squareText.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        int textId = R.id.amu_text;
        squareText.setId(textId);
        int padding = (int)(12.0F * density);
        squareText.setPadding(padding, padding, padding, padding);
        RotationLayout contentLayout = this.iconGenerator.mRotationLayout;
        contentLayout.removeAllViews();
        contentLayout.addView(squareText);
        View found = contentLayout.findViewById(textId);
        // The generator's text reference now points at the new view; if the lookup fails it is
        // null and getClusterIcon skips setting the label.
        TextView clusterText = found instanceof TextView ? (TextView) found : null;
        this.iconGenerator.mTextView = clusterText;
        if (clusterText != null) {
            clusterText.setTextAppearance(context, R.style.amu_ClusterIcon_TextAppearance);
        }

        // The outline oval fills the whole bounds and the fill oval is inset by 3 dp, leaving a
        // ring of the outline color; setting this background replaces the bubble background set
        // earlier.
        ShapeDrawable background = new ShapeDrawable(new OvalShape());
        this.backgroundDrawable = background;
        ShapeDrawable outline = new ShapeDrawable(new OvalShape());
        outline.getPaint().setColor(-2130706433);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{outline, background});
        int inset = (int)(density * 3.0F);
        layers.setLayerInset(1, inset, inset, inset, inset);
        this.iconGenerator.setBackground(layers);
        this.clusterConfig = manager;
    }

    /**
     * Example of the bucketing: 37 passes 10 and 20, stops because 37 < 50 and becomes 20, labeled
     * "20+"; 1500 passes every threshold and becomes 1000; 7 is not above 10, so it stays 7 and is
     * labeled "7".
     */
    public final BitmapDescriptor getClusterIcon(Cluster cluster) {
        int size = cluster.getSize();
        // round the size down to the largest bucket it reaches
        if (size > clusterSizes[0]) {
            int index = 0;

            while (true) {
                if (index >= 6) {
                    size = clusterSizes[6];
                    break;
                }

                int next = index + 1;
                if (size < clusterSizes[next]) {
                    size = clusterSizes[index];
                    break;
                }

                index = next;
            }
        }

        SparseArray cache = this.iconCache;
        BitmapDescriptor icon = (BitmapDescriptor)cache.get(size);
        if (icon == null) {
            // hue goes from blue for small clusters to red for 300 and more
            float remaining = 300.0F - Math.min(size, 300.0F);
            this.backgroundDrawable.getPaint().setColor(Color.HSVToColor(new float[]{remaining * remaining / 90000.0F * 220.0F, 1.0F, 0.6F}));
            String label;
            if (size < clusterSizes[0]) {
                label = String.valueOf(size);
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(size);
                builder.append("+");
                label = builder.toString();
            }

            IconGenerator generator = this.iconGenerator;
            TextView textView = generator.mTextView;
            if (textView != null) {
                textView.setText(label);
            }

            // An unspecified measure spec lets the container take its natural size for the current
            // label, so a longer label such as "1000+" gives a wider bitmap.
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            ViewGroup container = generator.mContainer;
            container.measure(measureSpec, measureSpec);
            int width = container.getMeasuredWidth();
            int height = container.getMeasuredHeight();
            container.layout(0, 0, width, height);
            // The bitmap is cleared to transparent before drawing, so only the circle and text are
            // opaque; the descriptor is then cached under the bucket key.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0);
            container.draw(new Canvas(bitmap));
            icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            cache.put(size, icon);
        }

        return icon;
    }

    // closest point to the target within the configured distance, or null
    public static Point nearestItem(BaseClusterRenderer renderer, ArrayList items, Point target) {
        Point nearest = null;
        if (items != null && !items.isEmpty()) {
            // The limit comes from the manager's configuration and is squared so it can be
            // compared with squared distances without a square root; with a limit of 100, a point
            // 30 by 40 away gives 2500 < 10000 and is accepted.
            int maxDistance = renderer.clusterConfig.mAlgorithm.clusterManager.config.maxItems;
            double bestDistance = maxDistance * maxDistance;
            int count = items.size();
            int index = 0;

            while (index < count) {
                Object item = items.get(index);
                index++;
                Point point = (Point)item;
                double dx = point.x - target.x;
                double dy = point.y - target.y;
                double distance = dy * dy + dx * dx;
                // Strict comparison keeps the earlier point on ties and rejects a point exactly at
                // the limit.
                if (distance < bestDistance) {
                    nearest = point;
                    bestDistance = distance;
                }
            }
        }

        return nearest;
    }

    /**
     * Each of the two marker collections gets three handlers, with the two handler classes
     * alternating across the click, callback and listener slots, and the order reversed between
     * the collections.
     */
    public final void bindListeners() {
        ClusterManager manager = this.clusterConfig;
        MarkerCollection itemCollection = manager.mMarkers;
        itemCollection.clickListener = new ClusterCallback(this);
        itemCollection.callback = new ClusterListener(this);
        itemCollection.listener = new ClusterCallback(this);
        MarkerCollection clusterCollection = manager.mClusterMarkers;
        clusterCollection.clickListener = new ClusterListener(this);
        clusterCollection.callback = new ClusterCallback(this);
        clusterCollection.listener = new ClusterListener(this);
    }

    /**
     * Both texts present sets title and snippet; with only one present it goes into the title, so
     * a lone snippet becomes the title; with neither, the options are left unchanged.
     */
    public void applyTitleAndSnippet(Merchant merchant, MarkerOptions options) {
        if (merchant.getTitle() != null && merchant.getSnippet() != null) {
            options.title = merchant.getTitle();
            options.snippet = merchant.getSnippet();
        } else {
            if (merchant.getTitle() != null) {
                options.title = merchant.getTitle();
            } else if (merchant.getSnippet() != null) {
                options.title = merchant.getSnippet();
            }

        }
    }

    /** A new set of clusters from the cluster manager: its markers replace the ones on the map. */
    public void onClustersChanged(Set clusters) {
        renderHandler.render(clusters);
    }
}
