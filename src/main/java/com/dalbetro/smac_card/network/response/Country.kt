/*
 * Plain data holder pairing the cod_nazione and nazione strings.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class Country(
    val cod_nazione: String,
    val nazione: String
)
