package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/**
 * State of a Resource. UNAUTHORIZED comes from a 401 answer, UNAVAILABLE from a 500 one; the
 * observers treat both as an ended session.
 */
@Keep
enum class Status {
    LOADING,
    SUCCESS,
    ERROR,
    UNAUTHORIZED,
    UNAVAILABLE
}
