package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a small screen; kind selects the layout. 11: the merchant list dialog (close button,
 * list); 12: the stores map (map view, back-to-list button).
 */
public final class StoresMapAndListBinding {
    public final ConstraintLayout root;
    public View button;
    public View recyclerView;
    public View mapView;

    public StoresMapAndListBinding(ConstraintLayout root, View first, View second, int kind) {
        this.root = root;
        switch (kind) {
            case 11:
                this.button = first;
                this.recyclerView = second;
                return;
            case 12:
                this.mapView = first;
                this.button = second;
                return;
            default:
                throw new IllegalStateException("StoresMapAndListBinding kind " + kind);
        }
    }
}
