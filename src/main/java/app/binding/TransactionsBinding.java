package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the movements activity (layout 0x7f0d002f): its root, which holds the nav host. */
public final class TransactionsBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;

    public TransactionsBinding(ConstraintLayout root, ConstraintLayout container) {
        this.root = root;
        this.container = container;
    }
}
