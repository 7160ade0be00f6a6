package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of an activity that only hosts its navigation (PaymentQRCodeActivity, 0x7f0d002a). */
public final class TransactionsBinding {
    public ConstraintLayout root;
    public ConstraintLayout container;

    public TransactionsBinding(ConstraintLayout root, ConstraintLayout container) {
        this.root = root;
        this.container = container;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
