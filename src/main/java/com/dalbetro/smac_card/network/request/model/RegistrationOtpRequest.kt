/*
 * Holds the smac number and a required code, with nullable device, device-name and app-version
 * fields, as a parcelable value.
 */
package com.dalbetro.smac_card.network.request.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RegistrationOtpRequest(
    val smac: Int,
    val code: String,
    val device: String?,
    val deviceName: String?,
    val appVersion: String?
) : Parcelable
