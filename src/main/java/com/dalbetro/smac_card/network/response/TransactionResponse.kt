/*
 * Payment transaction result with ids, result code, error text, status, instrument info and
 * receipt, kept from code shrinking.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class TransactionResponse(
    val paymentId: String,
    val tranId: String,
    val resultCode: String,
    val errDescription: String,
    val status: String,
    val pi: PaymentInstrumentInfo,
    val customReceipt: String
)
