package app.events;

import com.dalbetro.smac_card.fragments.events.TariffaM;

public final class TariffaMapper {
    /**
     * Builds a TariffaM from a snapshot node. Absent children leave their fields null, and
     * wrong-typed leaves become null instead of throwing ClassCastException.
     */
    public static TariffaM fromSnapshot(g4.b_2 snapshot) {
        e7.i.f(snapshot, "snapshot");
        long _id;
        Object idValue = snapshot.a("_id").b();
        // Only a Long counts. A missing id, or one held as another numeric type such as an
        // Integer, yields 0.
        Long l = idValue instanceof Long ? (Long) idValue : null;
        _id = l != null ? l.longValue() : 0L;
        EditorValueM descrizione_tariffa = null;
        if (snapshot.a("descrizione_tariffa").b() != null) {
            g4.b_2 node = snapshot.a("descrizione_tariffa");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            descrizione_tariffa = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM importo = null;
        if (snapshot.a("importo").b() != null) {
            g4.b_2 node = snapshot.a("importo");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            importo = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        return new TariffaM(
            _id,
            descrizione_tariffa,
            importo
        );
    }
}
