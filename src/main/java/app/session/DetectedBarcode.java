/*
 * Wraps a Barcode delegate; the constructor calls both geometry getters, so a null delegate
 * throws.
 */
package app.session;

import app.barcode.Barcode;

public final class DetectedBarcode {

    public final Barcode delegate;

    public DetectedBarcode(Barcode delegate) {
        this.delegate = delegate;
        // Both return values are ignored.
        delegate.getBoundingBox();
        delegate.getCornerPoints();
    }
}
