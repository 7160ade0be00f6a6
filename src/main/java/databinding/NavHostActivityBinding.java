package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of an activity layout that only hosts a navigation fragment. */
public final class NavHostActivityBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;

    public NavHostActivityBinding(ConstraintLayout root, ConstraintLayout container) {
        this.root = root;
        this.container = container;
    }
}
