/*
 * Parcels six nullable strings. writeToParcel emits them one after another, and createFromParcel
 * rebuilds the object by reading the same six positions. Adding or reordering a field therefore
 * needs the same change in both methods.
 */
package com.dalbetro.smac_card.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DiscountCampaign(
    val data_inizio: String?,
    val data_fine: String?,
    val titolo: String?,
    val descrizione: String?,
    val sconto_id: String?,
    val sconto: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountCampaign> = object : Parcelable.Creator<DiscountCampaign> {
            // No lengths or field tags are stored, so constructor arguments are matched purely by
            // read order. For example, the third readString always fills titolo.
            override fun createFromParcel(parcel: Parcel): DiscountCampaign =
                DiscountCampaign(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<DiscountCampaign?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this@DiscountCampaign.data_inizio)
        dest.writeString(this@DiscountCampaign.data_fine)
        dest.writeString(this@DiscountCampaign.titolo)
        dest.writeString(this@DiscountCampaign.descrizione)
        dest.writeString(this@DiscountCampaign.sconto_id)
        dest.writeString(this@DiscountCampaign.sconto)
    }
}
