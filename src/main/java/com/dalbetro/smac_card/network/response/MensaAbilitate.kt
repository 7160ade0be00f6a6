package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/** Whether the card is enabled for the canteen: the profile's `Mensa`, "S" (yes) or "N" (no). */
@Keep
enum class MensaAbilitate(val value: String) {
    YES("S"),
    NO("N");

    companion object {
        /** Never null: anything but "S" counts as NO. */
        @JvmStatic
        fun fromValue(value: String?): MensaAbilitate =
            if (value != null && value.trim().equals(YES.value, ignoreCase = true)) YES else NO
    }
}
