/*
 * Holds two single-event live data streams for the exchange request flow. qrCodeEvent is the same
 * object as transactionResource, so observers of either name see the same events.
 */
package app.exchange;

import androidx.lifecycle.ViewModel;

import app.ui.SingleEventMediatorLiveData;

public final class AskExchangeViewModel extends ViewModel {
    public final SingleEventMediatorLiveData transferResource = new SingleEventMediatorLiveData(0);
    public final SingleEventMediatorLiveData transactionResource = new SingleEventMediatorLiveData(0);
    /** transactionResource, as AskQRCodeFragment reads it. */
    public final SingleEventMediatorLiveData qrCodeEvent = transactionResource;
}
