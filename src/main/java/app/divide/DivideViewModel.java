/*
 * Holds the state of one divide flow: the amount to split, the stored people value, the
 * accumulated transactions and the two result streams. The second block of fields adds no state of
 * its own: each is another reference to one of the first six objects, so a write through either
 * name is seen through both.
 */
package app.divide;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.SingleEventMediatorLiveData;

import java.util.ArrayList;

public final class DivideViewModel extends ViewModel {
    public final MutableLiveData amount;
    public final SingleEventMediatorLiveData qrCodeResource;
    public final MutableLiveData lastAmount;
    public final MutableLiveData people;
    public final SingleEventMediatorLiveData transactionResource;
    public final MutableLiveData transactions;
    // The same streams under the names the divide screens read them by.
    public final MutableLiveData totalAmount;
    public final MutableLiveData peopleCount;
    public final MutableLiveData qrCount;
    public final MutableLiveData shareAmount;
    public final SingleEventMediatorLiveData loadingEvent;
    public final SingleEventMediatorLiveData errorEvent;

    public DivideViewModel() {
        // One Double instance serves as the starting value of both amount and lastAmount.
        Double zero = Double.valueOf(0.0d);
        this.amount = new MutableLiveData(zero);
        this.people = new MutableLiveData(Integer.valueOf(0));
        this.lastAmount = new MutableLiveData(zero);
        this.transactions = new MutableLiveData(new ArrayList());
        this.qrCodeResource = new SingleEventMediatorLiveData(0);
        this.transactionResource = new SingleEventMediatorLiveData(0);
        this.totalAmount = this.amount;
        this.peopleCount = this.people;
        // peopleCount and qrCount both point at people, so three names share one LiveData.
        this.qrCount = this.people;
        this.shareAmount = this.lastAmount;
        this.loadingEvent = this.qrCodeResource;
        this.errorEvent = this.transactionResource;
    }
}
