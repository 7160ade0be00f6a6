/*
 * Closed set of list entries: a Header title, a Movement, or a pending TransactionDetails, so
 * callers can match exhaustively with when.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
sealed class DataMovement {
    @Keep
    data class Header(
        val title: String
    ) : DataMovement()
    @Keep
    data class MovementItem(
        val movement: Movement
    ) : DataMovement()
    @Keep
    data class PendingItem(
        val pending: TransactionDetails
    ) : DataMovement()
}
