package app.session;

import app.barcode.Barcode;

public final class Bootstrapper {

    public final Barcode delegate;

    public Bootstrapper(Barcode delegate) {
        this.delegate = delegate;
        // Both return values are ignored.
        delegate.getBoundingBox();
        delegate.getCornerPoints();
    }
}
