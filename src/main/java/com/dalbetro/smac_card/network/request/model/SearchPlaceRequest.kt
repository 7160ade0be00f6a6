/*
 * Carries nome and codice as nullable strings, so either can be left out.
 */
package com.dalbetro.smac_card.network.request.model

import androidx.annotation.Keep

@Keep
data class SearchPlaceRequest(
    val nome: String?,
    val codice: String?
)
