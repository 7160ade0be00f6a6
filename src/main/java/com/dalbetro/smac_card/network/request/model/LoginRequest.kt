/*
 * Holds login credentials for an smac id plus optional device and app details; parcelable, with os
 * defaulting to "Android".
 */
package com.dalbetro.smac_card.network.request.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LoginRequest(
    val smac: Int,
    val password: String,
    val device: String?,
    val deviceName: String?,
    val appVersion: String?,
    val os: String = "Android"
) : Parcelable
