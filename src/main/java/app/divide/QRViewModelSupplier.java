/*
 * Works like the divide screen's supplier: requireActivity() ties the store and factory to the
 * host activity. DivideQRCodeFragment can therefore reach the same view model instance the divide
 * screen filled, provided both lookups go through these activity-backed values.
 */
package app.divide;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

import com.dalbetro.smac_card.fragments.divide.DivideQRCodeFragment;

// Supplies the activity's view model store, creation extras or factory, by variant.
public final class QRViewModelSupplier extends Lambda implements Function0 {
    public final int variant;
    public final DivideQRCodeFragment fragment;

    public QRViewModelSupplier(DivideQRCodeFragment divideQRCodeFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = divideQRCodeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // requireActivity() throws IllegalStateException if the fragment is not attached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return null;
            default:
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
        }
    }
}
