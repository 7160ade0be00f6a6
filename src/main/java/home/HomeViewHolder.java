/*
 * Holds the card, icon and title views of one menu item, plus its adapter so binding can read the
 * adapter's recorded parent width.
 */
package home;

import databinding.MenuItemBinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView card;
    public final TextView title;
    public final ImageView icon;
    public final HomeAdapter adapter;
    /**
     * Width subtracted from the parent width before HomeAdapter splits the rest across three
     * cards.
     */
    public final int reservedWidth = 88;

    public HomeViewHolder(HomeAdapter adapter, MenuItemBinding viewBinding) {
        super(viewBinding.root);
        this.adapter = adapter;
        card = viewBinding.card;
        title = viewBinding.title;
        icon = viewBinding.icon;
    }
}
