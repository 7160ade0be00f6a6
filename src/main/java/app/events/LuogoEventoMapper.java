package app.events;

import com.dalbetro.smac_card.fragments.events.LuogoEventoM;

public final class LuogoEventoMapper {

    /**
     * Each of the three children is optional. An absent child yields a null EditorValueM, and
     * inside a present child a wrong-typed _html or _value yields null for that field.
     */
    public static LuogoEventoM fromSnapshot(g4.b_2 snapshot) {

        e7.i.f(snapshot, "snapshot");

        EditorValueM editorValueM = null;

        EditorValueM editorValueM2 = null;

        EditorValueM editorValueM3 = null;

        if (snapshot.a("geolocalizzazione_lat_e_long").b() != null) {
            g4.b_2 a = snapshot.a("geolocalizzazione_lat_e_long");

            Object b = a.a("_html").b();

            Boolean bool = b instanceof Boolean ? (Boolean) b : null;
            Object b2 = a.a("_value").b();

            editorValueM = new EditorValueM(bool, b2 instanceof String ? (String) b2 : null);
        }
        if (snapshot.a("indirizzo").b() != null) {
            g4.b_2 a2 = snapshot.a("indirizzo");

            Object b3 = a2.a("_html").b();

            Boolean bool2 = b3 instanceof Boolean ? (Boolean) b3 : null;
            Object b4 = a2.a("_value").b();

            editorValueM2 = new EditorValueM(bool2, b4 instanceof String ? (String) b4 : null);
        }
        if (snapshot.a("luogo").b() != null) {
             g4.b_2 a3 = snapshot.a("luogo");

            Object b5 = a3.a("_html").b();

             Boolean bool3 = b5 instanceof Boolean ? (Boolean) b5 : null;
            Object b6 = a3.a("_value").b();

             editorValueM3 = new EditorValueM(bool3, b6 instanceof String ? (String) b6 : null);
        }
        // Argument order is coordinates, address, then place; it must match the LuogoEventoM
        // constructor.
        return new LuogoEventoM(editorValueM, editorValueM2, editorValueM3);
    }
}
