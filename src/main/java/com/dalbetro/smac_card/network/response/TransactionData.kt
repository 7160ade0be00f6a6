/*
 * Header used as TransactionDetails.txHead, holding two nullable identifiers.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class TransactionData(
    val poiId: String?,
    val txId: String?,
)
