/*
 * Request model holding the non-null pwdold and pwdnew strings.
 */
package com.dalbetro.smac_card.network.request.model

import androidx.annotation.Keep

@Keep
data class ChangePasswordRequest(
	val pwdold: String,
	val pwdnew: String
)
