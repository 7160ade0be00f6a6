/*
 * Holds the four views of the message dialog layout, each set once by the constructor in a final
 * public field, so the dialog's code reads them directly. There is no getRoot, so callers use root
 * itself.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of generic_dialog_fragment: button (primaryButton), icon (tertiaryView), text (secondaryView). */
public final class GenericDialogBinding {
    public final ConstraintLayout root;
    public final Button primaryButton;
    public final ImageView tertiaryView;
    public final TextView secondaryView;

    public GenericDialogBinding(ConstraintLayout root, Button primaryButton, ImageView tertiaryView, TextView secondaryView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
    }
}
