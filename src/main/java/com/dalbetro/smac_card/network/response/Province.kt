/*
 * Pairs a province code with its name; both are non-null strings.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class Province(
    val cod_provincia : String,
    val provincia : String
)
