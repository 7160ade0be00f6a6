/*
 * Bundles an instrument's id and payload with cryptogram, PlainCard, token, wallet and IBAN
 * values; no field is nullable.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class PaymentInstrumentInfo(
    val piId: String,
    val payload: String,
    val tokenRegen: Boolean,
    val cryptogramValue: Cryptogram,
    val plainCardValue: PlainCard,
    val tokenValue: String,
    val rawWalletValue: String,
    val ibanValue: String
)
