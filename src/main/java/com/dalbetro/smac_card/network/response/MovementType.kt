package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/**
 * Movement.TpMov: 1 = made with the physical card, 2 = made in the app.
 */
@Keep
enum class MovementType(val code: Int) {
    FISICA(1),
    VIRTUALE(2);

    companion object {
        /** null when the code is missing or unknown. */
        @JvmStatic
        fun fromCode(code: Int?): MovementType? = values().firstOrNull { it.code == code }
    }
}
