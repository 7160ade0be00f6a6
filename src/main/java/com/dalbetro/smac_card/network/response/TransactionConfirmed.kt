package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/**
 * Transaction.tra_isConfirmed: 1 once the P2P QR code has been paid.
 */
@Keep
enum class TransactionConfirmed(val type: Int) {
    NOT_CONFIRMED(0),
    CONFIRMED(1)
}
