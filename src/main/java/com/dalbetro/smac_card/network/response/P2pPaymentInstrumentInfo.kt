/*
 * Describes one peer-to-peer payment instrument. piId is the only non-null field. The instrument's
 * value can arrive as a cryptogram, a plain card, a token, a raw wallet string or an IBAN, and
 * each of these is optional.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class P2pPaymentInstrumentInfo(
    val piId: String,
    val payload: String?,
    val tokenRegen: Boolean?,
    val cryptogramValue: P2pCryptogram?,
    val plainCardValue: P2pPlainCard?,
    val tokenValue: String?,
    val rawWalletValue: String?,
    val ibanValue: String?,
    val nickName: String?,
) {
    /**
     * Lists every field and nests the toString output of cryptogramValue and plainCardValue.
     */
    override fun toString(): String {
        return "P2pPaymentInstrumentInfo(piId=$piId, payload=$payload, tokenRegen=$tokenRegen, cryptogramValue=$cryptogramValue, plainCardValue=$plainCardValue, tokenValue=$tokenValue, rawWalletValue=$rawWalletValue, ibanValue=$ibanValue, nickName=$nickName)"
    }
}
