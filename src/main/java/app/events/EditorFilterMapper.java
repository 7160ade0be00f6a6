/*
 * Builds an EditorFilter from a Firebase snapshot node, taking its _id as a long and its
 * _description as an optional editor value.
 */
package app.events;

import com.google.firebase.database.DataSnapshot;

import com.dalbetro.smac_card.fragments.events.EditorFilter;

public final class EditorFilterMapper {
    public static EditorFilter fromSnapshot(DataSnapshot snapshot) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        long _id;
        Object idValue = snapshot.child("_id").getValue();
        Long l = idValue instanceof Long ? (Long) idValue : null;
        _id = l != null ? l.longValue() : 0L;
        EditorValueM _description = null;
        if (snapshot.child("_description").getValue() != null) {
            DataSnapshot node = snapshot.child("_description");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            _description = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        // EditorFilter takes the description first and a boxed id second, the reverse of the
        // reading order. The id here is never null; it is 0 when _id is missing or not a Long.
        return new EditorFilter(
            _description,
            Long.valueOf(_id)
        );
    }
}
