package app.scanner;

import android.graphics.Bitmap;

import app.intrinsics.NullChecks;

import com.dalbetro.smac_card.utils.camera.GraphicOverlay;

public final class OverlayFrame {
    public final GraphicOverlay overlay;
    public final Bitmap bitmap;

    public OverlayFrame(GraphicOverlay overlay, Bitmap bitmap) {
        // The bitmap must be non-null. The overlay is stored unchecked.
        NullChecks.checkNotNullParameter(bitmap, "bitmap");
        this.overlay = overlay;
        this.bitmap = bitmap;
    }
}
