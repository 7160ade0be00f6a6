// Stand-in "device" behind the CameraX and ML Kit text-recognition stand-ins (neither is served): a run supplies
// the next picture (image bytes) and the text blocks printed on it; the capture saves the bytes where the app
// asks, and the recognizer returns the blocks of the saved picture.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CameraStandIn {
    private CameraStandIn() {
    }

    public static byte[] nextPicture;
    public static List<String> nextTextBlocks = new ArrayList<>();
    /** Text blocks of each saved picture, by its Uri string. */
    public static final Map<String, List<String>> textOfPicture = new HashMap<>();

    public static void supplyPicture(byte[] picture, List<String> textBlocks) {
        nextPicture = picture;
        nextTextBlocks = new ArrayList<>(textBlocks);
    }
}
