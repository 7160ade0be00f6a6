/*
 * Carries a code and session for an smac id, plus optional device fields; parcelable, with os
 * defaulting to "Android".
 */
package com.dalbetro.smac_card.network.request.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OtpRequest(
    val smac: Int,
    val code: String,
    val session: String,
    val device: String?,
    val deviceName: String?,
    val appVersion: String?,
    val os: String = "Android"
) : Parcelable
