package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/** Binding of a card of a button row or menu (menu_item, and the profile menu's row with its end icon). */
public final class MenuItemBinding {
    public final ConstraintLayout root;
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView title;
    public final ImageView endIcon;

    public MenuItemBinding(ConstraintLayout root, MaterialCardView card, ImageView icon, TextView title) {
        this(root, card, icon, title, null);
    }

    public MenuItemBinding(ConstraintLayout root, MaterialCardView card, ImageView icon, TextView title, ImageView endIcon) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.title = title;
        this.endIcon = endIcon;
    }

    public View getRoot() {
        return root;
    }
}
