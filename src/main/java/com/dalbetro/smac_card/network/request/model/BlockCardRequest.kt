/*
 * Request model carrying one non-null motivo string, kept by @Keep.
 */
package com.dalbetro.smac_card.network.request.model

import androidx.annotation.Keep

@Keep
data class BlockCardRequest(val motivo: String)
