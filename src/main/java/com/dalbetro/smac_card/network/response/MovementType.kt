package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/**
 * Movement.TpMov: FISICA is a movement made at a shop's terminal, APP one made from the app.
 */
@Keep
enum class MovementType(val code: Int) {
    FISICA(0),
    APP(1);

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): MovementType? = entries.firstOrNull { it.code == code }
    }
}
