package app.dialog.nav;

public final class ReceiptUpdaterHolder {
    public final ReceiptFieldUpdater updater;

    /**
     * The wrapped updater is fixed at construction.
     */
    public ReceiptUpdaterHolder(ReceiptFieldUpdater updater) {
        this.updater = updater;
    }
}
