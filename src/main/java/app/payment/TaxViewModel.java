package app.payment;

import androidx.lifecycle.ViewModel;

import app.ui.ResourceCallback;

/**
 * ConfirmTaxClickListener launches ConfirmTaxTask with this view model.
 */
public final class TaxViewModel extends ViewModel {

    public final ResourceCallback state = new ResourceCallback(0);
}
