/*
 * Redraws a pie chart whenever a slice is selected or the selection is cleared. Both callbacks
 * switch on kind, and kind 8 is the only value they handle. Any other kind makes either callback
 * throw IllegalStateException.
 */
package listeners;

import com.dalbetro.smac_card.fragments.allelia.AlleliaFragment;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * R8-merged listener; kind 8 is the deductible totals' pie chart selection listener. The chart
 * highlights the touched slice itself; a selection redraws the chart and nothing else changes.
 */
public final class PieChartSelectionListener implements OnChartValueSelectedListener {
    public final Object owner;
    public final int kind;
    /**
     * The chart to redraw. Case 8 casts it to PieChart, so any other object makes the callback
     * throw ClassCastException.
     */
    public final Object target;

    public PieChartSelectionListener(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValueSelected(Entry e, Highlight h) {
        switch (this.kind) {
            case 8:
                ((PieChart) this.target).invalidate();
                return;
            default:
                throw new IllegalStateException("PieChartSelectionListener kind " + this.kind);
        }
    }

    @Override
    public final void onNothingSelected() {
        // Clearing the selection takes the same path as selecting a slice, so both events lead to
        // a single redraw of the chart.
        switch (this.kind) {
            case 8:
                ((PieChart) this.target).invalidate();
                return;
            default:
                throw new IllegalStateException("PieChartSelectionListener kind " + this.kind);
        }
    }
}
