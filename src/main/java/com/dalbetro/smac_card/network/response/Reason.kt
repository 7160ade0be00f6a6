/*
 * Pairs a code with its description; both are non-null strings.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class Reason (
    val codice       : String,
    val descrizione  : String
)
