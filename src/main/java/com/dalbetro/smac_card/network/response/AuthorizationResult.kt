/*
 * Groups a transaction head, its response, an iccData string and card info into one result.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class AuthorizationResult(
    val txHead: TransactionData,
    val txRes: TransactionResponse,
    val iccData: String,
    val cardInfo: CardInfo
)
