/*
 * Request model of twelve non-null profile strings plus codsogg, the only field allowed to be
 * null.
 */
package com.dalbetro.smac_card.network.request.model

import androidx.annotation.Keep

@Keep
data class ChangeProfileRequest(
	val indirizzo: String,
	val numero: String,
	val citta: String,
	val prov: String,
	val cap: String,
	val stato: String,
	val tel: String,
	val cell: String,
	val email: String,
	val codiss: String,
	val nasccomune: String,
	val nascpaese: String,
	val codsogg: String?
)
