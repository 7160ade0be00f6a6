/*
 * Holds a numeric id and two optional editor values, data and orario. Instances are built from a
 * database snapshot through a mapper and written to a Parcel with the id first.
 */
package com.dalbetro.smac_card.fragments.events

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.android.material.datepicker.EventParcelCreator

import app.events.DataEOrarioMapper
import app.events.EditorValueM

import com.google.firebase.database.DataSnapshot as Snapshot

@Keep
data class DataEOrarioM(

    val id: Long = 0,
    val data: EditorValueM? = null,
    val orario: EditorValueM? = null

) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DataEOrarioM> = EventParcelCreator(10)
        @JvmStatic
        fun newInstance(snapshot: Snapshot): DataEOrarioM = DataEOrarioMapper.fromSnapshot(snapshot)
    }

    override fun describeContents() = 0

    // Each nullable value is written as a presence flag followed by its content
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id is written raw, with no presence flag, because it cannot be null. It is 0 when
        // none is given.
        dest.writeLong(id)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        // Example: id 5, data null and orario set writes long 5, int 0, int 1, then orario's
        // content.
        if (orario == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        orario.writeToParcel(dest, flags)
    }

}
