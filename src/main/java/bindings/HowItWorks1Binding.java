/*
 * Holds the first how-it-works page's root and next button. Both are set by the constructor and
 * can be reassigned later.
 */
package bindings;

import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;

/** First how-it-works page: its next button. */
public final class HowItWorks1Binding {
    public ConstraintLayout root;
    public Button nextButton;

    public HowItWorks1Binding(ConstraintLayout root, Button nextButton) {
        this.root = root;
        this.nextButton = nextButton;
    }

    /**
     * Returns the root passed to the constructor.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
