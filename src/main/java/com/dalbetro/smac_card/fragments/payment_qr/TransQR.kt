/*
 * Carries a string, two nullable nested objects and a time string through an Android Parcel. The
 * hand-written write and read sequences must stay aligned step for step.
 */
package com.dalbetro.smac_card.fragments.payment_qr

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class TransQR(
        val UUID: String?,
        val mercInfo: MerchantInfo?,
        val amount: AmountBarcode?,
        val time: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(UUID)
        // Presence flags followed by the inline nested data
        if (mercInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            mercInfo.writeToParcel(dest, flags)
        }
        if (amount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            amount.writeToParcel(dest, flags)
        }
        writeString(time)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransQR> = object : Parcelable.Creator<TransQR> {
            // Mirrors writeToParcel, where each nested object has its own int flag. With mercInfo
            // null and amount present, the reads consume UUID, 0, 1, the amount data, then time.
            override fun createFromParcel(source: Parcel): TransQR = TransQR(
                    source.readString(),
                    if (source.readInt() == 0) null else parcelableCreator<MerchantInfo>().createFromParcel(source),
                    if (source.readInt() == 0) null else parcelableCreator<AmountBarcode>().createFromParcel(source),
                    source.readString()
            )

            override fun newArray(size: Int): Array<TransQR?> = arrayOfNulls(size)
        }
    }
}
