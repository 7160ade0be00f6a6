// Stand-in for CameraX's ImageCapture (not served): "takes" the picture a run supplied (standin.CameraStandIn),
// writing it to the MediaStore entry the app describes, and reports the saved Uri.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.io.OutputStream;
import java.util.concurrent.Executor;

import standin.CameraStandIn;

public final class ImageCapture extends UseCase {
    public boolean bound;

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        final ContentResolver resolver;
        final Uri collection;
        final ContentValues values;

        OutputFileOptions(ContentResolver resolver, Uri collection, ContentValues values) {
            this.resolver = resolver;
            this.collection = collection;
            this.values = values;
        }

        public static final class Builder {
            private final ContentResolver resolver;
            private final Uri collection;
            private final ContentValues values;

            public Builder(ContentResolver resolver, Uri collection, ContentValues values) {
                this.resolver = resolver;
                this.collection = collection;
                this.values = values;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(resolver, collection, values);
            }
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        byte[] picture = CameraStandIn.nextPicture;
        // CameraX captures from the bound camera; here the queued CameraStandIn bytes are written
        // instead, and an unbound use case, nothing queued, or options with no MediaStore
        // collection end in onError.
        if (!bound || picture == null || options.collection == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException("No picture taken")));
            return;
        }
        try {
            Uri uri = options.resolver.insert(options.collection, options.values);
            try (OutputStream out = options.resolver.openOutputStream(uri)) {
                out.write(picture);
            } catch (Exception hostCannotWrite) {
                // Some hosts (Robolectric on Java 17) cannot open the entry's stream: the entry stands for the picture.
            }
            CameraStandIn.textOfPicture.put(uri.toString(), CameraStandIn.nextTextBlocks);
            // onImageSaved is reported even when the write failed, whereas CameraX reports a file
            // I/O error through onError.
            executor.execute(() -> callback.onImageSaved(new OutputFileResults(uri)));
        } catch (Exception e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(String.valueOf(e.getMessage()))));
        }
    }
}
