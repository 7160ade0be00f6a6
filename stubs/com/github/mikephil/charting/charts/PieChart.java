// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
// It draws the slices of its PieData as plain arcs, or the no-data text when it has none.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private String noDataText = "No chart data available.";
    private Typeface noDataTypeface;
    private OnChartValueSelectedListener listener;
    private boolean usePercentValues;
    private boolean drawCenterText;
    private boolean drawHoleEnabled = true;
    private boolean drawEntryLabels = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    /**
     * The description is dropped in this stub, while MPAndroidChart's chart keeps it and draws it.
     */
    public void setDescription(Description description) { }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public void setDrawHoleEnabled(boolean enabled) { drawHoleEnabled = enabled; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
    public Legend getLegend() { return legend; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setNoDataTextTypeface(Typeface typeface) { noDataTypeface = typeface; }
    public void setNoDataText(String text) { noDataText = text; }
    public String getNoDataText() { return noDataText; }
    /**
     * Only stored: this stub has no touch handling and never calls the listener, unlike
     * MPAndroidChart, which calls it when a slice is tapped or cleared.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public OnChartValueSelectedListener getOnChartValueSelectedListener() { return listener; }
    public void setData(PieData data) { this.data = data; }
    public PieData getData() { return data; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = data != null ? data.getDataSet() : null;
        if (set == null || set.getEntryCount() == 0) {
            paint.setColor(0xFF000000);
            paint.setTypeface(noDataTypeface);
            paint.setTextSize(36f);
            canvas.drawText(noDataText, 16f, getHeight() / 2f, paint);
            return;
        }
        // Only arcs and the hole are drawn here. MPAndroidChart also draws entry labels, values,
        // the legend, the center text and the transparent circle as its settings ask.
        float total = 0f;
        for (PieEntry e : set.getValues()) total += Math.abs(e.getValue());
        if (total == 0f) return;
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360f * Math.abs(set.getValues().get(i).getValue()) / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep - set.getSliceSpace(), true, paint);
            angle += sweep;
        }
        if (drawHoleEnabled && holeRadius > 0f) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(oval.centerX(), oval.centerY(), size / 2f * holeRadius / 100f, paint);
        }
    }
}
