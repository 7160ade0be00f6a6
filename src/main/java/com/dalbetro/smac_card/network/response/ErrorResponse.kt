package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/**
 * Body of a non-2xx answer.
 */
@Keep
data class ErrorResponse(
    val message: String?
)
