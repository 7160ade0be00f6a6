/*
 * Groups four filters, dal, al, idgruppo and idcategoria, all nullable, so any can be omitted.
 */
package com.dalbetro.smac_card.network.request.model

import androidx.annotation.Keep

@Keep
data class SearchMovementsRequest(
    val dal: Int?,
    val al: Int?,
    val idgruppo: Int?,
    val idcategoria: Int?
)
