/*
 * Holds the bill split screen's views, set once by the constructor. The fields are public and not
 * final, so any code can replace a view after construction.
 */
package binding;

import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** Binding of the bill split screen (0x7f0d0054). */
public final class DivideBinding {
    public ConstraintLayout root;
    public MaterialCardView firstCard;
    public EditText askEditText;
    public MaterialButton firstButton;
    public ImageView logoImage;
    public MaterialButton secondButton;
    public MaterialButton thirdButton;
    public MaterialCardView secondCard;
    public EditText peopleEditText;

    /**
     * Parameters map one to one onto the fields in order. There are three MaterialButtons, two
     * EditTexts and two cards, so swapped arguments of the same type still compile and wire the
     * wrong widgets.
     */
    public DivideBinding(ConstraintLayout root, MaterialCardView firstCard, EditText askEditText, MaterialButton firstButton, ImageView logoImage, MaterialButton secondButton, MaterialButton thirdButton, MaterialCardView secondCard, EditText peopleEditText) {
        this.root = root;
        this.firstCard = firstCard;
        this.askEditText = askEditText;
        this.firstButton = firstButton;
        this.logoImage = logoImage;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.secondCard = secondCard;
        this.peopleEditText = peopleEditText;
    }

    /**
     * Returns the stored root, the view a fragment hands back as its content.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
