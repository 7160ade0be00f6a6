/*
 * Keeps the tax screen's one shared piece of state, a SingleEventMediatorLiveData constructed with
 * 0, which ConfirmTaxClickListener hands to ConfirmTaxTask.
 */
package app.payment;

import androidx.lifecycle.ViewModel;

import app.ui.SingleEventMediatorLiveData;

public final class TaxViewModel extends ViewModel {

    public final SingleEventMediatorLiveData state = new SingleEventMediatorLiveData(0);
}
