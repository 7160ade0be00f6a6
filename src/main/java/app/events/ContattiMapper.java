/*
 * Maps a contacts node of a Firebase snapshot into ContattiM by reading eight optional children in
 * the same way. Each child is skipped when absent. Otherwise its _html child becomes a Boolean or
 * null, and its _value child becomes a String or null.
 */
package app.events;

import com.google.firebase.database.DataSnapshot;

import com.dalbetro.smac_card.fragments.events.ContattiM;

public final class ContattiMapper {
    public static ContattiM fromSnapshot(DataSnapshot snapshot) {
        // A null snapshot throws here before anything is read, so callers must pass a real node;
        // EventMapper calls this only when the contatti child holds data.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        EditorValueM altri_contatti = null;
        // A _value stored as a number, for example 12345, fails the String test and leaves value
        // null, while html is still read normally.
        if (snapshot.child("altri_contatti").getValue() != null) {
            DataSnapshot node = snapshot.child("altri_contatti");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            altri_contatti = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM mail = null;
        if (snapshot.child("mail").getValue() != null) {
            DataSnapshot node = snapshot.child("mail");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            mail = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        // mail_2 and telefono_2 are separate children with their own presence test, so a second
        // entry can exist without the first and the other way round.
        EditorValueM mail_2 = null;
        if (snapshot.child("mail_2").getValue() != null) {
            DataSnapshot node = snapshot.child("mail_2");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            mail_2 = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM pec = null;
        if (snapshot.child("pec").getValue() != null) {
            DataSnapshot node = snapshot.child("pec");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            pec = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM sito_web = null;
        if (snapshot.child("sito_web").getValue() != null) {
            DataSnapshot node = snapshot.child("sito_web");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            sito_web = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM telefono = null;
        if (snapshot.child("telefono").getValue() != null) {
            DataSnapshot node = snapshot.child("telefono");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            telefono = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM telefono_2 = null;
        if (snapshot.child("telefono_2").getValue() != null) {
            DataSnapshot node = snapshot.child("telefono_2");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            telefono_2 = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM whatsapp = null;
        if (snapshot.child("whatsapp").getValue() != null) {
            DataSnapshot node = snapshot.child("whatsapp");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            whatsapp = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        // Arguments are positional and all share the EditorValueM type, so their order must follow
        // the ContattiM constructor exactly; swapping two of them still compiles and silently
        // moves data between fields.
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
