/*
 * Holds an id plus optional descrizione_tariffa and importo editor values, created from a Firebase
 * snapshot by a mapper. writeToParcel writes the id first, then each value behind a 0 or 1
 * presence flag, so reading must follow that exact order.
 */
package com.dalbetro.smac_card.fragments.events

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.material.datepicker.EventParcelCreator
import com.google.firebase.database.DataSnapshot as Snapshot
import app.events.EditorValueM
import app.events.TariffaMapper

@Keep
data class TariffaM(
    val id: Long = 0,
    val descrizione_tariffa: EditorValueM? = null,
    val importo: EditorValueM? = null
): Parcelable {

    companion object {
        @JvmStatic
        fun newInstance(snapshot: Snapshot): TariffaM {
            return TariffaMapper.fromSnapshot(snapshot)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TariffaM> = EventParcelCreator(19)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        
        // With both values null, the Parcel carries only the long id and two zero ints.
        if (descrizione_tariffa == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            descrizione_tariffa.writeToParcel(dest, flags)
        }
        
        if (importo == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            importo.writeToParcel(dest, flags)
        }
    }
}
