package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the card QR and barcode layouts: the switch button and the code's image. */
public final class QrCodeBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final ImageView image;

    public QrCodeBinding(ConstraintLayout root, Button button, ImageView image) {
        this.root = root;
        this.button = button;
        this.image = image;
    }

    public View getRoot() {
        return root;
    }
}
