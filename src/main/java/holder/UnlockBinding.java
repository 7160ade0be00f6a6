/*
 * Holds the unlock-request screen's views as final public fields plus an int tag, all set once by
 * the constructor. button and secondButton are both Button, so only argument order tells them
 * apart. getRoot hands back root typed as a View.
 */
package holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;


/** Binding of the unlock-request layout (fragment_unlock): cancel, back, loader, request button; tag is the layout's number in the merged class. */
public final class UnlockBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final ImageButton imageButton;
    public final ImageView loadingImage;
    public final ConstraintLayout loadingOverlay;
    public final Button secondButton;
    /**
     * tag is a plain number with no view behind it, and this class never reads it.
     */
    public final int tag;

    public UnlockBinding(ConstraintLayout root, Button button, ImageButton imageButton, ImageView loadingImage,
            ConstraintLayout loadingOverlay, Button secondButton, int tag) {
        this.root = root;
        this.button = button;
        this.imageButton = imageButton;
        this.loadingImage = loadingImage;
        this.loadingOverlay = loadingOverlay;
        this.secondButton = secondButton;
        this.tag = tag;
    }

    public View getRoot() {
        return root;
    }
}
