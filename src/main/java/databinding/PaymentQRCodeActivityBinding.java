package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of an activity that only hosts its navigation (PaymentQRCodeActivity, 0x7f0d002a). */
public final class PaymentQRCodeActivityBinding {
    public ConstraintLayout root;
    public ConstraintLayout container;

    public PaymentQRCodeActivityBinding(ConstraintLayout root, ConstraintLayout container) {
        this.root = root;
        this.container = container;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
