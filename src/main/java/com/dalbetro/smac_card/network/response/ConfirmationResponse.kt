/*
 * Carries an optional TransactionTaxResponse through an Android Parcel. The hand-written CREATOR
 * and writeToParcel must agree on the layout: an int presence flag, followed only when present by
 * the nested object's own parcel data.
 */
package com.dalbetro.smac_card.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class ConfirmationResponse(
    val txRes: TransactionTaxResponse?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationResponse> = object : Parcelable.Creator<ConfirmationResponse> {
            // A leading 0 marks a missing txRes, 1 a present one.
            override fun createFromParcel(parcel: Parcel): ConfirmationResponse =
                ConfirmationResponse(
                    if (parcel.readInt() == 0) null else parcelableCreator<TransactionTaxResponse>().createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<ConfirmationResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written first so the reader knows whether nested data follows. When txRes is
        // null, nothing is written after the 0.
        txRes?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run { dest.writeInt(0) }
    }
}
