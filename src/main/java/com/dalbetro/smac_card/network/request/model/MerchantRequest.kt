/*
 * Three nullable fields, insegna and two Int ids, so any may be left null.
 */
package com.dalbetro.smac_card.network.request.model

import androidx.annotation.Keep

@Keep
data class MerchantRequest(
    val insegna: String?,
    val categoria_id: Int?,
    val sconto_id: Int?
)
