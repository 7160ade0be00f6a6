/*
 * Reads the extra date information of an event from a Firebase snapshot: a list child turned into
 * an EditorLista and one editor text child, either of which stays null when absent.
 */
package app.events;

import com.google.firebase.database.DataSnapshot;

import util.SnapshotLists;

import functions.SnapshotMapper;

import com.dalbetro.smac_card.fragments.events.AltreInfoDataM;

public final class AltreInfoDataMapper {
    public static AltreInfoDataM fromSnapshot(DataSnapshot snapshot) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        EditorLista date_e_orari = null;
        if (snapshot.child("date_e_orari").getValue() != null) {
            // Building the EditorLista is left to SnapshotLists.parseList with a SnapshotMapper,
            // and is only reached when the child holds data, so an absent list is null rather than
            // empty.
            date_e_orari = SnapshotLists.parseList(snapshot.child("date_e_orari"), new SnapshotMapper(15));
        }
        EditorValueM descrizione_date = null;
        if (snapshot.child("descrizione_date").getValue() != null) {
            DataSnapshot node = snapshot.child("descrizione_date");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            descrizione_date = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        return new AltreInfoDataM(
            date_e_orari,
            descrizione_date
        );
    }
}
