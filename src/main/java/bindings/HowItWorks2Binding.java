/*
 * Holds the middle how-it-works page's root and its two buttons. The previous button is reachable
 * under two names.
 */
package bindings;

import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Middle how-it-works page: previous (also read as back) and next buttons. */
public final class HowItWorks2Binding {
    public ConstraintLayout root;
    public Button previousButton;
    public Button backButton;
    public Button nextButton;

    public HowItWorks2Binding(ConstraintLayout root, Button previousButton, Button nextButton) {
        this.root = root;
        this.previousButton = previousButton;
        // backButton starts as the same Button as previousButton. Reassigning one field later does
        // not update the other.
        this.backButton = previousButton;
        this.nextButton = nextButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
