package app.payment;

import androidx.lifecycle.ViewModel;

import app.ui.ResourceCallback;

public final class ConfirmPaymentViewModel extends ViewModel {
    /**
     * Screen state lives in the ViewModel, so it survives configuration changes.
     */
    public final ResourceCallback state = new ResourceCallback(0);
}
