/*
 * Pairs a required P2pPaymentInstrumentInfo with a result that may be null.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep
import unnamed.ErrorCodeType

@Keep
data class QRCodeDetailsData(
    val pi: P2pPaymentInstrumentInfo,
    val result: ErrorCodeType?
)
