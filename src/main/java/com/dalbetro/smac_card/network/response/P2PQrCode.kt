/*
 * Holds a peer-to-peer QR code's data. @Parcelize generates the Parcelable code so instances can
 * be put in Bundles or Intents.
 */
package com.dalbetro.smac_card.network.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class P2PQrCode(
    val uid: String?,
    val nikname: String?,
    val importo: Number?,
) : Parcelable
