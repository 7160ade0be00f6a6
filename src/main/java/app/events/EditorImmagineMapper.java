/*
 * Reads an image node of a Firebase snapshot into EditorImmagineM from three flat string children:
 * _mediaType, _name and _value. Unlike the other mappers there is no presence test, so each absent
 * or non-string child simply becomes null.
 */
package app.events;

import com.google.firebase.database.DataSnapshot;

import com.dalbetro.smac_card.fragments.events.EditorImmagineM;

public final class EditorImmagineMapper {
    public static EditorImmagineM fromSnapshot(DataSnapshot snapshot) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Object mediaType = snapshot.child("_mediaType").getValue();
        Object name = snapshot.child("_name").getValue();
        Object value = snapshot.child("_value").getValue();
        return new EditorImmagineM(
            mediaType instanceof String ? (String) mediaType : null,
            name instanceof String ? (String) name : null,
            value instanceof String ? (String) value : null
        );
    }
}
