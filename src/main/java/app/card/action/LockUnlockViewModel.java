/*
 * Holds the shared state for the lock and unlock screens: one live data for the block reason list
 * and three single-event streams for block, unlock and OTP results.
 */
package app.card.action;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.SingleEventMediatorLiveData;

public final class LockUnlockViewModel extends ViewModel {
    public final MutableLiveData mutableResource;
    public final MutableLiveData resource;
    public final SingleEventMediatorLiveData blockResource;
    public final SingleEventMediatorLiveData unlockResource;
    public final SingleEventMediatorLiveData otpResource;
    // The names the screens read them under.
    public final MutableLiveData data;
    public final SingleEventMediatorLiveData lockEvent;
    public final SingleEventMediatorLiveData unlockEvent;
    public final SingleEventMediatorLiveData otpEvent;

    public LockUnlockViewModel() {
        // One object backs mutableResource, resource and data, so a value set through any of them
        // is seen through all three.
        MutableLiveData reasons = new MutableLiveData();
        this.mutableResource = reasons;
        this.resource = reasons;
        this.blockResource = new SingleEventMediatorLiveData(0);
        this.unlockResource = new SingleEventMediatorLiveData(0);
        this.otpResource = new SingleEventMediatorLiveData(0);
        this.data = reasons;
        // Each event name refers to the same object as its field above, not to a copy.
        this.lockEvent = this.blockResource;
        this.unlockEvent = this.unlockResource;
        this.otpEvent = this.otpResource;
    }
}
