/*
 * Holds one SingleEventMediatorLiveData, built with 0, in a view model field so it survives
 * configuration changes.
 */
package app.navigation2;

import androidx.lifecycle.ViewModel;

import app.ui.SingleEventMediatorLiveData;

public final class ModifyPasswordViewModel extends ViewModel {
    public final SingleEventMediatorLiveData state = new SingleEventMediatorLiveData(0);
}
