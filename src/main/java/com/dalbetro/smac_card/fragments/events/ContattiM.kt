/*
 * Groups eight optional editor values. A mapper builds them from a database snapshot and may
 * return null, so callers of newInstance must handle a missing result. writeToParcel emits all
 * eight fields in declaration order, each as a flag and optional content.
 */
package com.dalbetro.smac_card.fragments.events

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.android.material.datepicker.EventParcelCreator

import app.events.ContattiMapper
import app.events.EditorValueM

import com.google.firebase.database.DataSnapshot as Snapshot

/**
 * No field has a default, so every constructor call must pass all eight values, even when they are
 * null.
 */
@Keep
data class ContattiM(
    //<editor-fold desc="Contatti">

    val altriContatti: EditorValueM?,
    val mail: EditorValueM?,
    val mail_2: EditorValueM?,
    val pec: EditorValueM?,
    val sitoWeb: EditorValueM?,
    val telefono: EditorValueM?,
    val telefono_2: EditorValueM?,
    val whatsapp: EditorValueM?

    //</editor-fold>

) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ContattiM> = EventParcelCreator(9)
        @JvmStatic
        fun newInstance(snapshot: Snapshot): ContattiM? = ContattiMapper.fromSnapshot(snapshot)
    }

    override fun describeContents() = 0
    // Each nullable value is written as a presence flag followed by its content
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order here is the Parcel layout, from altriContatti first to whatsapp last.
        // Inserting or reordering a field shifts every later value for the reader.
        if (altriContatti == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            altriContatti.writeToParcel(dest, flags)
        }
        if (mail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mail.writeToParcel(dest, flags)
        }
        if (mail_2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mail_2.writeToParcel(dest, flags)
        }
        if (pec == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pec.writeToParcel(dest, flags)
        }
        if (sitoWeb == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sitoWeb.writeToParcel(dest, flags)
        }
        if (telefono == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            telefono.writeToParcel(dest, flags)
        }
        if (telefono_2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            telefono_2.writeToParcel(dest, flags)
        }
        // Example: if only telefono is set, this writes five 0 flags, a 1 with telefono's content,
        // then two more 0 flags.
        if (whatsapp == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        whatsapp.writeToParcel(dest, flags)
    }

}
