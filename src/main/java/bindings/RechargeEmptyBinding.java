/*
 * Holds the empty recharge page's root, close button and action button in final fields set once by
 * the constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** Binding of the empty recharge page (fragment_recharge_empty). */
public final class RechargeEmptyBinding {
    public final ConstraintLayout root;
    public final ImageButton closeButton;
    public final MaterialButton actionButton;

    public RechargeEmptyBinding(ConstraintLayout root, ImageButton closeButton, MaterialButton actionButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
    }

    /**
     * Returns the root widened to View, the form a fragment returns from onCreateView.
     */
    public View getRoot() {
        return root;
    }
}
