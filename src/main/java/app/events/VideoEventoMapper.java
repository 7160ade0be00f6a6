package app.events;

import com.dalbetro.smac_card.fragments.events.VideoEventoM;

public final class VideoEventoMapper {
    /**
     * Builds a VideoEventoM. Each editor field stays null when its child node is null, so callers
     * must null-check both the field and its value.
     */
    public static VideoEventoM fromSnapshot(g4.b_2 snapshot) {
        e7.i.f(snapshot, "snapshot");
        EditorValueM descrizione_alternativa_pulsante = null;
        if (snapshot.a("descrizione_alternativa_pulsante").b() != null) {
            g4.b_2 node = snapshot.a("descrizione_alternativa_pulsante");
            Object html = node.a("_html").b();
            // A non-String value, such as a number, is dropped to null while the html flag is
            // kept.
            Object value = node.a("_value").b();
            descrizione_alternativa_pulsante = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        EditorValueM link_video_youtube = null;
        if (snapshot.a("link_video_youtube").b() != null) {
            g4.b_2 node = snapshot.a("link_video_youtube");
            Object html = node.a("_html").b();
            Object value = node.a("_value").b();
            link_video_youtube = new EditorValueM(html instanceof Boolean ? (Boolean) html : null, value instanceof String ? (String) value : null);
        }
        return new VideoEventoM(
            descrizione_alternativa_pulsante,
            link_video_youtube
        );
    }
}
