/*
 * Describes the request side of a transaction, nesting TransactionContext as payCtxt; amount is
 * the only non-nullable field.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class TransactionRequest(
    val seqNum: Int?,
    val device: String?,
    val txDt: String?,
    val txOp: String?,
    val txTp: String?,
    val amount: Amount,
    val merTxInfo: String?,
    val abc: String?,
    val payCtxt: TransactionContext?,
    val capb: Capabilities?,
)
