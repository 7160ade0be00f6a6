/*
 * Holds the profile menu's views in final fields set by the constructor. A plain number, tag, is
 * stored alongside them.
 */
package bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the profile menu layout (fragment_profile); tag is the layout's number in the merged class. */
public final class ProfileBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final ImageView loader;
    public final ConstraintLayout loaderBackground;
    public final TextView nameText;
    public final RecyclerView recyclerView;
    public final TextView smacIdText;
    /**
     * tag is only stored; nothing in this class reads it.
     */
    public final int tag;

    public ProfileBinding(ConstraintLayout root, ImageButton backButton, ImageView loader, ConstraintLayout loaderBackground,
            TextView nameText, RecyclerView recyclerView, TextView smacIdText, int tag) {
        this.root = root;
        this.backButton = backButton;
        this.loader = loader;
        this.loaderBackground = loaderBackground;
        this.nameText = nameText;
        this.recyclerView = recyclerView;
        this.smacIdText = smacIdText;
        this.tag = tag;
    }

    /**
     * The declared return type is View, so callers lose the ConstraintLayout type unless they
     * cast.
     */
    public View getRoot() {
        return root;
    }
}
