package com.dalbetro.smac_card.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** A fuel station of the backend's list (gss_ fields as the server sends them; coordinates as text). */
@Keep
data class GasStation(
    val gss_SR: Int,
    val gss_description: String?,
    val gss_gssc_SR: Int,
    val gss_address: String?,
    val gss_number: String?,
    val gss_location: String?,
    val gss_latitude: String?,
    val gss_longitude: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GasStation> = object : Parcelable.Creator<GasStation> {
            override fun createFromParcel(parcel: Parcel): GasStation =
                GasStation(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<GasStation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(gss_SR)
        dest.writeString(gss_description)
        dest.writeInt(gss_gssc_SR)
        dest.writeString(gss_address)
        dest.writeString(gss_number)
        dest.writeString(gss_location)
        dest.writeString(gss_latitude)
        dest.writeString(gss_longitude)
    }
}
