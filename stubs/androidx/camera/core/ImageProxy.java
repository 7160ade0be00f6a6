// Stand-in for CameraX's ImageProxy (not served): one frame, held as a Bitmap.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    /** As CameraX 1.3's ImageProxy.toBitmap(). */
    Bitmap toBitmap();

    @Override
    void close();
}
