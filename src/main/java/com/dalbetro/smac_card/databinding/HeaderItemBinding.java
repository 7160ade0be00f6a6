/*
 * Wraps the month header row so callers reach its title through a typed field. inflate is the only
 * way to build one, and it throws a NullPointerException naming header_title if the layout lacks
 * that view.
 */
package com.dalbetro.smac_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dalbetro.smac_card.R;

/** Binding of a month header row of the movements list (header_item). */
public final class HeaderItemBinding {
    public final ConstraintLayout root;
    public final TextView title;

    private HeaderItemBinding(ConstraintLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    public static HeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated against parent without attaching, so it still gets the parent's
        // layout params and the row itself is returned; attaching happens by hand just below.
        View view = inflater.inflate(R.layout.header_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        TextView title = ViewBindings.findChildViewById(view, R.id.header_title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.header_title)));
        }
        // The layout's root has to be a ConstraintLayout, or this cast throws ClassCastException.
        return new HeaderItemBinding((ConstraintLayout) view, title);
    }
}
