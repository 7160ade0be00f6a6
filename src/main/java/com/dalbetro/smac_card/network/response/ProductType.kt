package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/**
 * Movement.TipoProdotto.
 */
@Keep
enum class ProductType(val code: String) {
    FISCALE("FISCALE"),
    RICARICA("RICARICA"),
    SPESA("SPESA"),
    SPESA_FISCALE("SPESA_FISCALE"),
    P2P("P2P"),
    TRASF_PLAFOND("TRASF_PLAFOND"),
    BORSELLINO("BORSELLINO");

    companion object {
        /** null when the code is missing or unknown. */
        @JvmStatic
        fun fromCode(code: String?): ProductType? = values().firstOrNull { it.code.equals(code?.trim(), ignoreCase = true) }
    }
}
