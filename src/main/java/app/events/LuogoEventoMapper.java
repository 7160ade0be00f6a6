/*
 * Builds a LuogoEventoM from three optional child nodes: the coordinates, the address and the
 * place name. Each is read the same way into an EditorValueM made of its _html flag and _value
 * text. An absent node yields null in its slot, while a present node with fields of the wrong type
 * yields an EditorValueM whose fields are null.
 */
package app.events;

import com.google.firebase.database.DataSnapshot;

import com.dalbetro.smac_card.fragments.events.LuogoEventoM;

public final class LuogoEventoMapper {

    public static LuogoEventoM fromSnapshot(DataSnapshot snapshot) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "snapshot");

        EditorValueM editorValueM = null;

        EditorValueM editorValueM2 = null;

        EditorValueM editorValueM3 = null;

        if (snapshot.child("geolocalizzazione_lat_e_long").getValue() != null) {
            DataSnapshot a = snapshot.child("geolocalizzazione_lat_e_long");

            Object b = a.child("_html").getValue();

            Boolean bool = b instanceof Boolean ? (Boolean) b : null;
            Object b2 = a.child("_value").getValue();

            // For example, a node with _html true and _value 12 gives EditorValueM(true, null),
            // since only String values are kept.
            editorValueM = new EditorValueM(bool, b2 instanceof String ? (String) b2 : null);
        }
        if (snapshot.child("indirizzo").getValue() != null) {
            DataSnapshot a2 = snapshot.child("indirizzo");

            Object b3 = a2.child("_html").getValue();

            Boolean bool2 = b3 instanceof Boolean ? (Boolean) b3 : null;
            Object b4 = a2.child("_value").getValue();

            editorValueM2 = new EditorValueM(bool2, b4 instanceof String ? (String) b4 : null);
        }
        if (snapshot.child("luogo").getValue() != null) {
             DataSnapshot a3 = snapshot.child("luogo");

            Object b5 = a3.child("_html").getValue();

             Boolean bool3 = b5 instanceof Boolean ? (Boolean) b5 : null;
            Object b6 = a3.child("_value").getValue();

             editorValueM3 = new EditorValueM(bool3, b6 instanceof String ? (String) b6 : null);
        }
        // The arguments follow the read order: coordinates, address, place.
        return new LuogoEventoM(editorValueM, editorValueM2, editorValueM3);
    }
}
