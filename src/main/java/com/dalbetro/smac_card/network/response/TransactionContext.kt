/*
 * Holds a transaction's payment context flags and codes; every field is nullable, so any may be
 * absent.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class TransactionContext(
    val reasonCode: String?,
    val attended: Boolean?,
    val onPremises: Boolean?,
    val cardPresent: Boolean?,
    val chPresent: Boolean?,
    val cardInputMode: String?,
    val cardAuthMethod: String?,
    val cardAuthentity: String?,
    val envt: String?,
)
