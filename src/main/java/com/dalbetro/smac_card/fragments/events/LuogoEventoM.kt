/*
 * Holds three optional editor values, geolocalizzazione_lat_e_long, indirizzo and luogo, built
 * from a Firebase snapshot by a mapper. writeToParcel writes them in declaration order, and puts a
 * 0 or 1 flag before each to say whether its nested data follows.
 */
package com.dalbetro.smac_card.fragments.events

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.material.datepicker.EventParcelCreator
import com.google.firebase.database.DataSnapshot as Snapshot
import app.events.EditorValueM
import app.events.LuogoEventoMapper

@Keep
data class LuogoEventoM(
    val geolocalizzazione_lat_e_long: EditorValueM? = null,
    val indirizzo: EditorValueM? = null,
    val luogo: EditorValueM? = null
): Parcelable {

    companion object {
        @JvmStatic
        fun newInstance(snapshot: Snapshot): LuogoEventoM {
            return LuogoEventoMapper.fromSnapshot(snapshot)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LuogoEventoM> = EventParcelCreator(18)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A reader must consume the fields in this same sequence; with only luogo set, for
        // example, the Parcel holds 0, 0, 1 and then luogo's own data.
        if (geolocalizzazione_lat_e_long == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            geolocalizzazione_lat_e_long.writeToParcel(dest, flags)
        }
        
        if (indirizzo == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            indirizzo.writeToParcel(dest, flags)
        }
        
        if (luogo == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            luogo.writeToParcel(dest, flags)
        }
    }
}
