/*
 * Holds a comune with its cod_istat and cod_provincia, all as non-null strings.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class City(val cod_istat: String, val comune: String, val cod_provincia: String)
