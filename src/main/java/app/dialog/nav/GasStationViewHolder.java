/*
 * Holds the views of one station row, taken once from the row binding, so the adapter can fill the
 * two text fields and style the card and container without looking the views up again. It also
 * keeps the adapter passed in.
 */
package app.dialog.nav;

import D.InsertTypeAndStationRowBinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.events.ItemAdapter;

import androidx.recyclerview.widget.RecyclerView;

public final class GasStationViewHolder extends RecyclerView.ViewHolder {

    public final ItemAdapter adapter;

    public final CardView card;

    public final ConstraintLayout container;

    public final TextView primaryText;

    public final TextView secondaryText;

    public GasStationViewHolder(ItemAdapter itemAdapter, InsertTypeAndStationRowBinding itemBinding) {
        // The binding's root becomes this holder's itemView, so the row layout must have a
        // ConstraintLayout root.
        super((ConstraintLayout) itemBinding.root);
        this.adapter = itemAdapter;
        // The casts require the binding fields to have exactly these view types. A different
        // layout type fails with ClassCastException when the holder is built.
        this.container = (ConstraintLayout) itemBinding.container;
        this.primaryText = (TextView) itemBinding.nameText;
        this.secondaryText = (TextView) itemBinding.addressText;
        this.card = (CardView) itemBinding.card;
    }
}
