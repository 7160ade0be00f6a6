/*
 * Parcelable holder for an otp string, a toTime string and a validSeconds count, with the
 * parceling code generated by @Parcelize.
 */
package com.dalbetro.smac_card.network.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AuthenticatorOTPResponse(
    val otp: String,
    val toTime: String,
    val validSeconds: Long
) : Parcelable
