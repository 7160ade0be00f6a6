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
        switch (item.ordinal()) {
            case 0:
                titleResId = 2132017525;
                break;
            case 1:
                titleResId = 2132017391;
                break;
            case 2:
                titleResId = 2132017534;
                break;
            case 3:
                titleResId = 2132017204;
                break;
            case 4:
                titleResId = 2132017607;
                break;
            case 5:
                titleResId = 2132017263;
                break;
            case 6:
                titleResId = 2132017372;
                break;
            case 7:
                titleResId = 2132017275;
                break;
            case 8:
                titleResId = 2132017315;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        titleView.setText(titleResId);

        ImageView iconView = holder.iconView;
        int iconResId;
        switch (item.ordinal()) {
            case 0:
                iconResId = 2131231071;
                break;
            case 1:
                iconResId = 2131231047;
                break;
            case 2:
                iconResId = 2131231070;
                break;
            case 3:
                iconResId = 2131231008;
                break;
            case 4:
                iconResId = 2131231048;
                break;
            case 5:
                iconResId = 2131231025;
                break;
            case 6:
                iconResId = 2131231046;
                break;
            case 7:
                iconResId = 2131231092;
                break;
            case 8:
                iconResId = 2131231032;
                break;
            default:
                throw new NoWhenBranchMatchedException();

        }
        iconView.setImageResource(iconResId);

        // set card background color
        if (item == MenuItem.LOGOUT) {
            cardView.setCardBackgroundColor(itemView.getContext().getColor(2131100452));
        } else {
            cardView.setCardBackgroundColor(itemView.getContext().getColor(2131100455));
        }

        MenuAdapter adapter = holder.adapter;
        // A new listener is built on every bind so a recycled holder always carries its current
        // item.
        cardView.setOnClickListener(new MerchantClickListener(adapter, 5, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is passed only for layout params; attachToRoot is false because the list
        // attaches the view itself.
        View inflate = inflater.inflate(2131558550, parent, false);

        // i tracks the id being checked, so the exception names the first missing view.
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
        String str = "Missing required view with ID: ";
        String rName = inflate.getResources().getResourceName(i);
        throw new NullPointerException(str.concat(rName));
    }
}
