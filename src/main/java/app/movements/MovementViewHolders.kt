/*
 * Holds the row holders of the movements list plus a colour helper. The header holder and three of
 * the movement holders only keep views from their bindings for MovementListAdapter to fill. The
 * pending holder binds itself from a DataMovement.PendingItem: its bind reads VisibilityToggle to
 * mask amounts, formats money as Italian currency, and chooses colour, icon and date label from
 * the product type decoded from tipoProdotto.
 */
package app.movements

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.auth2.capitalizeWords
import app.ui.VisibilityToggle
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.databinding.HeaderItemBinding
import com.dalbetro.smac_card.databinding.MovementItemBinding
import com.dalbetro.smac_card.network.response.DataMovement
import com.dalbetro.smac_card.network.response.EnquiryProductType
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Sets the text colour of [textView] (a row's amount) from a colour resource. */
fun View.setColor(@ColorRes color: Int, textView: TextView) {
    // Only textView changes; the receiver just supplies the context that resolves the colour.
    textView.setTextColor(ContextCompat.getColor(context, color))
}

/** A month (or "today") header row. */
class HeaderViewHolder(binding: HeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val titleText: TextView = binding.title
}

/** A row alone under its header (movement_item). The field names follow MovementViewHolder. */
class MovementItemViewHolder(val adapter: MovementListAdapter, binding: MovementItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val titleText: TextView = binding.title
    val amountText: TextView = binding.amount
    val iconView: ImageView = binding.icon
    val dateText: TextView = binding.date
    val descriptionText: TextView = binding.description
    val statusText: TextView = binding.status
    val logoView: ImageView = binding.logo
}

/** The last row before the next header (movement_item_summary). */
class SummaryMovementItemViewHolder(val adapter: MovementListAdapter, binding: MovementItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val titleText: TextView = binding.title
    val amountText: TextView = binding.amount
    val iconView: ImageView = binding.icon
    val dateText: TextView = binding.date
    val descriptionText: TextView = binding.description
    val statusText: TextView = binding.status
    val logoView: ImageView = binding.logo
}

/** A row in the middle of a group (movement_item); pending items bind themselves here. */
class PendingItemViewHolder(val adapter: MovementListAdapter, binding: MovementItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val titleText: TextView = binding.title
    val amountText: TextView = binding.amount
    val iconView: ImageView = binding.icon
    val dateText: TextView = binding.date
    val descriptionText: TextView = binding.description
    val statusText: TextView = binding.status
    val logoView: ImageView = binding.logo

    /** Same steps as the adapter's pending branches: amounts in cents, a missing amount counts as 0. */
    fun bind(item: DataMovement.PendingItem) {
        // A toggle that has no value yet counts as not hidden.
        val hidden = VisibilityToggle.toggledAlias.value ?: false
        val currency = NumberFormat.getCurrencyInstance(Locale.ITALY)
        // Title, date and status are cleared because holders are recycled; each is set again below
        // only when its data exists.
        titleText.text = null
        dateText.text = null
        statusText.text = null
        // The merchant name goes into amountText, and the signed amount goes into descriptionText
        // further down.
        amountText.text = item.pending.merchantData?.merchantName?.capitalizeWords()
        // A value of 1250 becomes 12.5, shown as 12,50 €; a missing txReq or amount gives 0.0.
        val amount = (item.pending.txReq?.amount?.value ?: 0) / 100.0
        val type = EnquiryProductType.fromCode(item.pending.tipoProdotto)
        // Reset to the default colour first so a recycled row does not keep red or green.
        itemView.setColor(R.color.default_color, descriptionText)
        val shown = when (type) {
            EnquiryProductType.PAGAMENTO, EnquiryProductType.PEERTOPEEROUT -> {
                itemView.setColor(R.color.red, descriptionText)
                // Outgoing payments are negated, so 1250 shows as -12,50 €.
                0.0 - amount
            }
            EnquiryProductType.PEERTOPEERIN -> {
                itemView.setColor(R.color.green, descriptionText)
                amount
            }
            else -> amount
        }
        descriptionText.text = if (hidden) "****" else currency.format(shown)
        // The recharge is also in cents; the status line is shown only when it is non-zero, but
        // its text is set either way.
        item.pending.ricarica?.let {
            val recharge = it.toDouble() / 100.0
            statusText.visibility = if (recharge != 0.0) View.VISIBLE else View.GONE
            statusText.text = if (hidden) "****" else currency.format(recharge)
        }
        // txDt must match yyyy-MM-dd HH:mm:ss.SSS; a parse failure leaves the title empty instead
        // of throwing.
        item.pending.txReq?.txDt?.let {
            (try { SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).parse(it) } catch (e: ParseException) { null })?.let { date ->
                titleText.text = SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.getDefault()).format(date).capitalizeWords()
            }
        }
        iconView.setImageResource(
            when (type) {
                EnquiryProductType.RICARICA -> R.drawable.deaf
                EnquiryProductType.PAGAMENTO -> R.drawable.receipt_spending
                EnquiryProductType.PEERTOPEEROUT, EnquiryProductType.PEERTOPEERIN -> R.drawable.p2p
                else -> R.drawable.receipt
            }
        )
        // Only peer-to-peer types fill the date line, with a sent or received label.
        if (type == EnquiryProductType.PEERTOPEEROUT) dateText.setText(R.string.payment_sent)
        if (type == EnquiryProductType.PEERTOPEERIN) dateText.setText(R.string.payment_received)
        // The logo is shown for every pending row.
        logoView.visibility = View.VISIBLE
    }
}
