/*
 * Groups a transaction's header, request and merchant data with a payment reference and product
 * fields, all nullable.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class TransactionDetails(
    val txHead: TransactionData?,
    val refPaymentId: String?,
    val txReq: TransactionRequest?,
    val merchantData: MerchantData?,
    val ricarica: Number?,
    val tipoProdotto: String?,
)
