package app.map;

import I2.F5_2;

import K2.g5_2;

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

import app.store.PermissionResultListener;

import com.google.maps.android.ui.RotationLayout;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.network.response.Merchant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds and caches the marker icons for merchant clusters, one icon per size bucket.
 */
public class MerchantClusterRenderer {
    /**
     * Cluster sizes above 10 are rounded down to one of these buckets, so only a handful of
     * large-cluster icons are ever drawn.
     */
    public static final int[] clusterSizes= new int[] {10, 20, 50, 100, 200, 500, 1000};
    public final int minClusterSize=4;
    public static final DecelerateInterpolator interpolator= new DecelerateInterpolator();
    public final ExecutorService executor;
    public final g5_2 clusterManager;
    public Set visibleItems;
    public float zoom;
    public Set activeRequests;
    public PermissionResultListener cachedItems;
    public PermissionResultListener pendingItems;
    public final SparseArray iconCache= new SparseArray<>();
    public final p3.f iconGenerator;
    public final ShapeDrawable backgroundDrawable;
    public final p4.g_2 clusterPool= new p4.g_2(2);
    public final p4.g_2 bitmapPool= new p4.g_2(2);
    public final n5.c_2 clusterConfig;
    public final boolean animate;
    public final CardViewModel renderHandler= new CardViewModel(this);

    public MerchantClusterRenderer(Context context, g5_2 map, n5.c_2 manager) {
        this.executor = Executors.newSingleThreadExecutor();
        // backed by ConcurrentHashMap so the set tolerates access from more than one thread, e.g.
        // the single-thread executor above
        this.activeRequests = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.clusterManager = map;
        this.animate = true;
        float density = context.getResources().getDisplayMetrics().density;
        p3.f generator = new p3.f();
        u5.a_2 bubble = new u5.a_2(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup bubbleRoot = (ViewGroup)inflater.inflate(2131558449, null);
        generator.X = bubbleRoot;
        // the inflated bubble layout must have a RotationLayout as its first child, or this cast
        // throws
        RotationLayout rotationLayout = (RotationLayout) bubbleRoot.getChildAt(0);
        generator.Y = rotationLayout;
        generator.Z = (TextView)rotationLayout.findViewById(R.id.amu_text);
        bubble.c = -1;
        generator.o(bubble);
        TextView bubbleText = (TextView) generator.Z;
        if (bubbleText != null) {
            bubbleText.setTextAppearance(context, 2132083884);
        }

        this.iconGenerator = generator;
        // the default bubble content is swapped for a square text view that carries the amu_text
        // id, so the lookup below and later setText calls reach it
        u5.b_2 squareText = new u5.b_2(context, null);
        squareText.i0 = 0;
        squareText.j0 = 0;
        squareText.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        int textId = R.id.amu_text;
        squareText.setId(textId);
        // 12dp padding, e.g. density 2.0 gives 24px on every side
        int padding = (int)(12.0F * density);
        squareText.setPadding(padding, padding, padding, padding);
        RotationLayout contentLayout = (RotationLayout)this.iconGenerator.Y;
        contentLayout.removeAllViews();
        contentLayout.addView(squareText);
        View found = contentLayout.findViewById(textId);
        TextView clusterText = found instanceof TextView ? (TextView) found : null;
        this.iconGenerator.Z = clusterText;
        if (clusterText != null) {
            clusterText.setTextAppearance(context, 2132083886);
        }

        // a filled oval drawn over a second oval, inset by 3dp, so the outline layer shows as a
        // 3dp ring (9px at density 3.0)
        ShapeDrawable background = new ShapeDrawable(new OvalShape());
        this.backgroundDrawable = background;
        ShapeDrawable outline = new ShapeDrawable(new OvalShape());
        outline.getPaint().setColor(-2130706433);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{outline, background});
        int inset = (int)(density * 3.0F);
        layers.setLayerInset(1, inset, inset, inset, inset);
        this.iconGenerator.o(layers);
        this.clusterConfig = manager;
    }

    /**
     * Sizes up to 10 keep their exact count; larger ones are bucketed, e.g. 75 becomes 50 and is
     * labelled "50+", and 5000 becomes 1000.
     */
    public final O2.b_2 getClusterIcon(n5.a_2 cluster) {
        int size = cluster.a();
        // round the size down to the largest bucket it reaches
        if (size > clusterSizes[0]) {
            int index = 0;

            while (true) {
                // past the last bucket, everything from 1000 up maps to 1000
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

        // keyed by the bucketed size, so all clusters in one bucket share one icon and only the
        // first of them pays for drawing it
        SparseArray cache = this.iconCache;
        O2.b_2 icon = (O2.b_2)cache.get(size);
        if (icon == null) {
            // hue goes from blue for small clusters to red for 300 and more
            float remaining = 300.0F - Math.min(size, 300.0F);
            // hue is quadratic in the remaining count: size 10 gives about 206, size 150 gives 55,
            // and 300 or more gives 0
            this.backgroundDrawable.getPaint().setColor(Color.HSVToColor(new float[]{remaining * remaining / 90000.0F * 220.0F, 1.0F, 0.6F}));
            String label;
            // only counts below 10 get a bare number; exactly 10 is shown as "10+"
            if (size < clusterSizes[0]) {
                label = String.valueOf(size);
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(size);
                builder.append("+");
                label = builder.toString();
            }

            p3.f generator = this.iconGenerator;
            TextView textView = (TextView)generator.Z;
            if (textView != null) {
                textView.setText(label);
            }

            // mode 0 is UNSPECIFIED, so the bubble measures to its content size
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            ViewGroup container = (ViewGroup) generator.X;
            container.measure(measureSpec, measureSpec);
            int width = container.getMeasuredWidth();
            int height = container.getMeasuredHeight();
            container.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // cleared to transparent so the area outside the oval stays see-through
            bitmap.eraseColor(0);
            container.draw(new Canvas(bitmap));
            icon = F5_2.a(bitmap);
            cache.put(size, icon);
        }

        return icon;
    }

    // closest point to the target within the configured distance, or null
    public static s5.a_2 nearestItem(MerchantClusterRenderer renderer, ArrayList items, s5.a_2 target) {
        s5.a_2 nearest = null;
        // null or empty input returns null without reading the config
        if (items != null && !items.isEmpty()) {
            int maxDistance = renderer.clusterConfig.b0.Z.Z.Z;
            // squared distances are compared so no square root is needed, e.g. a limit of 10
            // becomes 100
            double bestDistance = maxDistance * maxDistance;
            int count = items.size();
            int index = 0;

            while (index < count) {
                Object item = items.get(index);
                index++;
                s5.a_2 point = (s5.a_2)item;
                double dx = point.a - target.a;
                double dy = point.b - target.b;
                double distance = dy * dy + dx * dx;
                // strict comparison: a point exactly at the limit is never chosen, and among
                // equally close points the first one wins
                if (distance < bestDistance) {
                    nearest = point;
                    bestDistance = distance;
                }
            }
        }

        return nearest;
    }

    /**
     * Both collections get three callbacks each; the item and cluster collections receive the two
     * callback classes in opposite slots.
     */
    public final void bindListeners() {
        n5.c_2 manager = this.clusterConfig;
        q5.a_2 itemCollection = manager.Y;
        itemCollection.e = new ClusterCallback(this);
        itemCollection.c = new ClusterListener(this);
        itemCollection.d = new ClusterCallback(this);
        q5.a_2 clusterCollection = manager.Z;
        clusterCollection.e = new ClusterListener(this);
        clusterCollection.c = new ClusterCallback(this);
        clusterCollection.d = new ClusterListener(this);
    }

    /**
     * When both are set they fill two fields; when only one is set it goes into the field that
     * would hold the title, and nothing changes when both are null.
     */
    public void applyTitleAndSnippet(Merchant merchant, O2.d_2 options) {
        if (merchant.getTitle() != null && merchant.getSnippet() != null) {
            options.Y = merchant.getTitle();
            options.Z = merchant.getSnippet();
        } else {
            if (merchant.getTitle() != null) {
                options.Y = merchant.getTitle();
            } else if (merchant.getSnippet() != null) {
                options.Y = merchant.getSnippet();
            }

        }
    }
}
