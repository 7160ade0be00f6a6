/*
 * Shows the home ButtonHome entries as cards in a RecyclerView. onCreateViewHolder records the
 * parent's measured width and binds the menu_item layout by hand. onBindViewHolder sizes each card
 * from that width, fills its title and icon from the button, and attaches a click listener that
 * carries the button.
 */
package home;

import androidx.viewbinding.ViewBindings;
import databinding.MenuItemBinding;
import app.allelia.MerchantClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.main.ButtonHome;
import com.dalbetro.smac_card.fragments.main.HomeFragment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class HomeAdapter extends RecyclerView.Adapter {
    public ArrayList buttons;
    public HomeFragment fragment;
    public int parentWidth;

    /**
     * buttons must be assigned before the adapter is attached, since the count reads it directly.
     */
    @Override
    public int getItemCount() {
        return buttons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeViewHolder vh = (HomeViewHolder) holder;
        ButtonHome buttonHome = (ButtonHome) buttons.get(position);
        // Three cards share the row width left after the reserved margins
        int width = (vh.adapter.parentWidth - vh.reservedWidth) / 3 - 16;
        // The card's existing params object is changed in place rather than replaced.
        ViewGroup.LayoutParams layoutParams = vh.card.getLayoutParams();
        layoutParams.width = width;
        vh.title.setText(buttonHome.getTitle());
        vh.icon.setImageResource(buttonHome.getIcon());
        vh.card.setOnClickListener(new MerchantClickListener(vh.adapter, 2, buttonHome));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // parentWidth is refreshed each time a holder is created, and bindings read it through the
        // holder's adapter. Every binding therefore uses the width seen when the latest holder was
        // made.
        this.parentWidth = parent.getMeasuredWidth();
        parent.getHeight();
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.menu_item, parent, false);
        // id always names the view currently being looked up, in the order card, icon, title. When
        // a lookup returns null, the exception below names that first missing view.
        int id = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (card != null) {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    MenuItemBinding binding = new MenuItemBinding((ConstraintLayout) view, card, icon, title);
                    return new HomeViewHolder(this, binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
