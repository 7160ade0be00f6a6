/*
 * Parcelable merchant details: the id, POI id and name are required, while mcc may be null.
 */
package com.dalbetro.smac_card.fragments.payment_qr

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MerchantInfo(
    val merchantId: String,
    val poiId: String,
    val merchantName: String,
    val mcc: String?
) : Parcelable
