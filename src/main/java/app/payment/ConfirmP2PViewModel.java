/*
 * Keeps one SingleEventMediatorLiveData, constructed with 0, alive across configuration changes.
 */
package app.payment;

import androidx.lifecycle.ViewModel;

import app.ui.SingleEventMediatorLiveData;

public final class ConfirmP2PViewModel extends ViewModel {
    public final SingleEventMediatorLiveData state = new SingleEventMediatorLiveData(0);
}
