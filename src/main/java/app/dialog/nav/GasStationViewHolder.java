package app.dialog.nav;

import D.l_2;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.events.ItemAdapter;

import g1.X_2;

public final class GasStationViewHolder extends X_2 {

    public final ItemAdapter adapter;

    public final CardView card;

    public final ConstraintLayout container;

    public final TextView primaryText;

    public final TextView secondaryText;

    /**
     * Child views are taken from the binding once, here, so binding a row needs no further
     * lookups. The binding's root becomes the item view.
     */
    public GasStationViewHolder(ItemAdapter itemAdapter, l_2 itemBinding) {
        super((ConstraintLayout) itemBinding.Z);
        this.adapter = itemAdapter;
        this.container = (ConstraintLayout) itemBinding.c0;
        this.primaryText = (TextView) itemBinding.d0;
        this.secondaryText = (TextView) itemBinding.b0;
        this.card = (CardView) itemBinding.Y;
    }
}
