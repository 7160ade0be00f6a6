/*
 * Holds card fields, none nullable; unlike the other fields, cSeqNum is typed as a Number.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class PlainCard(
    val pan: String,
    val expDate: String,
    val effDate: String,
    val servCode: String,
    val cSeqNum: Number,
    val trackData: String,
    val cvv2: String
)
