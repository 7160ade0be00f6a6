/*
 * Holds the root, a button and an inner container of the how-it-works screens. The fields are not
 * final, so any code holding the binding can replace them after construction.
 */
package databinding;

import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the how-it-works activities (0x7f0d0024, 0x7f0d0023). */
public final class HowItWorksBinding {
    public ConstraintLayout root;
    public Button button;
    public ConstraintLayout container;

    public HowItWorksBinding(ConstraintLayout root, Button button, ConstraintLayout container) {
        this.root = root;
        this.button = button;
        this.container = container;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
