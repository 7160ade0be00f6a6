package app.events;

import com.dalbetro.smac_card.fragments.events.ContattiM;

public final class ContattiMapper {
    /**
     * Builds a ContattiM from eight independent editor fields. Any subset may be absent, and each
     * absent one stays null rather than becoming an empty value.
     */
    public static ContattiM fromSnapshot(g4.b_2 snapshot) {
        e7.i.f(snapshot, "snapshot");
        EditorValueM altri_contatti = null;
        if (snapshot.a("altri_contatti").b() != null) {
            g4.b_2 node = snapshot.a("altri_contatti");
            // The html flag and the value are checked separately, so a node with only _value
            // yields html null with the text kept.
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            altri_contatti = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM mail = null;
        if (snapshot.a("mail").b() != null) {
            g4.b_2 node = snapshot.a("mail");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            mail = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM mail_2 = null;
        // mail_2 and telefono_2 are read exactly like the first entries, and nothing requires the
        // first entry to be present before the second.
        if (snapshot.a("mail_2").b() != null) {
            g4.b_2 node = snapshot.a("mail_2");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            mail_2 = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM pec = null;
        if (snapshot.a("pec").b() != null) {
            g4.b_2 node = snapshot.a("pec");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            pec = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM sito_web = null;
        if (snapshot.a("sito_web").b() != null) {
            g4.b_2 node = snapshot.a("sito_web");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            sito_web = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM telefono = null;
        if (snapshot.a("telefono").b() != null) {
            g4.b_2 node = snapshot.a("telefono");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            telefono = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM telefono_2 = null;
        if (snapshot.a("telefono_2").b() != null) {
            g4.b_2 node = snapshot.a("telefono_2");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            telefono_2 = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM whatsapp = null;
        if (snapshot.a("whatsapp").b() != null) {
            g4.b_2 node = snapshot.a("whatsapp");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            whatsapp = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        // The argument order must match the ContattiM constructor. All eight are EditorValueM, so
        // swapping mail with mail_2 would still compile but would shift the data.
        return new ContattiM(
            altri_contatti,
            mail,
            mail_2,
            pec,
            sito_web,
            telefono,
            telefono_2,
            whatsapp
        );
    }
}
