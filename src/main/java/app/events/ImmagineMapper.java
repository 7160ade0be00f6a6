package app.events;

import com.dalbetro.smac_card.fragments.events.EditorImmagineM;
import com.dalbetro.smac_card.fragments.events.ImmagineM;

public final class ImmagineMapper {

    public static ImmagineM fromSnapshot(g4.b_2 snapshot) {

         e7.i.f(snapshot, "snapshot");

        Object b = snapshot.a("_id").b();
        Long l = b instanceof Long ? (Long) b : null;

        // A missing or non-Long _id becomes 0.
        long longValue = l != null ? l.longValue() : 0L;
        EditorImmagineM editorImmagineM = null;

        // The image is parsed only when the immagine child holds a value; otherwise the model gets
        // a null image rather than an empty one.
        if (snapshot.a("immagine").b() != null) {

            EditorImmagineMapper companion = EditorImmagineM.Companion;
            g4.b_2 a = snapshot.a("immagine");
            companion.getClass();

            editorImmagineM = EditorImmagineMapper.fromSnapshot(a);
        }
        return new ImmagineM(longValue, editorImmagineM);
    }
}
