/*
 * Holds the views of one merchant row, read once from a MerchantItemBinding whose root becomes the
 * item view, along with the ItemAdapter passed in, so row code can fill a row without looking
 * views up again.
 */
package app.store;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.binding.MerchantItemBinding;
import app.events.ItemAdapter;

import androidx.recyclerview.widget.RecyclerView;

public final class MerchantViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final TextView nameView;
    public final TextView addressView;
    public final TextView categoryText;
    public final TextView discountLabel;
    public final TextView discountText;
    public final ImageView logoView;
    public final MaterialCardView cardView;

    /**
     * The binding must already be inflated, since its root is passed to the superclass as the row
     * view and every field is read from it here.
     */
    public MerchantViewHolder(final ItemAdapter adapter, final MerchantItemBinding binding) {
        super((ConstraintLayout)binding.root);
        this.adapter = adapter;
        this.nameView = (TextView)binding.nameView;
        this.addressView = (TextView)binding.addressView;
        this.categoryText = (TextView)binding.categoryText;
        this.discountLabel = (TextView)binding.discountLabel;
        this.discountText = (TextView)binding.discountText;
        this.logoView = (ImageView)binding.logoView;
        this.cardView = (MaterialCardView)binding.cardView;
    }
}
