/*
 * Builds the Event model from one event node of a Firebase Realtime Database snapshot and ties the
 * other mappers together. Plain editor text children become EditorValueM from their _html and
 * _value keys. Nested groups are handed to AcquistoMapper, AltreInfoDataMapper, ContattiMapper,
 * LuogoEventoMapper and VideoEventoMapper, and list children go through SnapshotLists.parseList
 * with a SnapshotMapper. Apart from _id and _visibility, every child is checked for data before it
 * is read, so an absent child leaves its field null rather than producing an empty object.
 */
package app.events;

import com.google.firebase.database.DataSnapshot;

import util.SnapshotLists;

import functions.SnapshotMapper;

import com.dalbetro.smac_card.fragments.events.AcquistoM;
import com.dalbetro.smac_card.fragments.events.AltreInfoDataM;
import com.dalbetro.smac_card.fragments.events.ContattiM;
import com.dalbetro.smac_card.fragments.events.Event;
import com.dalbetro.smac_card.fragments.events.LuogoEventoM;
import com.dalbetro.smac_card.fragments.events.VideoEventoM;

public final class EventMapper {

    public static Event fromSnapshot(DataSnapshot snapshot) {
        // A null snapshot throws here, before any field is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        long _id;
        Object idValue = snapshot.child("_id").getValue();
        Long l = idValue instanceof Long ? (Long) idValue : null;
        // _id defaults to 0L when it is missing or not stored as a whole number; a fractional
        // value comes back as Double and also yields 0.
        _id = l != null ? l.longValue() : 0L;
        boolean _visibility;
        Object visibilityValue = snapshot.child("_visibility").getValue();
        Boolean bool = visibilityValue instanceof Boolean ? (Boolean) visibilityValue : null;
        // _visibility defaults to false, so a node without it, or with the text "true" instead of
        // a boolean, ends up with _visibility false.
        _visibility = bool != null ? bool.booleanValue() : false;
        EditorValueM _description = null;
        if (snapshot.child("_description").getValue() != null) {
            DataSnapshot node = snapshot.child("_description");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            _description = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        AcquistoM acquisto = null;
        // The presence test keeps a missing acquisto as null. Without it, AcquistoMapper would
        // still run on the empty child and return an AcquistoM with both fields null, which
        // EventActionListener's null checks could not tell apart from a real purchase group.
        if (snapshot.child("acquisto").getValue() != null) {
            acquisto = AcquistoMapper.fromSnapshot(snapshot.child("acquisto"));
        }
        AltreInfoDataM altre_info_data = null;
        if (snapshot.child("altre_info_data").getValue() != null) {
            altre_info_data = AltreInfoDataMapper.fromSnapshot(snapshot.child("altre_info_data"));
        }
        ContattiM contatti = null;
        if (snapshot.child("contatti").getValue() != null) {
            contatti = ContattiMapper.fromSnapshot(snapshot.child("contatti"));
        }
        EditorValueM data_a = null;
        // data_a and data_da are kept as editor text; no date parsing or ordering check is done
        // here.
        if (snapshot.child("data_a").getValue() != null) {
            DataSnapshot node = snapshot.child("data_a");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            data_a = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM data_da = null;
        if (snapshot.child("data_da").getValue() != null) {
            DataSnapshot node = snapshot.child("data_da");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            data_da = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM descrizione_estesa = null;
        if (snapshot.child("descrizione_estesa").getValue() != null) {
            DataSnapshot node = snapshot.child("descrizione_estesa");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            descrizione_estesa = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorLista immagini_di_copertina = null;
        if (snapshot.child("immagini_di_copertina").getValue() != null) {
            // Each list passes a different SnapshotMapper argument to SnapshotLists.parseList, so
            // a new list child needs its own matching argument rather than a copy of a
            // neighbour's.
            immagini_di_copertina = SnapshotLists.parseList(snapshot.child("immagini_di_copertina"), new SnapshotMapper(16));
        }
        EditorValueBoolean in_evidenza = null;
        if (snapshot.child("in_evidenza").getValue() != null) {
            // in_evidenza is read only through its _value child, and its _html child is ignored,
            // which is why it becomes an EditorValueBoolean rather than an EditorValueM. A string
            // _value such as "true" turns into a null Boolean.
            Object evidenzaValue = snapshot.child("in_evidenza").child("_value").getValue();
            in_evidenza = new EditorValueBoolean(evidenzaValue instanceof Boolean ? (Boolean) evidenzaValue : null);
        }
        EditorValueM info_brevi_evento = null;
        if (snapshot.child("info_brevi_evento").getValue() != null) {
            DataSnapshot node = snapshot.child("info_brevi_evento");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            info_brevi_evento = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        LuogoEventoM luogo_evento = null;
        if (snapshot.child("luogo_evento").getValue() != null) {
            // The place and video groups are delegated like the purchase group and follow the same
            // null-when-absent rule.
            luogo_evento = LuogoEventoMapper.fromSnapshot(snapshot.child("luogo_evento"));
        }
        EditorValueM organizzatore = null;
        if (snapshot.child("organizzatore").getValue() != null) {
            DataSnapshot node = snapshot.child("organizzatore");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            organizzatore = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM sottotitolo = null;
        if (snapshot.child("sottotitolo").getValue() != null) {
            DataSnapshot node = snapshot.child("sottotitolo");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            sottotitolo = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorLista tariffe = null;
        if (snapshot.child("tariffe").getValue() != null) {
            tariffe = SnapshotLists.parseList(snapshot.child("tariffe"), new SnapshotMapper(17));
        }
        VideoEventoM video_evento = null;
        if (snapshot.child("video_evento").getValue() != null) {
            video_evento = VideoEventoMapper.fromSnapshot(snapshot.child("video_evento"));
        }
        EditorLista filtro_categorie_evento_associate = null;
        if (snapshot.child("filtro_categorie_evento_associate").getValue() != null) {
            filtro_categorie_evento_associate = SnapshotLists.parseList(snapshot.child("filtro_categorie_evento_associate"), new SnapshotMapper(18));
        }
        EditorLista filtro_luoghi_evento_associati = null;
        if (snapshot.child("filtro_luoghi_evento_associati").getValue() != null) {
            filtro_luoghi_evento_associati = SnapshotLists.parseList(snapshot.child("filtro_luoghi_evento_associati"), new SnapshotMapper(19));
        }
        // Nineteen positional arguments, several of the same type, must stay in the order of the
        // Event constructor. Reordering EditorValueM or EditorLista arguments still compiles and
        // silently swaps fields, for example data_a with data_da.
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
