/*
 * Parcels an Int id, the gruppo string and three Float amounts in a fixed order, and the CREATOR
 * reads them back in that same order.
 */
package com.dalbetro.smac_card.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Deducibility(
    val id: Int,
    val gruppo: String,
    val importo: Float,
    val limite: Float,
    val importo_deducibile: Float
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Deducibility> = object : Parcelable.Creator<Deducibility> {
            // The !! asserts that the string read for gruppo is non-null, matching its non-null
            // type. A null at that position raises a NullPointerException.
            override fun createFromParcel(parcel: Parcel): Deducibility =
                Deducibility(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat()
                )

            override fun newArray(size: Int): Array<Deducibility?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field uses its typed write call so the reads line up: int, then string, then
        // importo, limite and importo_deducibile as floats.
        dest.writeInt(this@Deducibility.id)
        dest.writeString(this@Deducibility.gruppo)
        dest.writeFloat(this@Deducibility.importo)
        dest.writeFloat(this@Deducibility.limite)
        dest.writeFloat(this@Deducibility.importo_deducibile)
    }
}
