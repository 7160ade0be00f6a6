package bindings;

import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A how-it-works page with one button (read as button and as nextButton). */
public final class DivideHowItWorks1Binding {
    public ConstraintLayout root;
    public Button button;
    public Button nextButton;

    public DivideHowItWorks1Binding(ConstraintLayout root, Button button) {
        this.root = root;
        this.button = button;
        this.nextButton = button;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
