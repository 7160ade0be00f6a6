/*
 * Caches the card, title and icon views of one inflated menu item, along with the adapter that
 * created it, so MenuAdapter can bind an item without looking views up again.
 */
package app.navigation2;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import databinding.MenuItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class MenuViewHolder extends RecyclerView.ViewHolder {

    public final MenuAdapter adapter;
    public final MaterialCardView cardView;
    public final TextView titleView;
    public final ImageView iconView;

    public MenuViewHolder(MenuAdapter adapter, MenuItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        titleView = binding.title;
        iconView = binding.icon;
        cardView = binding.card;
    }
}
