package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/**
 * The card's state as the profile's `Status` carries it: "ATTIVA" (active) or "BLOCCATA" (locked);
 * anything else is UNKNOWN.
 */
@Keep
enum class CardStatus(val id: String) {
    ACTIVE("ATTIVA"),
    LOCKED("BLOCCATA"),
    UNKNOWN("");

    companion object {
        /** Never null: an unknown or missing value gives UNKNOWN. */
        @JvmStatic
        fun fromValue(value: String?): CardStatus =
            values().firstOrNull { it != UNKNOWN && it.id.equals(value?.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}
