package app.session;

import app.barcode.BarcodeData;

public final class Bootstrapper {

    public final BarcodeData delegate;

    public Bootstrapper(BarcodeData delegate) {
        this.delegate = delegate;
        // Both return values are ignored.
        delegate.getBoundingBox();
        delegate.getCornerPoints();
    }
}
