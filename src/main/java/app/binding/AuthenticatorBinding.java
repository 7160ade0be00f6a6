/*
 * Holds the views of a layout that shows a labelled code with a back button, a logo and a loading
 * overlay, and exposes the root to set as content. It only stores the references passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the authenticator and the card-PIN layouts: the code, and its countdown. */
public final class AuthenticatorBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final ImageView logo;
    public final ConstraintLayout loadingOverlay;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView countdown;

    public AuthenticatorBinding(ConstraintLayout root, ImageButton backButton, ImageView logo, ConstraintLayout loadingOverlay,
            TextView labelText, TextView valueText) {
        this.root = root;
        this.backButton = backButton;
        this.logo = logo;
        this.loadingOverlay = loadingOverlay;
        this.labelText = labelText;
        this.valueText = valueText;
        // countdown is not a separate view: it points at the same TextView as valueText, so text
        // set through either field lands in one view.
        this.countdown = valueText;
    }

    public View getRoot() {
        return root;
    }
}
