package app.exchange;

import androidx.lifecycle.ViewModel;

import app.ui.ResourceCallback;

/**
 * Holds the transfer and profile resource callbacks, both created with 0.
 */
public final class AskExchangeViewModel extends ViewModel {
    public final ResourceCallback transferResource = new ResourceCallback(0);
    public final ResourceCallback profileResource = new ResourceCallback(0);
    /** profileResource, as AskQRCodeFragment reads it. */
    public final ResourceCallback qrCodeEvent = profileResource;
}
