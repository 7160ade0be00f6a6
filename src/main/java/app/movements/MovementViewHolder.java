/*
 * Holds the views of one movement row for a RecyclerView. The constructor passes the binding's
 * root to the base ViewHolder and copies the title, amount, icon, date, description, status and
 * logo views out of the binding into final fields, so callers can set them directly. It also keeps
 * a reference to the adapter that created it.
 */
package app.movements;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalbetro.smac_card.databinding.MovementItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MovementViewHolder extends RecyclerView.ViewHolder {

    public final MovementListAdapter adapter;
    public final ImageView iconView;
    public final ImageView logoView;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView descriptionText;
    public final TextView statusText;
    public final TextView titleText;

    public MovementViewHolder(MovementListAdapter movementListAdapter, MovementItemBinding movementItemBinding) {
        super(movementItemBinding.root);
        this.adapter = movementListAdapter;

        this.titleText = movementItemBinding.title;
        this.amountText = movementItemBinding.amount;
        this.iconView = movementItemBinding.icon;
        this.dateText = movementItemBinding.date;
        this.descriptionText = movementItemBinding.description;
        this.statusText = movementItemBinding.status;
        this.logoView = movementItemBinding.logo;
    }
}
