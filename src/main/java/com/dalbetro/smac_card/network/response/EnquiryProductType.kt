package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/**
 * TransactionDetails.tipoProdotto of a pending operation.
 */
@Keep
enum class EnquiryProductType(val code: String) {
    PAGAMENTO("PAGAMENTO"),
    PEERTOPEEROUT("PEERTOPEEROUT"),
    PEERTOPEERIN("PEERTOPEERIN"),
    RICARICA("RICARICA"),
    FISCALE("FISCALE");

    companion object {
        /** null when the code is missing or unknown. */
        @JvmStatic
        fun fromCode(code: String?): EnquiryProductType? = values().firstOrNull { it.code.equals(code?.trim(), ignoreCase = true) }
    }
}
