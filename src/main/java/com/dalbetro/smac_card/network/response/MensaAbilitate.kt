package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/**
 * Profile.Mensa: whether the card works as a canteen card.
 */
@Keep
enum class MensaAbilitate(val id: String) {
    YES("S"),
    NO("N");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): MensaAbilitate = if (value?.trim().equals(YES.id, ignoreCase = true)) YES else NO
    }
}
