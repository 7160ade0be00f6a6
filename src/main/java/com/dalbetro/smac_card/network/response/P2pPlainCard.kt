/*
 * Holds card fields, all nullable; @Keep stops shrinking tools from renaming or removing them.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class P2pPlainCard(
    val pan: String?,
    val expDate: String?,
    val effData: String?,
    val servCode: String?,
    val cSeqNum: String?,
    val trackData: String?,
    val cvv2: String?
)
