/*
 * Binds a list of MenuItem values to profile menu cards in a RecyclerView. onCreateViewHolder
 * inflates menu_item_profile, checks that every view the binding needs exists and wraps them in a
 * MenuViewHolder. onBindViewHolder then picks a title string and an icon by the item's ordinal,
 * colours the card and installs a MerchantClickListener that carries the item. The public field
 * items must be set before RecyclerView asks for the count, because getItemCount reads it
 * directly.
 */
package app.navigation2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.profile.ProfileFragment;

import app.allelia.MerchantClickListener;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import databinding.MenuItemBinding;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class MenuAdapter extends RecyclerView.Adapter {

    public ProfileFragment fragment;
    /**
     * Untyped list: onBindViewHolder casts each element to MenuItem, so an element of any other
     * type fails there with a ClassCastException.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MenuViewHolder holder = (MenuViewHolder) viewHolder;
        MenuItem item = (MenuItem) items.get(position);
        View itemView = holder.itemView;
        MaterialCardView cardView = holder.cardView;

        TextView titleView = holder.titleView;
        int titleResId;
        // Case numbers are MenuItem ordinals, so they depend on the enum's declaration order.
        // Reordering the constants swaps titles, and a constant with ordinal 9 or more reaches the
        // default and throws.
        switch (item.ordinal()) {
            case 0:
                titleResId = R.string.menu_profile;
                break;
            case 1:
                titleResId = R.string.menu_password;
                break;
            case 2:
                titleResId = R.string.menu_privacy;
                break;
            case 3:
                titleResId = R.string.menu_block;
                break;
            case 4:
                titleResId = R.string.menu_unlock;
                break;
            case 5:
                titleResId = R.string.menu_contacts;
                break;
            case 6:
                titleResId = R.string.menu_logout;
                break;
            case 7:
                titleResId = R.string.menu_delete_user;
                break;
            case 8:
                titleResId = R.string.menu_fingerprint;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        titleView.setText(titleResId);

        ImageView iconView = holder.iconView;
        int iconResId;
        // Uses the same ordinal order as the title switch, and the two must change together or a
        // card shows one item's title with another item's icon.
        switch (item.ordinal()) {
            case 0:
                iconResId = R.drawable.ic_menu_profile;
                break;
            case 1:
                iconResId = R.drawable.ic_menu_password;
                break;
            case 2:
                iconResId = R.drawable.ic_menu_privacy;
                break;
            case 3:
                iconResId = R.drawable.ic_menu_block;
                break;
            case 4:
                iconResId = R.drawable.ic_menu_unlock;
                break;
            case 5:
                iconResId = R.drawable.ic_menu_contacts;
                break;
            case 6:
                iconResId = R.drawable.ic_menu_logout;
                break;
            case 7:
                iconResId = R.drawable.ic_menu_delete;
                break;
            case 8:
                iconResId = R.drawable.ic_menu_fingerprint;
                break;
            default:
                throw new NoWhenBranchMatchedException();

        }
        iconView.setImageResource(iconResId);

        // set card background color
        if (item == MenuItem.LOGOUT) {
            cardView.setCardBackgroundColor(itemView.getContext().getColor(R.color.p2p_success_background));
        } else {
            cardView.setCardBackgroundColor(itemView.getContext().getColor(R.color.filter_default_background));
        }

        MenuAdapter adapter = holder.adapter;
        // A new listener is set on each bind, so the card always reports the item now bound to it
        // rather than the one it showed before recycling. The 5 is passed to the listener as its
        // action code.
        cardView.setOnClickListener(new MerchantClickListener(adapter, 5, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches item views itself.
        View inflate = inflater.inflate(R.layout.menu_item_profile, parent, false);

        // i always holds the ID being checked, so the exception below names the first missing
        // view. For example, if card is found but end_icon is absent, i is R.id.end_icon.
        int i = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.card);
        if (card != null) {
            i = R.id.end_icon;
            // end_icon must be present; the binding keeps it too.
            ImageView endIcon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.end_icon);
            if (endIcon != null) {
                i = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
                if (icon != null) {
                    i = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                    if (title != null) {
                        MenuItemBinding binding = new MenuItemBinding((ConstraintLayout) inflate, card, icon, title, endIcon);
                        return new MenuViewHolder(this, binding);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message carries the full resource name
        // of that ID.
        String str = "Missing required view with ID: ";
        String rName = inflate.getResources().getResourceName(i);
        throw new NullPointerException(str.concat(rName));
    }
}
