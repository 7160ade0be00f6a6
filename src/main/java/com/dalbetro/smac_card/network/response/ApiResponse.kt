/*
 * Carries optional tokens, identifiers and messages; every field is nullable, so callers must
 * null-check each one.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class ApiResponse (
    val token: String?,
    val refreshToken: String?,
    val errore: String?,
    val SmacId: String?,
    val SessionId: String?,
    val messaggio: String?
)
