package app.events;

import com.dalbetro.smac_card.fragments.events.AcquistoM;

public final class AcquistoMapper {
    /**
     * Builds an AcquistoM. The two fields are read independently, so a purchase can have details
     * without a link or a link without details.
     */
    public static AcquistoM fromSnapshot(g4.b_2 snapshot) {
        e7.i.f(snapshot, "snapshot");
        EditorValueM dettagli_acquisto = null;
        if (snapshot.a("dettagli_acquisto").b() != null) {
            g4.b_2 node = snapshot.a("dettagli_acquisto");
            Object html = node.a("_html").b();
            // A non-String _value becomes null here instead of failing the whole mapping.
            Object value = node.a("_value").b();
            dettagli_acquisto = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM link_acquisto = null;
        if (snapshot.a("link_acquisto").b() != null) {
            g4.b_2 node = snapshot.a("link_acquisto");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            link_acquisto = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        return new AcquistoM(
            dettagli_acquisto,
            link_acquisto
        );
    }
}
