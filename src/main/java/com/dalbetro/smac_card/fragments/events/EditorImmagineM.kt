/*
 * Holds three optional strings, mediaType, name and value. Instances are built from a database
 * snapshot through a mapper and written to a Parcel as plain strings.
 */
package com.dalbetro.smac_card.fragments.events

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.android.material.datepicker.EventParcelCreator

import app.events.EditorImmagineMapper

import com.google.firebase.database.DataSnapshot as Snapshot

@Keep
data class EditorImmagineM(

    val mediaType: String? = null,
    val name: String? = null,
    val value: String? = null

) : Parcelable {

    companion object {

        @JvmStatic
        fun newInstance(snapshot: Snapshot): EditorImmagineM = EditorImmagineMapper.fromSnapshot(snapshot)

        @JvmField val CREATOR: Parcelable.Creator<EditorImmagineM> = EventParcelCreator(11)

    }

    override fun describeContents() = 0

    /**
     * Parcel.writeString accepts null, so no presence flags are needed here. The three strings go
     * out in declaration order, and a reader must follow that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mediaType)
        dest.writeString(name)
        dest.writeString(value)
    }

}
