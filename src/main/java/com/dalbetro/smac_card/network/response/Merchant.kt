/*
 * Merchant holds a merchant's nullable strings (names, codes, address, contacts, coordinates,
 * category and discount) plus an optional DiscountCampaign, and can be passed through Android
 * parcels. getTitle and getSnippet return the sign name and street address, and getPosition turns
 * the coordinate strings into a LatLng. writeToParcel and CREATOR.createFromParcel must use the
 * same field order, with the nested campaign written after an int presence flag.
 */
package com.dalbetro.smac_card.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng

@Keep
data class Merchant(
    val insegna: String?,
    val ragsoc: String?,
    val coe: String?,
    val coeid: String?,
    val codpv: String?,
    val esercente_codpv_id: String?,
    val indirizzo: String?,
    val numero: String?,
    val cap: String?,
    val castello: String?,
    val telefono: String?,
    val cellulare: String?,
    val web: String?,
    val latitudine: String?,
    val longitudine: String?,
    val note_esercente: String?,
    val categoria_id: String?,
    val categoria: String?,
    val sconto: String?,
    val sconto_id: String?,
    val email: String?,
    val campagna: DiscountCampaign?
) : Parcelable {

    fun getSnippet(): String? = indirizzo

    fun getTitle(): String? = insegna

    /**
     * Each coordinate that is not a number falls back to 0.0 on its own, so latitudine "45.1" with
     * longitudine "abc" gives LatLng(45.1, 0.0), while a null in either gives (0.0, 0.0).
     */
    fun getPosition(): LatLng {
        return if (latitudine != null && longitudine != null) {
            LatLng(
                latitudine.toDoubleOrNull() ?: 0.0,
                longitudine.toDoubleOrNull() ?: 0.0
            )
        } else {
            LatLng(0.0, 0.0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Merchant> = object : Parcelable.Creator<Merchant> {
            // Reads fields in the same order writeToParcel writes them, so adding or moving a
            // field means changing both, or later values shift into the wrong properties.
            override fun createFromParcel(parcel: Parcel): Merchant = Merchant(
                insegna = parcel.readString(),
                ragsoc = parcel.readString(),
                coe = parcel.readString(),
                coeid = parcel.readString(),
                codpv = parcel.readString(),
                esercente_codpv_id = parcel.readString(),
                indirizzo = parcel.readString(),
                numero = parcel.readString(),
                cap = parcel.readString(),
                castello = parcel.readString(),
                telefono = parcel.readString(),
                cellulare = parcel.readString(),
                web = parcel.readString(),
                latitudine = parcel.readString(),
                longitudine = parcel.readString(),
                note_esercente = parcel.readString(),
                categoria_id = parcel.readString(),
                categoria = parcel.readString(),
                sconto = parcel.readString(),
                sconto_id = parcel.readString(),
                email = parcel.readString(),
                campagna = if (parcel.readInt() == 0) null else DiscountCampaign.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Merchant?> = arrayOfNulls(size)
        }
    }

    /**
     * Writes the 21 strings in constructor order, then the campaign flag, and passes flags on to
     * the nested write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(insegna)
        writeString(ragsoc)
        writeString(coe)
        writeString(coeid)
        writeString(codpv)
        writeString(esercente_codpv_id)
        writeString(indirizzo)
        writeString(numero)
        writeString(cap)
        writeString(castello)
        writeString(telefono)
        writeString(cellulare)
        writeString(web)
        writeString(latitudine)
        writeString(longitudine)
        writeString(note_esercente)
        writeString(categoria_id)
        writeString(categoria)
        writeString(sconto)
        writeString(sconto_id)
        writeString(email)
        // 0 marks a missing campaign, 1 is followed by the campaign itself
        if (campagna == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The campaign's own fields follow the flag directly, which is where the reader hands
            // the same parcel to DiscountCampaign.CREATOR.
            campagna.writeToParcel(this, flags)
        }
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0
}
