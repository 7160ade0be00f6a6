/*
 * Pairs an smac id with a code string; neither field is nullable.
 */
package com.dalbetro.smac_card.network.request.model

import androidx.annotation.Keep

@Keep
data class RecoveryPasswordOtpRequest(
    val smac: Int,
    val code: String
)
