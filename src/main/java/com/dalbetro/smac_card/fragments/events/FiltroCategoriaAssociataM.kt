/*
 * Holds one category-filter link: an id, an optional link string and an optional linked id. It is
 * parcelled as the id, then the string, then a 0/1 flag with the linked id written only when
 * present.
 */
package com.dalbetro.smac_card.fragments.events

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.android.material.datepicker.EventParcelCreator

import app.events.FiltroCategoriaMapper

import com.google.firebase.database.DataSnapshot as Snapshot

@Keep
data class FiltroCategoriaAssociataM(val id: Long=0, val _link: String?=null, val _linkedId:Long?=null)
    : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // writeString accepts null directly, so _link needs no presence flag, unlike _linkedId.
        dest.writeString(_link)
        if(_linkedId==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(_linkedId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FiltroCategoriaAssociataM> = EventParcelCreator(16)

        @JvmStatic
        fun newInstance(ds: Snapshot): FiltroCategoriaAssociataM{
            // Snapshot parsing is delegated to FiltroCategoriaMapper.
            return FiltroCategoriaMapper.fromSnapshot(ds)
        }
    }

}
