/*
 * Holds an optional editor value and an optional id, built from a database snapshot through a
 * mapper. Unlike the other models here, it is not Parcelable.
 */
package com.dalbetro.smac_card.fragments.events

import androidx.annotation.Keep

import app.events.EditorFilterMapper
import app.events.EditorValueM

import com.google.firebase.database.DataSnapshot as Snapshot

@Keep
data class EditorFilter(
    //<editor-fold desc="Filter">

    val _description: EditorValueM? = null,
    val _id: Long? = null

    //</editor-fold>
) {

    companion object {
        @JvmStatic
        fun newInstance(snapshot: Snapshot): EditorFilter = EditorFilterMapper.fromSnapshot(snapshot)
    }

}
