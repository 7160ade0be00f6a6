// Stand-in for ML Kit's TextRecognizer (not served): the text blocks a run supplied with the picture.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

import standin.CameraStandIn;

public final class TextRecognizer {
    public Task<Text> process(InputImage image) {
        List<String> blocks = CameraStandIn.textOfPicture.get(String.valueOf(image.uri));
        if (blocks == null) {
            return new Task<>(null, new IllegalStateException("No text for " + image.uri));
        }
        return new Task<>(new Text(blocks), null);
    }

    /** Holds nothing native, so there is nothing to release. */
    public void close() {
    }
}
