package app.events;

import com.dalbetro.smac_card.fragments.events.EditorImmagineM;

public final class EditorImmagineMapper {
    /**
     * Reads three string leaves directly. Any missing or non-String leaf becomes null without
     * failing the whole image.
     */
    public static EditorImmagineM fromSnapshot(g4.b_2 snapshot) {
        e7.i.f(snapshot, "snapshot");
        Object mediaType = snapshot.a("_mediaType").b();
        Object name = snapshot.a("_name").b();
        Object value = snapshot.a("_value").b();
        return new EditorImmagineM(
            mediaType instanceof String ? (String) mediaType : null,
            name instanceof String ? (String) name : null,
            value instanceof String ? (String) value : null
        );
    }
}
