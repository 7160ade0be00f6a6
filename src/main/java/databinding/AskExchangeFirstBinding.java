/*
 * Holds the views of the money request amount screen, each set once through the constructor. The
 * fields stay public and mutable, and getRoot returns the top layout that hosts the screen.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** Binding of the money request amount screen (0x7f0d0045). */
public final class AskExchangeFirstBinding {
    public ConstraintLayout root;
    public MaterialCardView card;
    public EditText askEditText;
    public MaterialButton cancelButton;
    public MaterialButton confirmButton;
    public MaterialButton backButton;
    public ImageView progressImage;
    public ConstraintLayout progressContainer;

    /**
     * Each argument is assigned as given; nothing is checked, so a null passed in stays null in
     * its field.
     */
    public AskExchangeFirstBinding(ConstraintLayout root, MaterialCardView card, EditText askEditText, MaterialButton cancelButton, MaterialButton confirmButton, MaterialButton backButton, ImageView progressImage, ConstraintLayout progressContainer) {
        this.root = root;
        this.card = card;
        this.askEditText = askEditText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.backButton = backButton;
        this.progressImage = progressImage;
        this.progressContainer = progressContainer;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
