/*
 * Holds two optional editor values, descrizione_alternativa_pulsante and link_video_youtube, built
 * from a Firebase snapshot by a mapper. writeToParcel writes them in declaration order, and puts a
 * 0 or 1 flag before each to tell a reader whether nested data follows.
 */
package com.dalbetro.smac_card.fragments.events

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.material.datepicker.EventParcelCreator
import com.google.firebase.database.DataSnapshot as Snapshot
import app.events.EditorValueM
import app.events.VideoEventoMapper

@Keep
data class VideoEventoM(
    val descrizione_alternativa_pulsante: EditorValueM? = null,
    val link_video_youtube: EditorValueM? = null
): Parcelable {

    companion object {
        @JvmStatic
        fun newInstance(snapshot: Snapshot): VideoEventoM {
            return VideoEventoMapper.fromSnapshot(snapshot)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<VideoEventoM> = EventParcelCreator(20)
    }

    /**
     * Returning 0 declares that the written Parcel holds no special contents such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (descrizione_alternativa_pulsante == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            descrizione_alternativa_pulsante.writeToParcel(dest, flags)
        }
        
        // If only this second value is set, the output is 0, 1 and then its own data.
        if (link_video_youtube == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            link_video_youtube.writeToParcel(dest, flags)
        }
    }
}
