/*
 * Holds five non-null strings describing a card, including its brand and country.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class CardInfo(
    val brand: String,
    val maskedpan: String,
    val ctype: String,
    val clevel: String,
    val country: String
)
