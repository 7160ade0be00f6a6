package Y5;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetro.smac_card.utils.ZoomImage;

/** View binding of a receipt help page: the zoomable picture and its button. */
public final class NeedHelp1Binding {
    public final ConstraintLayout root;
    public final ZoomImage image;
    public final Button button;

    public NeedHelp1Binding(ConstraintLayout root, ZoomImage image, Button button) {
        this.root = root;
        this.image = image;
        this.button = button;
    }
}
