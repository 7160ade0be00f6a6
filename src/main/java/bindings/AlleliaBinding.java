/*
 * Gathers the yearly deductible totals screen's views into final fields set once by the
 * constructor. These are a back button, a list, a pie chart, a title, a year dropdown with its
 * input layout, and an overlay image with an overlay layout.
 */
package bindings;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the yearly deductible totals (AlleliaFragment, layout 0x7f0d0052).
 */
public final class AlleliaBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final RecyclerView recyclerView;
    public final ImageView overlayImage;
    public final ConstraintLayout overlayLayout;
    public final PieChart pieChart;
    public final TextView titleText;
    /**
     * yearDropdown and yearInputLayout are separate fields, so the text view and its layout are
     * reached independently.
     */
    public final MaterialAutoCompleteTextView yearDropdown;
    public final TextInputLayout yearInputLayout;

    /**
     * Each parameter goes to the field at the same position, and nothing is checked for null.
     */
    public AlleliaBinding(ConstraintLayout root, ImageButton backButton, RecyclerView recyclerView,
            ImageView overlayImage, ConstraintLayout overlayLayout, PieChart pieChart, TextView titleText,
            MaterialAutoCompleteTextView yearDropdown, TextInputLayout yearInputLayout) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.overlayImage = overlayImage;
        this.overlayLayout = overlayLayout;
        this.pieChart = pieChart;
        this.titleText = titleText;
        this.yearDropdown = yearDropdown;
        this.yearInputLayout = yearInputLayout;
    }
}
