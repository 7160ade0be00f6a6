package databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of a how-it-works / help activity: root, close button, the container that gets the insets. */
public final class HowItWorksBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final ConstraintLayout container;

    public HowItWorksBinding(ConstraintLayout root, Button button, ConstraintLayout container) {
        this.root = root;
        this.button = button;
        this.container = container;
    }
}
