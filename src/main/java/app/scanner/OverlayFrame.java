/*
 * Pairs an overlay with the camera bitmap drawn on it. BarcodeResultHandler adds one per frame,
 * and a null bitmap is rejected.
 */
package app.scanner;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import com.dalbetro.smac_card.utils.camera.GraphicOverlay;

public final class OverlayFrame {
    public final GraphicOverlay overlay;
    public final Bitmap bitmap;

    public OverlayFrame(GraphicOverlay overlay, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.overlay = overlay;
        this.bitmap = bitmap;
    }
}
