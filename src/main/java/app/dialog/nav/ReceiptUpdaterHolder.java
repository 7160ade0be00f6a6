package app.dialog.nav;

public final class ReceiptUpdaterHolder implements com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener {
    public final ReceiptFieldUpdater updater;

    /**
     * The wrapped updater is fixed at construction.
     */
    public ReceiptUpdaterHolder(ReceiptFieldUpdater updater) {
        this.updater = updater;
    }

    /** The picked date (UTC milliseconds) goes to the date field. */
    @Override
    public void onPositiveButtonClick(Object selection) {
        updater.invoke(selection);
    }
}
