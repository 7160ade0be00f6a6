/*
 * A list popup that can size its content width to its widest adapter item. setContentWidth records
 * whether the requested width is WRAP_CONTENT, setAdapter keeps the adapter for measuring, and
 * show measures each item's view against the display width, applies the result with
 * super.setContentWidth, then shows again.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

public final class AutoWidthPopup extends ListPopupWindow {
    /**
     * Fixed at -1, so after the clamp in show the running width always starts at 0.
     */
    public final int minWidth = -1;
    /**
     * Fixed at -1, so the filter in show rejects it and the available width is always the display
     * width in pixels.
     */
    public final int explicitWidth = -1;
    public final Context context;
    public ArrayAdapter adapter;
    public boolean autoWidth;

    @Override
    public void setContentWidth(int width) {
        super.setContentWidth(width);
        // Only a width of exactly WRAP_CONTENT turns auto sizing on; any fixed width turns it off,
        // and show then returns after its first super.show().
        autoWidth = width == ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    // When the width is WRAP_CONTENT, measures the adapter's items and sizes the popup to the widest one
    @Override
    public void show() {
        // show runs twice: first before the measuring below, which reads the list view, and again
        // at the end to apply the computed contentWidth.
        super.show();

        if (!autoWidth) return;
        int maxAvailableWidth = Optional.of(explicitWidth)
                .filter(x -> x >= 0)
                .orElseGet(() -> context.getResources().getDisplayMetrics().widthPixels);

        ArrayAdapter adapter = this.adapter;
        ListView list = getListView();
        int width = minWidth;
        if (width < 0) width = 0;
        if (adapter != null && list != null) {
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(maxAvailableWidth, View.MeasureSpec.AT_MOST);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // Holds one view per item view type so that getView can recycle it as the convert
            // view, instead of inflating a new view for every row.
            final Map<Integer, View> viewCache = new LinkedHashMap<>();
            int n = adapter.getCount();
            for (int i = 0; i < n; i++) {
                final int type = adapter.getItemViewType(i);
                View view = adapter.getView(i, viewCache.get(type), list);
                Integer n2 = null;
                if (view != null) {
                    viewCache.put(type, view);
                    view.measure(childWidthSpec, height);
                    n2 = view.getMeasuredWidth();
                }
                if (n2 != null) {
                    final int itemWidth = n2;
                    if (itemWidth > width) {
                        width = itemWidth;
                        // Once an item is at least as wide as the available width, no later item
                        // can change the capped result, so the loop stops early.
                        if (width >= maxAvailableWidth) {
                            break;
                        }
                    }
                }
            }
        }
        int width0 = width;
        // With a 1080 px display and a widest item of 400 px the width is 400. If no item measured
        // wider than 0, for example with an empty adapter, the popup falls back to half the width,
        // 540.
        if (width0 > 0) {
            width = Math.min(maxAvailableWidth, width0);
        } else {
            width = maxAvailableWidth / 2;
        }
        super.setContentWidth(width);

        super.show();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must be an ArrayAdapter, or this cast throws ClassCastException after the
        // superclass has already stored it; null passes the cast.
        this.adapter = (ArrayAdapter) adapter;
    }

    public AutoWidthPopup(Context context) {
        super(context, null, androidx.appcompat.R.attr.listPopupWindowStyle, 0);
        // autoWidth starts from the default content width until setContentWidth changes it.
        autoWidth = getWidth() == ViewGroup.LayoutParams.WRAP_CONTENT;
        this.context = context;
    }
}
