/*
 * Parcels four nullable receipt strings as a flat sequence. createFromParcel reads them back by
 * position, so its argument order must match the write order in writeToParcel.
 */
package com.dalbetro.smac_card.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CustomReceipt(
    val balanceAmt: String?,
    val grossAmt: String?,
    val rechargedAmt: String?,
    val currency: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomReceipt> = object : Parcelable.Creator<CustomReceipt> {
            override fun createFromParcel(parcel: Parcel): CustomReceipt =
                CustomReceipt(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<CustomReceipt?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is balanceAmt, grossAmt, rechargedAmt, currency. readString returns null
        // for a written null, so absent amounts survive the round trip.
        dest.writeString(this@CustomReceipt.balanceAmt)
        dest.writeString(this@CustomReceipt.grossAmt)
        dest.writeString(this@CustomReceipt.rechargedAmt)
        dest.writeString(this@CustomReceipt.currency)
    }
}
