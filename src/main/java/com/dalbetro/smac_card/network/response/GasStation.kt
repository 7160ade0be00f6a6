/*
 * A fuel station record that @Parcelize lets travel in a Bundle. Its coordinates are kept as
 * nullable strings.
 */
package com.dalbetro.smac_card.network.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GasStation(
    val gss_SR: Int,
    val gss_description: String?,
    val gss_gssc_SR: Int,
    val gss_address: String?,
    val gss_number: String?,
    val gss_location: String?,
    val gss_latitude: String?,
    val gss_longitude: String?
) : Parcelable
