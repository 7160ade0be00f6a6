/*
 * Holds the block-card screen's views as final public fields plus an int tag, all set once by the
 * constructor. button and secondButton share the Button type, so only argument order decides which
 * is which. getRoot returns root typed as a View.
 */
package layouts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/** Binding of the block-card layout (fragment_lock_unlock): cancel, back, loader, block button, reason dropdown; tag is the layout's number in the merged class. */
public final class LockUnlockBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final ImageButton imageButton;
    public final ImageView loadingImage;
    public final ConstraintLayout loadingOverlay;
    public final Button secondButton;
    public final MaterialAutoCompleteTextView reasonDropdown;
    /**
     * tag holds a plain number alongside the views, and this class never reads it.
     */
    public final int tag;

    public LockUnlockBinding(ConstraintLayout root, Button button, ImageButton imageButton, ImageView loadingImage,
            ConstraintLayout loadingOverlay, Button secondButton, MaterialAutoCompleteTextView reasonDropdown, int tag) {
        this.root = root;
        this.button = button;
        this.imageButton = imageButton;
        this.loadingImage = loadingImage;
        this.loadingOverlay = loadingOverlay;
        this.secondButton = secondButton;
        this.reasonDropdown = reasonDropdown;
        this.tag = tag;
    }

    public View getRoot() {
        return root;
    }
}
