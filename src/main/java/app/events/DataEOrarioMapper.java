/*
 * Maps one date-and-time entry of a Firebase snapshot into DataEOrarioM: a numeric id plus the
 * data and orario editor values, both optional.
 */
package app.events;

import com.google.firebase.database.DataSnapshot;

import com.dalbetro.smac_card.fragments.events.DataEOrarioM;

public final class DataEOrarioMapper {
    public static DataEOrarioM fromSnapshot(DataSnapshot snapshot) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        long _id;
        Object idValue = snapshot.child("_id").getValue();
        Long l = idValue instanceof Long ? (Long) idValue : null;
        // The database returns whole numbers as Long, so an id of 7 is kept. A missing id, a text
        // id or a fractional number such as 7.5 (returned as Double) all become 0L, which makes a
        // real 0 indistinguishable from a missing id.
        _id = l != null ? l.longValue() : 0L;
        EditorValueM data = null;
        if (snapshot.child("data").getValue() != null) {
            DataSnapshot node = snapshot.child("data");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            data = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM orario = null;
        if (snapshot.child("orario").getValue() != null) {
            DataSnapshot node = snapshot.child("orario");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            orario = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        return new DataEOrarioM(
            _id,
            data,
            orario
        );
    }
}
