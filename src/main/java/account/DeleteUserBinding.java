/*
 * Holds the delete-account screen's views and an int tag in final fields, all fixed by the
 * constructor. getRoot hands the root layout to whoever shows the screen.
 */
package account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the delete-account layout (fragment_delete_user); tag is the layout's number in the merged class. */
public final class DeleteUserBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final ImageView loadingImage;
    /**
     * loadingLayout and loadingImage are kept apart from root. A loading state can therefore be
     * shown or hidden on its own, without touching the back and action buttons.
     */
    public final ConstraintLayout loadingLayout;
    public final Button actionButton;
    public final int tag;

    public DeleteUserBinding(ConstraintLayout root, ImageButton backButton, ImageView loadingImage, ConstraintLayout loadingLayout,
            Button actionButton, int tag) {
        this.root = root;
        this.backButton = backButton;
        this.loadingImage = loadingImage;
        this.loadingLayout = loadingLayout;
        this.actionButton = actionButton;
        this.tag = tag;
    }

    /**
     * Returns the same object as the root field, typed as View.
     */
    public View getRoot() {
        return root;
    }
}
