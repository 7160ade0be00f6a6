/*
 * Wraps one value typed as Number, so integers or decimals both fit.
 */
package com.dalbetro.smac_card.network.request.model

import androidx.annotation.Keep

@Keep
data class NetsP2PGenerateQrCmd(
    val value: Number)
