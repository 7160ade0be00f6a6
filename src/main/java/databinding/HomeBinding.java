/*
 * Gathers the home screen's views into final public fields, each set once by the constructor in
 * parameter order, so the home code reads them without lookups. Several constructor parameters
 * carry names other than the field they fill, so the field name, not the parameter name, tells
 * which role a view plays.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the home layout (fragment_home). */
public final class HomeBinding {
    public final ConstraintLayout root;
    public final TextView balanceText;
    public final RecyclerView recyclerView;
    public final CardView mensaCard;
    /** Opens the card QR. */
    public final ImageButton cardQrButton;
    public final TextView smacIdText;
    public final TextView nameText;
    public final TextView mensaText;
    public final ImageView lockIcon;
    public final TextView statusText;
    /** The eye: hides and shows the amounts. */
    public final ImageButton privacyButton;
    public final ImageButton button;
    /** Opens the payment QR (active card only). */
    public final ImageView statusIcon;
    /** Opens the profile. */
    public final ImageButton visibilityButton;

    public HomeBinding(ConstraintLayout root, TextView balanceText, RecyclerView recyclerView, CardView mensaCard,
            ImageButton helpButton, TextView smacIdText, TextView nameText, TextView mensaText, ImageView lockIcon,
            TextView statusText, ImageButton profileButton, ImageView statusIcon, ImageButton visibilityButton) {
        this.root = root;
        this.balanceText = balanceText;
        this.recyclerView = recyclerView;
        this.mensaCard = mensaCard;
        // The argument named helpButton is what ends up in cardQrButton.
        this.cardQrButton = helpButton;
        this.smacIdText = smacIdText;
        this.nameText = nameText;
        this.mensaText = mensaText;
        this.lockIcon = lockIcon;
        this.statusText = statusText;
        // privacyButton and button are both filled from the one profileButton argument, so they
        // are the same view object, and a click listener set through either name replaces one set
        // through the other.
        this.privacyButton = profileButton;
        this.button = profileButton;
        this.statusIcon = statusIcon;
        this.visibilityButton = visibilityButton;
    }

    /**
     * Returns the root typed as a plain View, for callers that need only a View and not the
     * ConstraintLayout.
     */
    public View getRoot() {
        return root;
    }
}
