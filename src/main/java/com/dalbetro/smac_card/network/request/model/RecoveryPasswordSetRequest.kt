/*
 * Carries a password and session string for an smac id; no field is nullable.
 */
package com.dalbetro.smac_card.network.request.model

import androidx.annotation.Keep

@Keep
data class RecoveryPasswordSetRequest(
    val smac: Int,
    val password: String,
    val session: String
)
