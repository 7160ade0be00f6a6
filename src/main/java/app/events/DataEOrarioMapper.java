package app.events;

import com.dalbetro.smac_card.fragments.events.DataEOrarioM;

public final class DataEOrarioMapper {
    /**
     * Builds one date-and-time entry. data and orario are kept as editor values with their text,
     * and are not parsed into dates.
     */
    public static DataEOrarioM fromSnapshot(g4.b_2 snapshot) {
        e7.i.f(snapshot, "snapshot");
        long _id;
        Object idValue = snapshot.a("_id").b();
        // A missing or non-Long id becomes 0, so several entries can end up sharing id 0.
        Long l = idValue instanceof Long ? (Long) idValue : null;
        _id = l != null ? l.longValue() : 0L;
        EditorValueM data = null;
        if (snapshot.a("data").b() != null) {
            g4.b_2 node = snapshot.a("data");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            data = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM orario = null;
        if (snapshot.a("orario").b() != null) {
            g4.b_2 node = snapshot.a("orario");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            orario = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        return new DataEOrarioM(
            _id,
            data,
            orario
        );
    }
}
