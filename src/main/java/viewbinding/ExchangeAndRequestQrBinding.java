package viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Bindings of the exchange home (0x7f0d005a, kind 10) and of the request QR screen (0x7f0d0046, kind 8); R8 merged them, so the fields are plain views. */
public final class ExchangeAndRequestQrBinding {
    public ConstraintLayout root;
    public View primaryView;
    public View textView;
    public View imageView;
    public View secondaryView;
    public View groupView;
    public View endImageView;
    public View visibilityToggle;

    public ExchangeAndRequestQrBinding(ConstraintLayout root, View primaryView, View textView, View imageView, View secondaryView, View groupView, View endImageView, int kind) {
        this.visibilityToggle = endImageView;
        this.root = root;
        this.primaryView = primaryView;
        this.textView = textView;
        this.imageView = imageView;
        this.secondaryView = secondaryView;
        this.groupView = groupView;
        this.endImageView = endImageView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
