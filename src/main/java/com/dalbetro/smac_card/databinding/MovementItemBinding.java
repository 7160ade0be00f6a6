/*
 * Binds one movement row's eight views to typed fields. inflate always builds a movement_item row
 * and passes it to bind, and bind can wrap a row from any layout that has all seven child ids.
 * bind looks up each id once and throws on the first one missing, so a binding with an unset field
 * is never returned.
 */
package com.dalbetro.smac_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dalbetro.smac_card.R;

/**
 * Binding of a movement row (movement_item, movement_item_alt and movement_item_summary share the
 * ids). The adapter uses the fields under shuffled names: title shows the date, amount the shop,
 * date the operation label, description the amount, status the discount.
 */
public final class MovementItemBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView amount;
    public final ImageView icon;
    public final TextView date;
    public final TextView description;
    public final TextView status;
    public final ImageView logo;

    private MovementItemBinding(ConstraintLayout root, TextView title, TextView amount, ImageView icon,
            TextView date, TextView description, TextView status, ImageView logo) {
        this.root = root;
        this.title = title;
        this.amount = amount;
        this.icon = icon;
        this.date = date;
        this.description = description;
        this.status = status;
        this.logo = logo;
    }

    public static MovementItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.movement_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MovementItemBinding bind(View view) {
        // The order of ids is the order of the constructor arguments below. For example, index 3
        // (movement_label) lands in the field date, and index 4 (movement_amount) lands in
        // description.
        int[] ids = {R.id.movement_title, R.id.movement_shop, R.id.movement_icon, R.id.movement_label,
                R.id.movement_amount, R.id.movement_discount, R.id.movement_logo};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The ids are checked in array order, and the first absent one ends the lookup with
            // its resource name in the message.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast must match the widget type in the layout, or a ClassCastException is thrown.
        return new MovementItemBinding((ConstraintLayout) view, (TextView) views[0], (TextView) views[1],
                (ImageView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (ImageView) views[6]);
    }
}
