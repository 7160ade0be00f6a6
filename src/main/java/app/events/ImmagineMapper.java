/*
 * Builds an ImmagineM from a snapshot. It reads _id as a Long, defaulting to 0 when absent or not
 * a Long, and maps the nested immagine node with EditorImmagineMapper.
 */
package app.events;

import com.google.firebase.database.DataSnapshot;

import com.dalbetro.smac_card.fragments.events.EditorImmagineM;
import com.dalbetro.smac_card.fragments.events.ImmagineM;

public final class ImmagineMapper {

    public static ImmagineM fromSnapshot(DataSnapshot snapshot) {

         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "snapshot");

        Object b = snapshot.child("_id").getValue();
        Long l = b instanceof Long ? (Long) b : null;

        long longValue = l != null ? l.longValue() : 0L;
        EditorImmagineM editorImmagineM = null;

        // A missing immagine node leaves the image null instead of mapping an empty child.
        if (snapshot.child("immagine").getValue() != null) {

            EditorImmagineM.Companion companion = EditorImmagineM.Companion;
            DataSnapshot a = snapshot.child("immagine");
            companion.getClass();

            editorImmagineM = EditorImmagineMapper.fromSnapshot(a);
        }
        return new ImmagineM(longValue, editorImmagineM);
    }
}
