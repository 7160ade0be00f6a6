/*
 * Feeds a RecyclerView from a flat list of DataMovement entries, where Header rows split the list
 * into runs of booked movements and pending transactions. For each non-header row, getItemViewType
 * asks resolveViewType where the row sits in its run: alone, first, last or in the middle.
 * onCreateViewHolder then inflates the matching layout and holder class, and onBindViewHolder
 * recomputes the same type and casts the holder back. Binding turns amounts, discounts, product
 * codes and timestamps into signed euro text, colours, icons and labels, and shows asterisks
 * instead of money while the shared VisibilityToggle value is true. The public movements list is
 * the only state; callers fill it and must not change it between layout and binding.
 */
package app.movements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth2.capitalizeWords
import app.ui.VisibilityToggle
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.databinding.HeaderItemBinding
import com.dalbetro.smac_card.databinding.MovementItemBinding
import com.dalbetro.smac_card.network.response.DataMovement
import com.dalbetro.smac_card.network.response.EnquiryProductType
import com.dalbetro.smac_card.network.response.MovementType
import com.dalbetro.smac_card.network.response.ProductType
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The holder type is the base RecyclerView.ViewHolder because five holder classes come out of
 * onCreateViewHolder. Each bind branch casts back to the class that onCreateViewHolder made for
 * the same view type.
 */
class MovementListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These keys are shared by getItemViewType, onCreateViewHolder and the bind branches. They
     * only need to differ from each other, and changing a value is harmless as long as every
     * method keeps referring to the field.
     */
    private val headerViewType = 9999
    private val altItemViewType = 301
    private val compactItemViewType = 302
    private val summaryItemViewType = 303
    private val itemViewType = 305

    /**
     * Callers fill this list directly, and nothing in this class changes it or signals a change.
     * Every edit must be followed by the matching notify call before the next layout; otherwise
     * resolveViewType can see different neighbours at bind time than at create time, and a holder
     * cast throws ClassCastException.
     */
    @JvmField val movements = ArrayList<DataMovement>()

    /**
     * Every timestamp is shown in this format: day, full month name in the device language, year,
     * then 24-hour time. Callers pass the result through capitalizeWords afterwards.
     */
    private val displayDateFormat = SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.getDefault())

    // Formatters to parse server date-time strings (API format)
    private val isoDateTimeFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Only pending txDt values are parsed with this format. They must carry a three-digit
     * millisecond part after a dot; a string that ends at the seconds throws ParseException, which
     * the bind code turns into an empty title.
     */
    private val isoDateTimeMillisFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
    /**
     * Builds a new euro formatter on every call, fixed at two decimals with Italian separators. So
     * 12.5 prints as 12,50 with the euro symbol, and -12.5 gets a minus sign.
     */
    private fun currencyFormat() =
        NumberFormat.getCurrencyInstance(Locale.ITALY).apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }

    /**
     * Italian number format used only as the fallback parser for ImportoTotale when the comma swap
     * fails. Here '.' groups thousands and ',' marks decimals, so the original text 1.234,56
     * parses to 1234.56.
     */
    private fun decimalFormat() =
        NumberFormat.getInstance(Locale.ITALY).apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }

    /**
     * There is one row per list entry, headers included, so RecyclerView positions are direct
     * indices into movements.
     */
    override fun getItemCount() = movements.size

    /**
     * Headers get a fixed type. Booked and pending items are both typed only by their neighbours,
     * so a booked item and a pending item in the same slot of a run share a layout and a holder
     * class.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = movements[position]) {
            is DataMovement.Header -> headerViewType // Header gets a unique type
            is DataMovement.MovementItem -> {
                resolveViewType(position)
            }
            is DataMovement.PendingItem -> {
                resolveViewType(position)
            }
        }
    }

    /**
     * Classifies a non-header row by looking one index back and one forward. It reads
     * movements[position - 1] without a guard, so every row passed in needs an entry before it:
     * the list must start with a Header, and an item at index 0 throws IndexOutOfBoundsException.
     * Example: for [Header, A, B, C, Header, D], A gets altItemViewType, B gets
     * compactItemViewType, C gets summaryItemViewType, and D, alone at the end, gets itemViewType.
     */
    private fun resolveViewType(position: Int): Int {
        // Branch order matters: a row alone in its run also passes both one-sided tests, so the
        // alone test must come first. The size check runs before movements[position + 1], so the
        // last row never reads past the end of the list.
        return when {
            // Movimento entre intestatario e prossimo intestatario → itemViewType
            movements[position - 1] is DataMovement.Header &&
                    (movements.size == position + 1 || movements[position + 1] is DataMovement.Header) -> {
                itemViewType
            }

            // Movimento primo dopo intestatario → altItemViewType
            movements[position - 1] is DataMovement.Header -> {
                altItemViewType
            }

            // Movimento prima dell’intestatario → summaryItemViewType
            movements.size == position + 1 || movements[position + 1] is DataMovement.Header -> {
                summaryItemViewType
            }

            // Movimento in mezzo alla lista → compactItemViewType
            else -> {
                compactItemViewType
            }
        }
    }

    /**
     * The alt, item and summary layouts are inflated by resource id and then wrapped with
     * MovementItemBinding.bind. Each of those layouts must therefore contain every view that
     * binding declares, or bind throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) { // Use viewType here
            headerViewType -> {
                HeaderViewHolder(HeaderItemBinding.inflate(inflater, parent, false))
            }
            altItemViewType -> {
                // First row after a header: movement_item_alt inside a MovementViewHolder.
                MovementViewHolder(this, MovementItemBinding.bind(inflater.inflate(R.layout.movement_item_alt, parent, false)))
            }

            itemViewType -> {
                // Row alone between two headers, or between a header and the end: movement_item
                // inside a MovementItemViewHolder.
                MovementItemViewHolder(this, MovementItemBinding.bind(inflater.inflate(R.layout.movement_item, parent, false)))
            }

            summaryItemViewType -> {
                // Last row of a run: movement_item_summary inside a SummaryMovementItemViewHolder.
                SummaryMovementItemViewHolder(this, MovementItemBinding.bind(inflater.inflate(R.layout.movement_item_summary, parent, false)))
            }


            // Middle rows use the generated inflate, which loads the binding's own layout, with a
            // PendingItemViewHolder for both booked and pending items. The else branch builds the
            // same holder for any unrecognised type.
            compactItemViewType -> {
                PendingItemViewHolder(this, MovementItemBinding.inflate(inflater, parent, false)
                )
            }

            else -> {
                PendingItemViewHolder(this, MovementItemBinding.inflate(inflater, parent, false)
                )
            }
        }
    }

    /**
     * Instead of asking the holder, this recomputes each row's type with resolveViewType and then
     * casts. The casts hold only while movements is unchanged since getItemViewType ran for this
     * position. Fields that a branch writes on only some paths keep what the reused holder showed
     * before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { // Use RecyclerView.ViewHolder as general type for holder
        when (val item = movements[position]) {
            is DataMovement.Header -> {
                // Only the first character of the title is uppercased, and the rest is left as the
                // server sent it. For example, a title starting with a lowercase letter gains a
                // capital and nothing else changes.
                val headerHolder = holder as HeaderViewHolder
                val headerItem = movements[position] as DataMovement.Header
                // Capitalize the first letter
                headerHolder.titleText.text = headerItem.title
                    .replaceFirstChar { it.uppercase() }
            }
            is DataMovement.MovementItem -> {
                // The four booked-item branches repeat the same steps on different holder classes:
                // amount, sign and colour, discount, date, icon, then label. The first branch's
                // fallback chain tries the Italian parse twice, while the other branches try it
                // once. A change to one branch usually has to be copied to the other three.
                if (resolveViewType(position) == itemViewType) {
                    val movementHolder = holder as MovementItemViewHolder
                    val movementItem = movements[position] as DataMovement.MovementItem

                    // Reset state (to handle RecyclerView reuse)
                    movementHolder.titleText.text = null
                    movementHolder.amountText.text = null // Reset merchant name
                    movementHolder.dateText.text = null
                    movementHolder.descriptionText.text = null
                    movementHolder.statusText.text = null // Reset discount

                    // Format and parse properties
                    val isTogglePrivacy = VisibilityToggle.toggledAlias.value ?: false
                    // amountText receives insegna, not an amount; a null insegna leaves the field
                    // empty.
                    movementHolder.amountText.text = movementItem.movement.insegna?.capitalizeWords()
                    // The product type drives three later choices: the sign and colour of the
                    // amount, the icon, and the P2P label override.
                    val operationType =
                        ProductType.fromCode(movementItem.movement.TipoProdotto)
                    val importoTotale =
                        movementItem.movement.ImportoTotale?.toString()?.replace(",", ".")?.toDoubleOrNull()
                            ?: try {
                                movementItem.movement.ImportoTotale?.toString()?.let {
                                    decimalFormat().parse(it)?.toDouble()
                                }
                            } catch (e: ParseException) {
                                null
                            } ?: try {
                                movementItem.movement.ImportoTotale?.toString()?.let {
                                    decimalFormat().parse(it)?.toDouble()
                                }
                            } catch (e: ParseException) {
                                null
                            }
                    // The colour and amount text are set only when an amount was parsed. Otherwise
                    // descriptionText stays empty and no colour call is made for this row.
                    if (importoTotale != null) {

                        // Spending types are shown as outflows by negating them: 12.5 becomes
                        // -12,50 in red. P2P keeps the server sign and colours by it: 12.5 is
                        // green, while 0 or -12.5 is red. Every other type keeps its value in the
                        // default colour.
                        val importoFormattato = when (operationType) {
                            ProductType.SPESA_FISCALE, ProductType.SPESA -> {
                                (0.toDouble() - importoTotale).also {
                                    movementHolder.itemView.setColor(R.color.red, movementHolder.descriptionText)
                                }
                            }
                            ProductType.P2P -> {
                                if (importoTotale > 0) {
                                    movementHolder.itemView.setColor(R.color.green, movementHolder.descriptionText)
                                } else {
                                    movementHolder.itemView.setColor(R.color.red, movementHolder.descriptionText)
                                }
                                importoTotale
                            }
                            else -> {
                                movementHolder.itemView.setColor(R.color.default_color, movementHolder.descriptionText)
                                importoTotale
                            }
                        }

                        // format with your currencyFormatter
                        movementHolder.descriptionText.text =
                            if (isTogglePrivacy)
                                "****"
                            else
                                currencyFormat().format(importoFormattato)
                    }

                    // Sconto is text and is parsed with the comma swap only, with no Italian
                    // fallback. A value of 0,00 hides statusText with GONE, and 1,5 shows 1,50
                    // with the euro sign, or asterisks. Unparsable text clears statusText but
                    // leaves its visibility unchanged; a null Sconto changes neither.
                    val sconto = movementItem.movement.Sconto
                    if (sconto != null) {
                        val amountValue =
                            sconto.replace(",", ".").toDoubleOrNull()
                        if (amountValue != null) {
                            if (amountValue == 0.0) {
                                movementHolder.statusText.visibility = View.GONE
                            } else {
                                movementHolder.statusText.text =
                                    if (!isTogglePrivacy) currencyFormat().format(amountValue) else "****"
                                movementHolder.statusText.visibility =
                                    View.VISIBLE
                            }
                        } else {
                            movementHolder.statusText.text = null
                        }
                    }
                    // DateFormat.parse reads only the leading part it needs, so text with extra
                    // characters after the seconds still parses. A string that is shorter or in
                    // another order throws, and the title stays empty instead of showing the raw
                    // server text.
                    if (movementItem.movement.Orario != null) {

                        (try { isoDateTimeFormat.parse(movementItem.movement.Orario) } catch (e: ParseException) { null })
                            ?.let { movementHolder.titleText.setText(displayDateFormat.format(it).capitalizeWords()) } ?: run {
                            movementHolder.titleText.text = null
                        }
                    } else {
                        movementHolder.titleText.text = null
                    }
                    // Picks the icon from the product type. A type not listed here sets no icon,
                    // so the image already on the reused view remains.
                    when (operationType) {
                        ProductType.RICARICA -> {
                            movementHolder.iconView.setImageResource(R.drawable.deaf)
                        }
                        ProductType.SPESA -> {
                            movementHolder.iconView.setImageResource(R.drawable.poop)
                        }
                        ProductType.TRASF_PLAFOND -> {
                            movementHolder.iconView.setImageResource(R.drawable.piggy_bank)
                        }
                        ProductType.FISCALE -> {
                            movementHolder.iconView.setImageResource(R.drawable.receipt)
                        }
                        ProductType.BORSELLINO -> {
                            movementHolder.iconView.setImageResource(R.drawable.receipt)
                        }
                        ProductType.SPESA_FISCALE -> {
                            movementHolder.iconView.setImageResource(R.drawable.receipt_spending)
                        }
                        ProductType.P2P -> {
                            movementHolder.iconView.setImageResource(R.drawable.p2p)
                        }
                    }


                    // This first assignment is the label FISICA movements keep; the branch below
                    // replaces it for every other movement type.
                    movementHolder.dateText.text =
                        movementItem.movement.operazione?.capitalizeWords()

                    // INVISIBLE hides the logo but keeps its space in the layout, unlike GONE.
                    // Every other movement type appends " da app" to the label, and a null
                    // operazione gives an empty string rather than the suffix alone.
                    if (MovementType.fromCode(movementItem.movement.TpMov) == MovementType.FISICA) {
                        movementHolder.logoView.visibility = View.INVISIBLE
                    } else {
                        movementHolder.dateText.text =
                            movementItem.movement.operazione?.capitalizeWords()?.plus(" da app") ?: ""
                        movementHolder.logoView.visibility = View.VISIBLE
                    }
                    // Runs after the FISICA check so that P2P rows override both the label and the
                    // logo. A positive amount such as 12.5 shows payment_received, and 0 or -12.5
                    // shows payment_sent. Skipped when the amount did not parse.
                    if (operationType == ProductType.P2P && importoTotale != null) {
                        if (importoTotale > 0) {
                            movementHolder.dateText.setText(R.string.payment_received)
                        } else {
                            movementHolder.dateText.setText(R.string.payment_sent)
                        }
                        movementHolder.logoView.visibility = View.VISIBLE
                    }
                } else if (resolveViewType(position) == altItemViewType) {
                    // Same steps as the branch above, on the holder built from movement_item_alt.
                    // Here the amount fallback runs the Italian parse once.
                    val movementHolder = holder as MovementViewHolder
                    val movementItem = movements[position] as DataMovement.MovementItem

                    // Reset state (to handle RecyclerView reuse)
                    movementHolder.titleText.text = null
                    movementHolder.amountText.text = null // Reset merchant name
                    movementHolder.dateText.text = null
                    movementHolder.descriptionText.text = null
                    movementHolder.statusText.text = null // Reset discount

                    // Format and parse properties

                    val isTogglePrivacy = VisibilityToggle.toggledAlias.value ?: false

                    // The merchant text comes from insegna here too, so both holder classes fill
                    // the same amountText view with a name.
                    movementHolder.amountText.text = movementItem.movement.insegna?.capitalizeWords()
                    val operationType =
                        ProductType.fromCode(movementItem.movement.TipoProdotto)
                    val importoTotale =
                        movementItem.movement.ImportoTotale?.toString()?.replace(",", ".")?.toDoubleOrNull()
                            ?:try {
                            movementItem.movement.ImportoTotale?.toString()?.let {
                                decimalFormat().parse(it)?.toDouble()
                            }
                        } catch (e: ParseException) {
                            null
                        }
                    if (importoTotale != null) {

                        // Example for this branch: a SPESA_FISCALE amount of 7.5 shows as -7,50 in
                        // red, while a TRASF_PLAFOND amount of 7.5 falls to the default case and
                        // stays 7,50.
                        val importoFormattato = when (operationType) {
                            ProductType.SPESA_FISCALE, ProductType.SPESA -> {
                                (0.toDouble() - importoTotale).also {
                                    movementHolder.itemView.setColor(R.color.red, movementHolder.descriptionText)
                                }
                            }
                            ProductType.P2P -> {
                                if (importoTotale > 0) {
                                    movementHolder.itemView.setColor(R.color.green, movementHolder.descriptionText)
                                } else {
                                    movementHolder.itemView.setColor(R.color.red, movementHolder.descriptionText)
                                }
                                importoTotale
                            }
                            else -> {
                                movementHolder.itemView.setColor(R.color.default_color, movementHolder.descriptionText)
                                importoTotale
                            }
                        }

                        // format with your currencyFormatter
                        movementHolder.descriptionText.text = if (isTogglePrivacy) "****" else  currencyFormat().format(importoFormattato)
                    }

                    // Example: Sconto 2,00 parses to 2.0 and appears in statusText as 2,00 with
                    // the euro sign, or as four asterisks when privacy is on.
                    val sconto = movementItem.movement.Sconto
                    if (sconto != null) {
                        val amountValue =
                            sconto.replace(",", ".").toDoubleOrNull()
                        if (amountValue != null) {
                            if (amountValue == 0.0) {
                                movementHolder.statusText.visibility = View.GONE
                            } else {
                                movementHolder.statusText.text =
                                    if (!isTogglePrivacy) currencyFormat().format(amountValue) else "****"
                                movementHolder.statusText.visibility =
                                    View.VISIBLE
                            }
                        } else {
                            movementHolder.statusText.text = null
                        }
                    }
                    // A null Orario clears the title, and so does text the pattern rejects.
                    if (movementItem.movement.Orario != null) {

                        (try { isoDateTimeFormat.parse(movementItem.movement.Orario) } catch (e: ParseException) { null })
                            ?.let { movementHolder.titleText.setText(displayDateFormat.format(it).capitalizeWords()) } ?: run {
                            movementHolder.titleText.text = null
                        }
                    } else {
                        movementHolder.titleText.text = null
                    }
                    // FISCALE and BORSELLINO share the receipt icon; SPESA_FISCALE has its own.
                    when (operationType) {
                        ProductType.RICARICA -> {
                            movementHolder.iconView.setImageResource(R.drawable.deaf)
                        }
                        ProductType.SPESA -> {
                            movementHolder.iconView.setImageResource(R.drawable.poop)
                        }
                        ProductType.TRASF_PLAFOND -> {
                            movementHolder.iconView.setImageResource(R.drawable.piggy_bank)
                        }
                        ProductType.FISCALE -> {
                            movementHolder.iconView.setImageResource(R.drawable.receipt)
                        }
                        ProductType.BORSELLINO -> {
                            movementHolder.iconView.setImageResource(R.drawable.receipt)
                        }
                        ProductType.SPESA_FISCALE -> {
                            movementHolder.iconView.setImageResource(R.drawable.receipt_spending)
                        }
                        ProductType.P2P -> {
                            movementHolder.iconView.setImageResource(R.drawable.p2p)
                        }
                    }


                    movementHolder.dateText.text =
                        movementItem.movement.operazione?.capitalizeWords()

                    // Outside FISICA, the label gets the suffix and the logo is shown; the P2P
                    // override below can still replace both.
                    if (MovementType.fromCode(movementItem.movement.TpMov) == MovementType.FISICA) {
                        movementHolder.logoView.visibility = View.INVISIBLE
                    } else {
                        movementHolder.dateText.text =
                            movementItem.movement.operazione?.capitalizeWords()?.plus(" da app") ?: ""
                        movementHolder.logoView.visibility = View.VISIBLE
                    }
                    // Neither amount-dependent step runs when ImportoTotale failed to parse: a P2P
                    // row then keeps the operazione label.
                    if (operationType == ProductType.P2P && importoTotale != null) {
                        if (importoTotale > 0) {
                            movementHolder.dateText.setText(R.string.payment_received)
                        } else {
                            movementHolder.dateText.setText(R.string.payment_sent)
                        }
                        movementHolder.logoView.visibility = View.VISIBLE
                    }
                } else if (resolveViewType(position) == summaryItemViewType) {
                    // Last row of a run, on the holder from movement_item_summary. The binding
                    // steps match the previous branches.
                    val movementHolder = holder as SummaryMovementItemViewHolder
                    val movementItem = movements[position] as DataMovement.MovementItem

                    // Reset state (to handle RecyclerView reuse)
                    movementHolder.titleText.text = null
                    movementHolder.amountText.text = null // Reset merchant name
                    movementHolder.dateText.text = null
                    movementHolder.descriptionText.text = null
                    movementHolder.statusText.text = null // Reset discount

                    // Format and parse properties

                    val isTogglePrivacy = VisibilityToggle.toggledAlias.value ?: false

                    movementHolder.amountText.text = movementItem.movement.insegna?.capitalizeWords()

                    val operationType = ProductType.fromCode(movementItem.movement.TipoProdotto)
                    // Example: ImportoTotale 0 parses to 0.0, so the amount block still runs. For
                    // SPESA, 0.0 minus 0.0 is 0.0, shown as 0,00 in red.
                    val importoTotale =
                        movementItem.movement.ImportoTotale?.toString()?.replace(",", ".")?.toDoubleOrNull()
                            ?: try {
                                movementItem.movement.ImportoTotale?.toString()?.let {
                                    decimalFormat().parse(it)?.toDouble()
                                }
                            } catch (e: ParseException) {
                                null
                            }
                    if (importoTotale != null) {

                        // The colour is set as a side effect inside the when, so each case both
                        // chooses the signed value and paints descriptionText.
                        val importoFormattato = when (operationType) {
                            ProductType.SPESA_FISCALE, ProductType.SPESA -> {
                                (0.toDouble() - importoTotale).also {
                                    movementHolder.itemView.setColor(R.color.red, movementHolder.descriptionText)
                                }
                            }
                            ProductType.P2P -> {
                                if (importoTotale > 0) {
                                    movementHolder.itemView.setColor(R.color.green, movementHolder.descriptionText)
                                } else {
                                    movementHolder.itemView.setColor(R.color.red, movementHolder.descriptionText)
                                }
                                importoTotale
                            }
                            else -> {
                                movementHolder.itemView.setColor(R.color.default_color, movementHolder.descriptionText)
                                importoTotale
                            }
                        }

                        // format with your currencyFormatter
                        movementHolder.descriptionText.text = if (isTogglePrivacy) "****" else  currencyFormat().format(importoFormattato)
                    }

                    // Any non-zero parsed discount is shown, including a negative one: -1,5 gives
                    // -1.5 and shows as -1,50.
                    val sconto = movementItem.movement.Sconto
                    if (sconto != null) {
                        val amountValue =
                            sconto.replace(",", ".").toDoubleOrNull()
                        if (amountValue != null) {
                            if (amountValue == 0.0) {
                                movementHolder.statusText.visibility = View.GONE
                            } else {
                                movementHolder.statusText.text =
                                    if (!isTogglePrivacy) currencyFormat().format(amountValue) else "****"
                                movementHolder.statusText.visibility = View.VISIBLE
                            }
                        } else {
                            movementHolder.statusText.text = null
                        }
                    }
                    // A text like Orario with extra characters after the seconds still parses,
                    // because parse stops once the pattern is matched.
                    if (movementItem.movement.Orario != null) {

                        (try { isoDateTimeFormat.parse(movementItem.movement.Orario) } catch (e: ParseException) { null })
                            ?.let { movementHolder.titleText.setText(displayDateFormat.format(it).capitalizeWords()) }
                            ?: run {
                                movementHolder.titleText.text = null
                            }
                    } else {
                        movementHolder.titleText.text = null
                    }
                    // The icon table is the same in all four booked branches; adding a product
                    // type means adding a case to each one.
                    when (operationType) {
                        ProductType.RICARICA -> {
                            movementHolder.iconView.setImageResource(R.drawable.deaf)
                        }
                        ProductType.SPESA -> {
                            movementHolder.iconView.setImageResource(R.drawable.poop)
                        }
                        ProductType.TRASF_PLAFOND -> {
                            movementHolder.iconView.setImageResource(R.drawable.piggy_bank)
                        }
                        ProductType.FISCALE -> {
                            movementHolder.iconView.setImageResource(R.drawable.receipt)
                        }
                        ProductType.BORSELLINO -> {
                            movementHolder.iconView.setImageResource(R.drawable.receipt)
                        }
                        ProductType.SPESA_FISCALE -> {
                            movementHolder.iconView.setImageResource(R.drawable.receipt_spending)
                        }
                        ProductType.P2P -> {
                            movementHolder.iconView.setImageResource(R.drawable.p2p)
                        }
                    }


                    // The label starts as operazione, then may be replaced by the suffixed form or
                    // by a P2P string.
                    movementHolder.dateText.text =
                        movementItem.movement.operazione?.capitalizeWords()

                    if (MovementType.fromCode(movementItem.movement.TpMov) == MovementType.FISICA) {
                        movementHolder.logoView.visibility = View.INVISIBLE
                    } else {
                        movementHolder.dateText.text =
                            movementItem.movement.operazione?.capitalizeWords()?.plus(" da app") ?: ""
                        movementHolder.logoView.visibility = View.VISIBLE
                    }
                    // An amount of exactly 0 counts as sent, because the test is strictly greater
                    // than zero.
                    if (operationType == ProductType.P2P && importoTotale != null) {
                        if (importoTotale > 0) {
                            movementHolder.dateText.setText(R.string.payment_received)
                        } else {
                            movementHolder.dateText.setText(R.string.payment_sent)
                        }
                        movementHolder.logoView.visibility = View.VISIBLE
                    }
                } else if (resolveViewType(position) == compactItemViewType) {
                    // Middle booked rows use a PendingItemViewHolder, but this branch writes its
                    // views directly. Within this adapter, the holder's bind is called only for
                    // compact pending rows.
                    val passwordHolder = holder as PendingItemViewHolder
                    val passwordItem = movements[position] as DataMovement.MovementItem

                    // Reset state (to handle RecyclerView reuse)
                    passwordHolder.titleText.text = null
                    passwordHolder.amountText.text = null // Reset merchant name
                    passwordHolder.dateText.text = null
                    passwordHolder.descriptionText.text = null
                    passwordHolder.statusText.text = null // Reset discount

                    // Format and parse properties
                    val isTogglePrivacy = VisibilityToggle.toggledAlias.value ?: false

                    passwordHolder.amountText.text = passwordItem.movement.insegna?.capitalizeWords()

                    val operationType = ProductType.fromCode(passwordItem.movement.TipoProdotto)
                    // Here the fallback runs the Italian parse once, as in the alt and summary
                    // branches.
                    val importoTotale =
                        passwordItem.movement.ImportoTotale?.toString()?.replace(",", ".")?.toDoubleOrNull()
                            ?: try {
                                passwordItem.movement.ImportoTotale?.toString()?.let {
                                    decimalFormat().parse(it)?.toDouble()
                                }
                            } catch (e: ParseException) {
                                null
                            }
                    if (importoTotale != null) {

                        // Example: a P2P amount of -4.2 stays -4,20 and is painted red.
                        val importoFormattato = when (operationType) {
                            ProductType.SPESA_FISCALE, ProductType.SPESA -> {
                                (0.toDouble() - importoTotale).also {
                                    passwordHolder.itemView.setColor(R.color.red, passwordHolder.descriptionText)
                                }
                            }
                            ProductType.P2P -> {
                                if (importoTotale > 0) {
                                    passwordHolder.itemView.setColor(R.color.green, passwordHolder.descriptionText)
                                } else {
                                    passwordHolder.itemView.setColor(R.color.red, passwordHolder.descriptionText)
                                }
                                importoTotale
                            }
                            else -> {
                                passwordHolder.itemView.setColor(R.color.default_color, passwordHolder.descriptionText)
                                importoTotale
                            }
                        }

                        // format with your currencyFormatter
                        passwordHolder.descriptionText.text = if (isTogglePrivacy) "****" else  currencyFormat().format(importoFormattato)
                    }

                    // A discount that parses to 0.0, such as 0 or 0,0, hides statusText in every
                    // booked branch.
                    val sconto = passwordItem.movement.Sconto
                    if (sconto != null) {
                        val amountValue =
                            sconto.replace(",", ".").toDoubleOrNull()
                        if (amountValue != null) {
                            if (amountValue == 0.0) {
                                passwordHolder.statusText.visibility = View.GONE
                            } else {
                                passwordHolder.statusText.text =
                                    if (!isTogglePrivacy) currencyFormat().format(amountValue) else "****"
                                passwordHolder.statusText.visibility = View.VISIBLE
                            }
                        } else {
                            passwordHolder.statusText.text = null
                        }
                    }
                    // A null Orario skips parsing and empties the title.
                    if (passwordItem.movement.Orario != null) {

                        (try { isoDateTimeFormat.parse(passwordItem.movement.Orario) } catch (e: ParseException) { null })
                            ?.let { passwordHolder.titleText.setText(displayDateFormat.format(it).capitalizeWords()) }
                            ?: run {
                                passwordHolder.titleText.text = null
                            }
                    } else {
                        passwordHolder.titleText.text = null
                    }
                    // Booked RICARICA rows use the same icon as pending RICARICA rows.
                    when (operationType) {
                        ProductType.RICARICA -> {
                            passwordHolder.iconView.setImageResource(R.drawable.deaf)
                        }
                        ProductType.SPESA -> {
                            passwordHolder.iconView.setImageResource(R.drawable.poop)
                        }
                        ProductType.TRASF_PLAFOND -> {
                            passwordHolder.iconView.setImageResource(R.drawable.piggy_bank)
                        }
                        ProductType.FISCALE -> {
                            passwordHolder.iconView.setImageResource(R.drawable.receipt)
                        }
                        ProductType.BORSELLINO -> {
                            passwordHolder.iconView.setImageResource(R.drawable.receipt)
                        }
                        ProductType.SPESA_FISCALE -> {
                            passwordHolder.iconView.setImageResource(R.drawable.receipt_spending)
                        }
                        ProductType.P2P -> {
                            passwordHolder.iconView.setImageResource(R.drawable.p2p)
                        }
                    }


                    // In this branch too, a null operazione leaves the label empty for FISICA
                    // rows.
                    passwordHolder.dateText.text =
                        passwordItem.movement.operazione?.capitalizeWords()

                    // INVISIBLE keeps the logo's space, so the compact layout keeps its width
                    // either way.
                    if (MovementType.fromCode(passwordItem.movement.TpMov) == MovementType.FISICA) {
                        passwordHolder.logoView.visibility = View.INVISIBLE
                    } else {
                        passwordHolder.dateText.text =
                            passwordItem.movement.operazione?.capitalizeWords()?.plus(" da app") ?: ""
                        passwordHolder.logoView.visibility = View.VISIBLE
                    }
                    // As in the other branches, this P2P step runs last and wins over the FISICA
                    // result.
                    if (operationType == ProductType.P2P && importoTotale != null) {
                        if (importoTotale > 0) {
                            passwordHolder.dateText.setText(R.string.payment_received)
                        } else {
                            passwordHolder.dateText.setText(R.string.payment_sent)
                        }
                        passwordHolder.logoView.visibility = View.VISIBLE
                    }
                }
            }
            is DataMovement.PendingItem -> {
                // Pending rows take their merchant name from merchantData and their direction from
                // EnquiryProductType. Amounts arrive as integer cents in txReq, so no comma
                // parsing is needed. These first three pending branches repeat the same steps, and
                // a change usually belongs in all of them.
                if (resolveViewType(position) == itemViewType) {
                    val movementHolder = holder as MovementItemViewHolder
                    val pendingItem = movements[position] as DataMovement.PendingItem

                    // Reset state (to handle RecyclerView reuse)
                    movementHolder.dateText.text = null
                    movementHolder.titleText.text = null
                    movementHolder.amountText.text = null // Reset merchant name
                    movementHolder.descriptionText.text = null
                    movementHolder.statusText.text = null // Reset discount

                    // Format and parse properties
                    val isTogglePrivacy = VisibilityToggle.toggledAlias.value ?: false
                    // A missing merchantData or merchantName leaves amountText empty.
                    movementHolder.amountText.text = pendingItem.pending.merchantData?.merchantName?.capitalizeWords()

                    // Pending amounts are in cents: 1250 gives 12.5. A missing amount counts as 0.
                    val amountValue = (pendingItem.pending.txReq?.amount?.value ?: 0) / 100.0

                    // EnquiryProductType is a different enum from the ProductType used for booked
                    // rows, so its cases are matched separately below.
                    val operationType =
                        EnquiryProductType.fromCode(pendingItem.pending.tipoProdotto)
                    // The default colour is set first, so that types with no colour case below,
                    // such as RICARICA and FISCALE, do not keep red or green from a reused row.
                    // Example: an amount of 1250 shows as -12,50 in red for PAGAMENTO, 12,50 in
                    // green for PEERTOPEERIN, and 12,50 in the default colour otherwise.
                    movementHolder.itemView.setColor(R.color.default_color, movementHolder.descriptionText)
                    // format with your currencyFormatter
                    when (operationType) {
                        EnquiryProductType.PAGAMENTO, EnquiryProductType.PEERTOPEEROUT -> {
                            movementHolder.itemView.setColor(R.color.red, movementHolder.descriptionText)
                            movementHolder.descriptionText.text = if (isTogglePrivacy) "****" else  currencyFormat().format(0.toDouble() - amountValue)
                        }
                        EnquiryProductType.PEERTOPEERIN -> {
                            movementHolder.itemView.setColor(R.color.green, movementHolder.descriptionText)

                            movementHolder.descriptionText.text = if (isTogglePrivacy) "****" else  currencyFormat().format(amountValue)
                        }
                        else -> {
                            movementHolder.descriptionText.text = if (isTogglePrivacy) "****" else  currencyFormat().format(amountValue)
                        }
                    }

                    // ricarica is also in cents: 500 gives 5.0, shown as 5,00 in statusText, and 0
                    // hides it with GONE. A null ricarica leaves statusText empty from the reset,
                    // with its visibility unchanged.
                    pendingItem.pending.ricarica?.let { ricarica ->
                        val ricaricaValue = ricarica.toDouble() / 100.0
                        if (ricaricaValue != 0.0) {
                            movementHolder.statusText.text =
                                if (!isTogglePrivacy) currencyFormat().format(ricaricaValue) else "****"
                            movementHolder.statusText.visibility = View.VISIBLE
                        } else {
                            movementHolder.statusText.visibility = View.GONE
                        }
                    }

                    // The title is set only when both txReq and its txDt are present. A txDt
                    // without milliseconds fails the millis pattern and leaves the title empty.
                    pendingItem.pending.txReq?.let {
                        it.txDt?.let {
                            (try { isoDateTimeMillisFormat.parse(it) } catch (e: ParseException) { null })
                                ?.let { movementHolder.titleText.setText(displayDateFormat.format(it).capitalizeWords()) }
                                ?: run {
                                    movementHolder.titleText.text = null
                                }
                        }
                    }
                    // Receipt is set first as the default, so any type the when below does not
                    // match still gets an icon instead of the reused one.
                    movementHolder.iconView.setImageResource(R.drawable.receipt)



                    // Only the two P2P types write a label here; for other pending types dateText
                    // stays empty from the reset.
                    when (operationType) {
                        EnquiryProductType.RICARICA -> {
                            movementHolder.iconView.setImageResource(R.drawable.deaf)
                        }
                        EnquiryProductType.PAGAMENTO -> {
                            movementHolder.iconView.setImageResource(R.drawable.receipt_spending)
                        }
                        EnquiryProductType.PEERTOPEEROUT -> {
                            movementHolder.iconView.setImageResource(R.drawable.p2p)
                            movementHolder.dateText.setText(R.string.payment_sent)
                        }
                        EnquiryProductType.PEERTOPEERIN -> {
                            movementHolder.iconView.setImageResource(R.drawable.p2p)
                            movementHolder.dateText.setText(R.string.payment_received)
                        }
                        EnquiryProductType.FISCALE -> {
                            movementHolder.iconView.setImageResource(R.drawable.receipt)
                        }
                    }

                    // Pending rows always show the logo, whatever their type.
                    movementHolder.logoView.visibility = View.VISIBLE
                } else if (resolveViewType(position) == altItemViewType) {
                    // First pending row after a header, on a MovementViewHolder; the steps match
                    // the lone pending branch.
                    val movementHolder = holder as MovementViewHolder
                    val pendingItem = movements[position] as DataMovement.PendingItem

                    // Reset state (to handle RecyclerView reuse)
                    movementHolder.dateText.text = null
                    movementHolder.titleText.text = null
                    movementHolder.amountText.text = null // Reset merchant name
                    movementHolder.descriptionText.text = null
                    movementHolder.statusText.text = null // Reset discount

                    // Format and parse properties
                    val isTogglePrivacy = VisibilityToggle.toggledAlias.value ?: false

                    movementHolder.amountText.text = pendingItem.pending.merchantData?.merchantName?.capitalizeWords()

                    // The amount is in cents. A missing amount counts as 0.
                    val amountValue = (pendingItem.pending.txReq?.amount?.value ?: 0) / 100.0

                    // Example for this branch: an amount value of 250 becomes 2.5, shown as -2,50
                    // in red for PEERTOPEEROUT.
                    val operationType =
                        EnquiryProductType.fromCode(pendingItem.pending.tipoProdotto)
                    movementHolder.itemView.setColor(R.color.default_color, movementHolder.descriptionText)
                    // format with your currencyFormatter
                    when (operationType) {
                        EnquiryProductType.PAGAMENTO, EnquiryProductType.PEERTOPEEROUT -> {
                            movementHolder.itemView.setColor(R.color.red, movementHolder.descriptionText)
                            movementHolder.descriptionText.text = if (isTogglePrivacy) "****" else  currencyFormat().format(0.toDouble() - amountValue)
                        }
                        EnquiryProductType.PEERTOPEERIN -> {
                            movementHolder.itemView.setColor(R.color.green, movementHolder.descriptionText)

                            movementHolder.descriptionText.text = if (isTogglePrivacy) "****" else  currencyFormat().format(amountValue)
                        }
                        else -> {
                            movementHolder.descriptionText.text = if (isTogglePrivacy) "****" else  currencyFormat().format(amountValue)
                        }
                    }

                    // Example: a ricarica of 1999 becomes 19.99 and shows as 19,99 with the euro
                    // sign.
                    pendingItem.pending.ricarica?.let { ricarica ->
                        val ricaricaValue = ricarica.toDouble() / 100.0
                        if (ricaricaValue != 0.0) {
                            movementHolder.statusText.text =
                                if (!isTogglePrivacy)currencyFormat().format(ricaricaValue) else "****"
                            movementHolder.statusText.visibility = View.VISIBLE
                        } else {
                            movementHolder.statusText.visibility = View.GONE
                        }
                    }

                    // Either txReq or txDt being null skips the date entirely, and the title stays
                    // empty.
                    pendingItem.pending.txReq?.let {
                        it.txDt?.let {
                            (try { isoDateTimeMillisFormat.parse(it) } catch (e: ParseException) { null })
                                ?.let { movementHolder.titleText.setText(displayDateFormat.format(it).capitalizeWords()) }
                                ?: run {
                                    movementHolder.titleText.text = null
                                }
                        }
                    }
                    movementHolder.iconView.setImageResource(R.drawable.receipt)



                    // FISCALE sets the same receipt icon that was just set as the default.
                    when (operationType) {
                        EnquiryProductType.RICARICA -> {
                            movementHolder.iconView.setImageResource(R.drawable.deaf)
                        }
                        EnquiryProductType.PAGAMENTO -> {
                            movementHolder.iconView.setImageResource(R.drawable.receipt_spending)
                        }
                        EnquiryProductType.PEERTOPEEROUT -> {
                            movementHolder.iconView.setImageResource(R.drawable.p2p)
                            movementHolder.dateText.setText(R.string.payment_sent)
                        }
                        EnquiryProductType.PEERTOPEERIN -> {
                            movementHolder.iconView.setImageResource(R.drawable.p2p)
                            movementHolder.dateText.setText(R.string.payment_received)
                        }
                        EnquiryProductType.FISCALE -> {
                            movementHolder.iconView.setImageResource(R.drawable.receipt)
                        }
                    }

                    // Pending rows always show the logo, whatever their type.
                    movementHolder.logoView.visibility = View.VISIBLE
                } else if (resolveViewType(position) == summaryItemViewType) {
                    // Last pending row of a run, on the summary holder; the steps match the
                    // previous pending branches.
                    val movementHolder = holder as SummaryMovementItemViewHolder
                    val pendingItem = movements[position] as DataMovement.PendingItem

                    // Reset state (to handle RecyclerView reuse)
                    movementHolder.dateText.text = null
                    movementHolder.titleText.text = null
                    movementHolder.amountText.text = null // Reset merchant name
                    movementHolder.descriptionText.text = null
                    movementHolder.statusText.text = null // Reset discount

                    // Format and parse properties
                    val isTogglePrivacy = VisibilityToggle.toggledAlias.value ?: false

                    movementHolder.amountText.text = pendingItem.pending.merchantData?.merchantName?.capitalizeWords()

                    // The amount is in cents. A missing amount counts as 0.
                    val amountValue = (pendingItem.pending.txReq?.amount?.value ?: 0) / 100.0

                    val operationType =
                        EnquiryProductType.fromCode(pendingItem.pending.tipoProdotto)
                    // Example: with no amount in txReq the value counts as 0, so PAGAMENTO shows
                    // 0,00 in red, because 0.0 minus 0.0 is 0.0.
                    movementHolder.itemView.setColor(R.color.default_color, movementHolder.descriptionText)
                    // format with your currencyFormatter
                    when (operationType) {
                        EnquiryProductType.PAGAMENTO, EnquiryProductType.PEERTOPEEROUT -> {
                            movementHolder.itemView.setColor(R.color.red, movementHolder.descriptionText)
                            movementHolder.descriptionText.text = if (isTogglePrivacy) "****" else  currencyFormat().format(0.toDouble() - amountValue)
                        }
                        EnquiryProductType.PEERTOPEERIN -> {
                            movementHolder.itemView.setColor(R.color.green, movementHolder.descriptionText)

                            movementHolder.descriptionText.text = if (isTogglePrivacy) "****" else  currencyFormat().format(amountValue)
                        }
                        else -> {
                            movementHolder.descriptionText.text = if (isTogglePrivacy) "****" else  currencyFormat().format(amountValue)
                        }
                    }

                    // Any non-zero ricarica, even 1 cent (0,01), makes statusText visible.
                    pendingItem.pending.ricarica?.let { ricarica ->
                        val ricaricaValue = ricarica.toDouble() / 100.0
                        if (ricaricaValue != 0.0) {
                            movementHolder.statusText.text =
                                if (!isTogglePrivacy)currencyFormat().format(ricaricaValue) else "****"
                            movementHolder.statusText.visibility = View.VISIBLE
                        } else {
                            movementHolder.statusText.visibility = View.GONE
                        }
                    }

                    pendingItem.pending.txReq?.let {
                        it.txDt?.let {
                            (try { isoDateTimeMillisFormat.parse(it) } catch (e: ParseException) { null })
                                ?.let { movementHolder.titleText.setText(displayDateFormat.format(it).capitalizeWords()) }
                                ?: run {
                                    movementHolder.titleText.text = null
                                }
                        }
                    }
                    // The default icon again covers any type missing from the when below.
                    movementHolder.iconView.setImageResource(R.drawable.receipt)



                    when (operationType) {
                        EnquiryProductType.RICARICA -> {
                            movementHolder.iconView.setImageResource(R.drawable.deaf)
                        }
                        EnquiryProductType.PAGAMENTO -> {
                            movementHolder.iconView.setImageResource(R.drawable.receipt_spending)
                        }
                        EnquiryProductType.PEERTOPEEROUT -> {
                            movementHolder.iconView.setImageResource(R.drawable.p2p)
                            movementHolder.dateText.setText(R.string.payment_sent)
                        }
                        EnquiryProductType.PEERTOPEERIN -> {
                            movementHolder.iconView.setImageResource(R.drawable.p2p)
                            movementHolder.dateText.setText(R.string.payment_received)
                        }
                        EnquiryProductType.FISCALE -> {
                            movementHolder.iconView.setImageResource(R.drawable.receipt)
                        }
                    }

                    // Pending rows always show the logo, whatever their type.
                    movementHolder.logoView.visibility = View.VISIBLE
                } else if (resolveViewType(position) == compactItemViewType) {
                    val movementHolder = holder as PendingItemViewHolder
                    val pendingItem = movements[position] as DataMovement.PendingItem
                    // Compact pending rows are bound by the holder's own bind with the whole item.
                    // None of the steps in the other pending branches apply here, and changes to
                    // those branches do not reach these rows.
                    movementHolder.bind(pendingItem)

                }
            }
        }
    }
}
