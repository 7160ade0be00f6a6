package app.events;

import util.SnapshotLists;

import functions.SnapshotMapper;

import com.dalbetro.smac_card.fragments.events.AltreInfoDataM;

public final class AltreInfoDataMapper {
    public static AltreInfoDataM fromSnapshot(g4.b_2 snapshot) {
        e7.i.f(snapshot, "snapshot");
        EditorLista date_e_orari = null;
        // The list is parsed only when the node is non-null, so a null date_e_orari means the node
        // was absent from the snapshot.
        if (snapshot.a("date_e_orari").b() != null) {
            date_e_orari = SnapshotLists.parseList(snapshot.a("date_e_orari"), new SnapshotMapper(15));
        }
        EditorValueM descrizione_date = null;
        if (snapshot.a("descrizione_date").b() != null) {
            g4.b_2 node = snapshot.a("descrizione_date");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            descrizione_date = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        return new AltreInfoDataM(
            date_e_orari,
            descrizione_date
        );
    }
}
