package app.events;

import util.SnapshotLists;

import functions.SnapshotMapper;

import com.dalbetro.smac_card.fragments.events.AcquistoM;
import com.dalbetro.smac_card.fragments.events.AltreInfoDataM;
import com.dalbetro.smac_card.fragments.events.ContattiM;
import com.dalbetro.smac_card.fragments.events.Event;
import com.dalbetro.smac_card.fragments.events.LuogoEventoM;
import com.dalbetro.smac_card.fragments.events.VideoEventoM;

public final class EventMapper {

    /**
     * Builds an Event from a snapshot node. Scalars get defaults (id 0, visibility false), and
     * every other field stays null when its child node is null.
     */
    public static Event fromSnapshot(g4.b_2 snapshot) {
        e7.i.f(snapshot, "snapshot");
        long _id;
        Object idValue = snapshot.a("_id").b();
        Long l = idValue instanceof Long ? (Long) idValue : null;
        _id = l != null ? l.longValue() : 0L;
        boolean _visibility;
        Object visibilityValue = snapshot.a("_visibility").b();
        Boolean bool = visibilityValue instanceof Boolean ? (Boolean) visibilityValue : null;
        // A missing or non-Boolean _visibility counts as false, so malformed entries end up with
        // visibility off.
        _visibility = bool != null ? bool.booleanValue() : false;
        EditorValueM _description = null;
        if (snapshot.a("_description").b() != null) {
            g4.b_2 node = snapshot.a("_description");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            _description = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        AcquistoM acquisto = null;
        if (snapshot.a("acquisto").b() != null) {
            // Nested objects go through their own Companion mappers rather than the inline pattern
            // used for plain editor fields.
            acquisto = AcquistoM.Companion.fromSnapshot(snapshot.a("acquisto"));
        }
        AltreInfoDataM altre_info_data = null;
        if (snapshot.a("altre_info_data").b() != null) {
            altre_info_data = AltreInfoDataM.Companion.fromSnapshot(snapshot.a("altre_info_data"));
        }
        ContattiM contatti = null;
        if (snapshot.a("contatti").b() != null) {
            contatti = ContattiM.Companion.fromSnapshot(snapshot.a("contatti"));
        }
        EditorValueM data_a = null;
        if (snapshot.a("data_a").b() != null) {
            g4.b_2 node = snapshot.a("data_a");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            data_a = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        // data_a and data_da are read independently, and nothing here checks that one precedes the
        // other or that both are present.
        EditorValueM data_da = null;
        if (snapshot.a("data_da").b() != null) {
            g4.b_2 node = snapshot.a("data_da");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            data_da = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM descrizione_estesa = null;
        if (snapshot.a("descrizione_estesa").b() != null) {
            g4.b_2 node = snapshot.a("descrizione_estesa");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            descrizione_estesa = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorLista immagini_di_copertina = null;
        // List fields are parsed only when present, so null means the list node was absent, not
        // that it was empty.
        if (snapshot.a("immagini_di_copertina").b() != null) {
            immagini_di_copertina = SnapshotLists.parseList(snapshot.a("immagini_di_copertina"), new SnapshotMapper(16));
        }
        EditorValueBoolean in_evidenza = null;
        if (snapshot.a("in_evidenza").b() != null) {
            // Unlike the editor text fields, in_evidenza reads only _value. Any _html child is
            // ignored, and a non-Boolean value yields an EditorValueBoolean holding null.
            Object evidenzaValue = snapshot.a("in_evidenza").a("_value").b();
            in_evidenza = new EditorValueBoolean(evidenzaValue instanceof Boolean ? (Boolean) evidenzaValue : null);
        }
        EditorValueM info_brevi_evento = null;
        if (snapshot.a("info_brevi_evento").b() != null) {
            g4.b_2 node = snapshot.a("info_brevi_evento");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            info_brevi_evento = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        LuogoEventoM luogo_evento = null;
        if (snapshot.a("luogo_evento").b() != null) {
            luogo_evento = LuogoEventoM.Companion.fromSnapshot(snapshot.a("luogo_evento"));
        }
        EditorValueM organizzatore = null;
        if (snapshot.a("organizzatore").b() != null) {
            g4.b_2 node = snapshot.a("organizzatore");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            organizzatore = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM sottotitolo = null;
        if (snapshot.a("sottotitolo").b() != null) {
            g4.b_2 node = snapshot.a("sottotitolo");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            sottotitolo = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorLista tariffe = null;
        if (snapshot.a("tariffe").b() != null) {
            tariffe = SnapshotLists.parseList(snapshot.a("tariffe"), new SnapshotMapper(17));
        }
        VideoEventoM video_evento = null;
        if (snapshot.a("video_evento").b() != null) {
            video_evento = VideoEventoM.Companion.fromSnapshot(snapshot.a("video_evento"));
        }
        EditorLista filtro_categorie_evento_associate = null;
        if (snapshot.a("filtro_categorie_evento_associate").b() != null) {
            filtro_categorie_evento_associate = SnapshotLists.parseList(snapshot.a("filtro_categorie_evento_associate"), new SnapshotMapper(18));
        }
        EditorLista filtro_luoghi_evento_associati = null;
        if (snapshot.a("filtro_luoghi_evento_associati").b() != null) {
            filtro_luoghi_evento_associati = SnapshotLists.parseList(snapshot.a("filtro_luoghi_evento_associati"), new SnapshotMapper(19));
        }
        // These are nineteen positional arguments, and several share the type EditorValueM or
        // EditorLista. Reordering them still compiles but assigns data to the wrong fields.
        return new Event(
            _id,
            _visibility,
            _description,
            acquisto,
            altre_info_data,
            contatti,
            data_a,
            data_da,
            descrizione_estesa,
            immagini_di_copertina,
            in_evidenza,
            info_brevi_evento,
            luogo_evento,
            organizzatore,
            sottotitolo,
            tariffe,
            video_evento,
            filtro_categorie_evento_associate,
            filtro_luoghi_evento_associati
        );
    }
}
