/*
 * One class serves two screens: each constructor fills its own set of fields and leaves the other
 * set null. Only root is shared, so getRoot works for both. Code that reads any other field must
 * know which constructor built the binding, or it gets null back.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** Bindings of the person payment outcome (0x7f0d0074) and of the bill split summary (0x7f0d0057). */
public final class DivideSuccessBinding {
    public ConstraintLayout root;
    public ImageView statusIcon;
    public TextView statusLabel;
    public ImageView accentIcon;
    public TextView accentLabel;
    public TextView counterpartName;
    public MaterialButton button;
    public ImageView image;
    public MaterialCardView detailsCard;
    public TextView title;
    public LinearLayout amountRow;
    public TextView amountText;
    public LinearLayout nameRow;
    public TextView missingText;
    public ImageView primaryIcon;
    public TextView messageText;
    public ImageView secondaryIcon;
    public TextView subtitleText;
    public LinearLayout namesContainer;
    public MaterialButton okButton;
    public ImageView animationImage;
    public MaterialCardView namesSection;
    public TextView titleText;
    public LinearLayout totalSection;
    public TextView totalText;

    /**
     * Fills statusIcon through nameRow, while missingText through totalText stay null.
     */
    public DivideSuccessBinding(ConstraintLayout root, ImageView statusIcon, TextView statusLabel, ImageView accentIcon, TextView accentLabel, TextView counterpartName, MaterialButton button, ImageView image, MaterialCardView detailsCard, TextView title, LinearLayout amountRow, TextView amountText, LinearLayout nameRow) {
        this.root = root;
        this.statusIcon = statusIcon;
        this.statusLabel = statusLabel;
        this.accentIcon = accentIcon;
        this.accentLabel = accentLabel;
        this.counterpartName = counterpartName;
        this.button = button;
        this.image = image;
        this.detailsCard = detailsCard;
        this.title = title;
        this.amountRow = amountRow;
        this.amountText = amountText;
        this.nameRow = nameRow;
    }

    /**
     * Fills missingText through totalText, while statusIcon through nameRow stay null. root is set
     * by either constructor.
     */
    public DivideSuccessBinding(ConstraintLayout root, TextView missingText, ImageView primaryIcon, TextView messageText, ImageView secondaryIcon, TextView subtitleText, LinearLayout namesContainer, MaterialButton okButton, ImageView animationImage, MaterialCardView namesSection, TextView titleText, LinearLayout totalSection, TextView totalText) {
        this.root = root;
        this.missingText = missingText;
        this.primaryIcon = primaryIcon;
        this.messageText = messageText;
        this.secondaryIcon = secondaryIcon;
        this.subtitleText = subtitleText;
        this.namesContainer = namesContainer;
        this.okButton = okButton;
        this.animationImage = animationImage;
        this.namesSection = namesSection;
        this.titleText = titleText;
        this.totalSection = totalSection;
        this.totalText = totalText;
    }

    /**
     * Returns the root set by whichever constructor ran.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
