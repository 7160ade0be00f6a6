package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/**
 * Profile.Status: the card's state as the backend writes it.
 */
@Keep
enum class CardStatus(val id: String) {
    ACTIVE("ATTIVA"),
    LOCKED("BLOCCATA");

    companion object {
        /** Never null: anything but an active card counts as LOCKED. */
        @JvmStatic
        fun fromValue(value: String?): CardStatus = if (value?.trim().equals(ACTIVE.id, ignoreCase = true)) ACTIVE else LOCKED

        @JvmStatic
        fun fromString(value: String?): CardStatus = fromValue(value)
    }
}
