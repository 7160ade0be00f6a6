/*
 * Holds one event record read from the database and flattens it into an Android Parcel so it can
 * be passed between components. newInstance hands snapshot parsing to EventMapper. writeToParcel
 * writes the id, an int for visibility, then every nullable field in constructor order, each
 * preceded by a presence flag. The CREATOR has to read this same sequence back, so adding,
 * removing or reordering a field means changing both sides together.
 */
package com.dalbetro.smac_card.fragments.events

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.android.material.datepicker.EventParcelCreator

import app.events.EditorLista
import app.events.EditorValueBoolean
import app.events.EditorValueM
import app.events.EventMapper

import com.google.firebase.database.DataSnapshot as Snapshot

@Keep
data class Event (val id:Long, val visibility:Boolean,
                  val description: EditorValueM? = null,
                  val acquisto: AcquistoM? = null,
                  val altre_info_data: AltreInfoDataM? = null,
                  val contatti:ContattiM? = null, val data_a: EditorValueM? = null,
                  val data_da: EditorValueM? = null, val descrizione_estesa: EditorValueM? = null,
                  val immagini_di_copertina: EditorLista? = null,
                  val in_evidenza: EditorValueBoolean?,
                  val info_brevi_evento: EditorValueM? = null, val luogo_evento: LuogoEventoM? = null,
                  val organizzatore: EditorValueM? = null, val sottotitolo: EditorValueM? = null, val tariffe:EditorLista? = null,
                  val video_evento: VideoEventoM? = null,val filtro_categorie_evento_associate: EditorLista? = null,
                  val filtro_luoghi_evento_associati:EditorLista? = null):Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // The Boolean is stored as an int: true becomes 1 and false becomes 0.
        dest.writeInt(if (visibility) 1 else 0)
        // Every nullable field below follows one pattern: 0 marks null and nothing else is
        // written, while 1 is followed by that object's own parcel data. For example, an event
        // with only description set writes id, visibility, 1, description's data, then sixteen 0s.
        if(description==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            description.writeToParcel(dest, flags)
        }
        if(acquisto==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            acquisto.writeToParcel(dest, flags)
        }
        if(altre_info_data==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            altre_info_data.writeToParcel(dest, flags)
        }
        if(contatti==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            contatti.writeToParcel(dest, flags)
        }
        if(data_a==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            data_a.writeToParcel(dest, flags)
        }
        if(data_da==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            data_da.writeToParcel(dest, flags)
        }
        if(descrizione_estesa==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            descrizione_estesa.writeToParcel(dest, flags)
        }
        if(immagini_di_copertina==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            immagini_di_copertina.writeToParcel(dest, flags)
        }
        // in_evidenza has no default value but is still nullable, so it needs the same flag.
        if(in_evidenza==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            in_evidenza.writeToParcel(dest, flags)
        }
        if(info_brevi_evento==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            info_brevi_evento.writeToParcel(dest, flags)
        }
        if(luogo_evento==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            luogo_evento.writeToParcel(dest, flags)
        }
        if(organizzatore==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            organizzatore.writeToParcel(dest, flags)
        }
        if(sottotitolo==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            sottotitolo.writeToParcel(dest, flags)
        }
        if(tariffe==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            tariffe.writeToParcel(dest, flags)
        }
        if(video_evento==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            video_evento.writeToParcel(dest, flags)
        }
        if(filtro_categorie_evento_associate==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            filtro_categorie_evento_associate.writeToParcel(dest, flags)
        }
        // This is the last pair written, so a reader must stop after consuming it.
        if(filtro_luoghi_evento_associati==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            filtro_luoghi_evento_associati.writeToParcel(dest, flags)
        }
    }

    /**
     * Returning 0 flags no file descriptors in the parcel contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = EventParcelCreator(15)

        @JvmStatic
        fun newInstance(ds: Snapshot): Event{
            return EventMapper.fromSnapshot(ds)
        }
    }
}
