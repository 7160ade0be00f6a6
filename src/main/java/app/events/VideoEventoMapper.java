/*
 * Maps an event's video node from a Firebase snapshot into VideoEventoM by reading the
 * descrizione_alternativa_pulsante and link_video_youtube children as optional editor values.
 */
package app.events;

import com.google.firebase.database.DataSnapshot;

import com.dalbetro.smac_card.fragments.events.VideoEventoM;

public final class VideoEventoMapper {
    public static VideoEventoM fromSnapshot(DataSnapshot snapshot) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        EditorValueM descrizione_alternativa_pulsante = null;
        if (snapshot.child("descrizione_alternativa_pulsante").getValue() != null) {
            DataSnapshot node = snapshot.child("descrizione_alternativa_pulsante");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            descrizione_alternativa_pulsante = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM link_video_youtube = null;
        // The link is kept exactly as stored; no check is made and no scheme is added at this
        // stage.
        if (snapshot.child("link_video_youtube").getValue() != null) {
            DataSnapshot node = snapshot.child("link_video_youtube");
            Object html = node.child("_html").getValue();
            Object value = node.child("_value").getValue();
            link_video_youtube = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        // EventMapper never passes an absent video node here, but a present node with neither
        // child gives VideoEventoM(null, null).
        return new VideoEventoM(
            descrizione_alternativa_pulsante,
            link_video_youtube
        );
    }
}
