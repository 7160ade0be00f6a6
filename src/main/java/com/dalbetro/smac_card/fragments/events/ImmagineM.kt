/*
 * Carries an id plus optional editor data, built from a Firebase snapshot by a mapper and written
 * to a Parcel as the id, a presence flag, then the data.
 */
package com.dalbetro.smac_card.fragments.events

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.material.datepicker.EventParcelCreator
import com.google.firebase.database.DataSnapshot as Snapshot
import app.events.ImmagineMapper

@Keep
data class ImmagineM(
    val id: Long = 0,
    val data: EditorImmagineM?
): Parcelable {

    companion object {
        @JvmStatic
        fun newInstance(snapshot: Snapshot): ImmagineM {
            return ImmagineMapper.fromSnapshot(snapshot)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ImmagineM> = EventParcelCreator(17)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        
        // The 0 or 1 flag tells a reader whether nested data follows, so null data writes just the
        // long and a 0.
        if (data == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }
}
