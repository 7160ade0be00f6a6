/*
 * Carries one transaction result between Android components by flattening it into a Parcel and
 * rebuilding it through CREATOR. writeToParcel and createFromParcel must keep the same field order
 * and read/write types, or every later field would be read from the wrong position.
 */
package com.dalbetro.smac_card.network.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Transaction(
    val tra_isConfirmed: Int,
    val tra_response: String?,
    val tra_value: Number?,
    val tra_merchantName: String?,
    val tra_debtor_name: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tra_isConfirmed)
        dest.writeString(tra_response)
        // Number is Serializable on the JVM, so the boxed value keeps its concrete type (an
        // Integer stays an Integer), and null is written and read back as null.
        dest.writeSerializable(tra_value)
        dest.writeString(tra_merchantName)
        dest.writeString(tra_debtor_name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = object : Parcelable.Creator<Transaction> {
            // Reads the fields in the order writeToParcel writes them
            override fun createFromParcel(parcel: Parcel): Transaction = Transaction(
                tra_isConfirmed = parcel.readInt(),
                tra_response = parcel.readString(),
                tra_value = parcel.readSerializable() as Number?,
                tra_merchantName = parcel.readString(),
                tra_debtor_name = parcel.readString(),
            )

            override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
        }
    }
}
