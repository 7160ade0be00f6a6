/*
 * An smac id plus datanascita and cellulare, both kept as plain strings.
 */
package com.dalbetro.smac_card.network.request.model

import androidx.annotation.Keep

@Keep
data class RecoveryPasswordRequest(
    val smac: Int,
    val datanascita: String,
    val cellulare: String
)
