/*
 * Maps one tariff entry of a Firebase snapshot into TariffaM: a long id plus the
 * descrizione_tariffa and importo editor values, both optional.
 */
package app.events;

import com.google.firebase.database.DataSnapshot;

import com.dalbetro.smac_card.fragments.events.TariffaM;

public final class TariffaMapper {
    public static TariffaM fromSnapshot(DataSnapshot snapshot) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        long _id;
        Object idValue = snapshot.child("_id").getValue();
        Long l = idValue instanceof Long ? (Long) idValue : null;
        // A missing or non-Long id falls back to 0L, so two entries without ids both get 0.
        _id = l != null ? l.longValue() : 0L;
        EditorValueM descrizione_tariffa = null;
        if (snapshot.child("descrizione_tariffa").getValue() != null) {
            DataSnapshot node = snapshot.child("descrizione_tariffa");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            descrizione_tariffa = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM importo = null;
        // importo stays text inside EditorValueM. A _value stored as a number, such as 12.5, fails
        // the String test and leaves value null.
        if (snapshot.child("importo").getValue() != null) {
            DataSnapshot node = snapshot.child("importo");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            importo = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        return new TariffaM(
            _id,
            descrizione_tariffa,
            importo
        );
    }
}
