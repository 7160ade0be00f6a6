/*
 * Holds an optional EditorLista, dateEOrari, and an optional editor value, descrizioneDate.
 * Instances are built from a database snapshot through a mapper and written to a Parcel as a flag
 * plus content for each field, with the list first.
 */
package com.dalbetro.smac_card.fragments.events

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.android.material.datepicker.EventParcelCreator

import app.events.AltreInfoDataMapper
import app.events.EditorLista
import app.events.EditorValueM

import com.google.firebase.database.DataSnapshot as Snapshot

@Keep
data class AltreInfoDataM(
    //<editor-fold desc="Altre infoData">

    val dateEOrari: EditorLista? = null,
    val descrizioneDate: EditorValueM? = null

    //</editor-fold>

) : Parcelable {

    companion object {
        /**
         * Whatever reads these Parcels back must take the fields in the order writeToParcel writes
         * them: the list flag before the description flag.
         */
        @JvmField val CREATOR: Parcelable.Creator<AltreInfoDataM> = EventParcelCreator(8)
        @JvmStatic
        fun newInstance(snapshot: Snapshot): AltreInfoDataM = AltreInfoDataMapper.fromSnapshot(snapshot)
    }

    override fun describeContents() = 0

    // Each nullable value is written as a presence flag followed by its content
    override fun writeToParcel(dest: Parcel, flags: Int) {

        if (dateEOrari == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dateEOrari.writeToParcel(dest, flags)
        }
        if (descrizioneDate == null) {
            dest.writeInt(0)
            // Returning here ends the Parcel data with a lone 0 when the description is missing.
            return
        }
        dest.writeInt(1)
        descrizioneDate.writeToParcel(dest, flags)

    }

}
