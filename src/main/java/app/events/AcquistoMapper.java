/*
 * Converts a purchase node of a Firebase Realtime Database snapshot into an AcquistoM that holds
 * two optional editor values, each read from a child object with _html and _value keys.
 */
package app.events;

import com.google.firebase.database.DataSnapshot;

import com.dalbetro.smac_card.fragments.events.AcquistoM;

public final class AcquistoMapper {
    public static AcquistoM fromSnapshot(DataSnapshot snapshot) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        EditorValueM dettagli_acquisto = null;
        // getValue() is null only when nothing is stored under the child. A node like {_html:
        // true} still yields EditorValueM(true, null), because an absent or wrong-typed half
        // becomes null instead of failing.
        if (snapshot.child("dettagli_acquisto").getValue() != null) {
            DataSnapshot node = snapshot.child("dettagli_acquisto");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            dettagli_acquisto = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM link_acquisto = null;
        if (snapshot.child("link_acquisto").getValue() != null) {
            DataSnapshot node = snapshot.child("link_acquisto");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            link_acquisto = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        return new AcquistoM(
            dettagli_acquisto,
            link_acquisto
        );
    }
}
