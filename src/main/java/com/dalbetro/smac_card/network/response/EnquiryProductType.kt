package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/**
 * TransactionDetails.tipoProdotto of a pending item: the server sends the constant's name. An
 * unknown or null code counts as FISCALE (plain receipt icon, default colour).
 */
@Keep
enum class EnquiryProductType {
    PAGAMENTO,
    PEERTOPEEROUT,
    PEERTOPEERIN,
    RICARICA,
    FISCALE;

    companion object {
        @JvmStatic
        fun fromCode(code: String?): EnquiryProductType =
            entries.firstOrNull { it.name.equals(code?.trim(), ignoreCase = true) } ?: FISCALE
    }
}
