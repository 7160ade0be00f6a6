/*
 * Holds two optional editor values, dettagliAcquisto and linkAcquisto. Instances are built from a
 * database snapshot through a mapper and flattened into a Parcel so they can be passed between
 * Android components.
 */
package com.dalbetro.smac_card.fragments.events

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.android.material.datepicker.EventParcelCreator

import app.events.AcquistoMapper
import app.events.EditorValueM

import com.google.firebase.database.DataSnapshot as Snapshot

@Keep
data class AcquistoM(

    val dettagliAcquisto: EditorValueM? = null,
    val linkAcquisto: EditorValueM? = null

) : Parcelable {

    companion object {

        @JvmStatic
        fun newInstance(snapshot: Snapshot): AcquistoM = AcquistoMapper.fromSnapshot(snapshot)

        /**
         * Android looks up this static field to rebuild instances from a Parcel. Its number
         * differs from the one each sibling model here passes.
         */
        @JvmField val CREATOR: Parcelable.Creator<AcquistoM> = EventParcelCreator(7)

    }

    override fun describeContents() = 0

    // Each nullable value is written as a presence flag followed by its content
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (dettagliAcquisto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dettagliAcquisto.writeToParcel(dest, flags)
        }
        // Example: details present and link null writes int 1, the details content, then a final
        // int 0.
        if (linkAcquisto == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        linkAcquisto.writeToParcel(dest, flags)
    }

}
