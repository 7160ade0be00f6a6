/*
 * Holds six nullable fields and flattens them into an Android Parcel and back by hand, so the
 * write order and the read order must match field by field. The amount is nested inline behind an
 * int presence flag.
 */
package com.dalbetro.smac_card.fragments.payment_qr

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class TaxQR(
        val poiId: String?,
        val txId: String?,
        val companyId: String?,
        val amount: AmountTaxBarcode?,
        val txOp: String?,
        val procId: String?
) : Parcelable {
    /**
     * Strings go out in declaration order. Adding, removing or reordering a field here needs the
     * same change in createFromParcel, or every later read picks up the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(poiId)
        writeString(txId)
        writeString(companyId)
        // Presence flag followed by the inline amount data
        if (amount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            amount.writeToParcel(dest, flags)
        }
        writeString(txOp)
        writeString(procId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxQR> = object : Parcelable.Creator<TaxQR> {
            // Reads back in write order. A 0 flag gives a null amount and consumes no amount data.
            // Any other int hands the parcel to the AmountTaxBarcode creator before txOp and
            // procId are read.
            override fun createFromParcel(source: Parcel): TaxQR = TaxQR(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else parcelableCreator<AmountTaxBarcode>().createFromParcel(source),
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<TaxQR?> = arrayOfNulls(size)
        }
    }
}
