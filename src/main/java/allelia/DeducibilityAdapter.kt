/*
 * Shows one row per Deducibility in the items list, filled by onBindViewHolder from the
 * deducibility_item layout. The row's colour comes from DeducibilityType and the amount is
 * formatted as Italian currency. Taps go to the fragment field, which the owner must set for taps
 * to do anything.
 */
package allelia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.allelia.AlleliaFragment
import com.dalbetro.smac_card.network.response.Deducibility
import com.dalbetro.smac_card.network.response.DeducibilityType
import java.text.NumberFormat
import java.util.Locale

/**
 * The yearly totals by deducibility group: colour (as the pie slice), group and amount. A tap
 * opens the group's movements of that year (AlleliaFragment.openTransactions).
 */
class DeducibilityAdapter : RecyclerView.Adapter<DeducibilityAdapter.Holder>() {
    /**
     * Nullable. While it is null, rows still bind but taps are ignored.
     */
    @JvmField
    var fragment: AlleliaFragment? = null

    /**
     * Setting this does not refresh the list. The caller must notify the adapter afterwards, as
     * AlleliaLambda does.
     */
    var items: List<Deducibility> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        // Throws at holder creation if the layout lacks any of these ids.
        val color: View = view.findViewById<View>(R.id.deducibility_color)!!
        val group: TextView = view.findViewById<TextView>(R.id.deducibility_group)!!
        val amount: TextView = view.findViewById<TextView>(R.id.deducibility_amount)!!
    }

    /**
     * The parent is passed only for layout parameters. attachToRoot is false because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.deducibility_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // The colour is looked up through DeducibilityType.fromId, so a row and its pie slice
        // match as long as both use this mapping.
        holder.color.setBackgroundColor(DeducibilityType.fromId(item.id).color)
        holder.group.text = item.gruppo
        // For example, 1234.5 becomes "1.234,50 €": a dot groups the thousands, a comma marks the
        // decimals, and the euro sign comes after the number.
        holder.amount.text = NumberFormat.getCurrencyInstance(Locale.ITALY).format(item.importo.toDouble())
        // The listener captures this position's item. Rebinding the holder for another position
        // replaces it.
        holder.itemView.setOnClickListener { fragment?.openTransactions(item) }
    }
}
