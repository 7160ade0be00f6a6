package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/**
 * Movement.TipoProdotto: the server sends the constant's name. An unknown or null code counts as
 * BORSELLINO, which no type filter keeps and which shows the plain receipt icon.
 */
@Keep
enum class ProductType {
    FISCALE,
    RICARICA,
    SPESA,
    SPESA_FISCALE,
    P2P,
    TRASF_PLAFOND,
    BORSELLINO;

    companion object {
        @JvmStatic
        fun fromCode(code: String?): ProductType =
            entries.firstOrNull { it.name.equals(code?.trim(), ignoreCase = true) } ?: BORSELLINO
    }
}
