/*
 * Holds the full sign-up data as required strings, with only the device, device-name and
 * app-version fields nullable.
 */
package com.dalbetro.smac_card.network.request.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RegistrationRequest(
    val smac: Int,
    val cognome: String,
    val nome: String,
    val datanascita: String,
    val cellulare: String,
    val password: String,
    val email: String,
    val device: String?,
    val deviceName: String?,
    val appVersion: String?
) : Parcelable
