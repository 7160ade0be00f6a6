/*
 * Holds the root layout of one inflated success page together with its message text, next button
 * and info icon, and hands out the root as a plain View through getRoot.
 */
package listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** Binding of the success page (fragment_success_message); tag is the layout's number in the merged class. */
public final class SuccessMessageBinding {
    public final ConstraintLayout root;
    public final TextView messageText;
    public final MaterialButton nextBtn;
    public final ImageView infoIcon;
    public final int tag;

    public SuccessMessageBinding(ConstraintLayout root, TextView messageText, MaterialButton nextBtn, ImageView infoIcon, int tag) {
        this.root = root;
        this.messageText = messageText;
        this.nextBtn = nextBtn;
        this.infoIcon = infoIcon;
        this.tag = tag;
    }

    /**
     * Returns the ConstraintLayout given to the constructor, widened to View, so callers can
     * attach it without depending on its layout class.
     */
    public View getRoot() {
        return root;
    }
}
