/*
 * Holds an integer value with its currency string as one immutable amount.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class Amount(
    val value: Int,
    val currency: String
)
