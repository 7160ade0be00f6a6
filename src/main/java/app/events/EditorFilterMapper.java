package app.events;

import com.dalbetro.smac_card.fragments.events.EditorFilter;

public final class EditorFilterMapper {
    public static EditorFilter fromSnapshot(g4.b_2 snapshot) {
        e7.i.f(snapshot, "snapshot");
        long _id;
        Object idValue = snapshot.a("_id").b();
        Long l = idValue instanceof Long ? (Long) idValue : null;
        _id = l != null ? l.longValue() : 0L;
        EditorValueM _description = null;
        if (snapshot.a("_description").b() != null) {
            g4.b_2 node = snapshot.a("_description");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            _description = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        // The id has already been defaulted to 0 when missing, so EditorFilter is always given a
        // non-null boxed id.
        return new EditorFilter(
            _description,
            Long.valueOf(_id)
        );
    }
}
