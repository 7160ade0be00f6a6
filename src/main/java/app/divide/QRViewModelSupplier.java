package app.divide;

import androidx.lifecycle.ViewModelProvider;

import com.dalbetro.smac_card.fragments.divide.DivideQRCodeFragment;

// Supplies the activity's view model store, creation extras or factory, by variant.
public final class QRViewModelSupplier extends e7.j_2 implements d7.a_2 {
    public final int variant;
    public final DivideQRCodeFragment fragment;

    public QRViewModelSupplier(DivideQRCodeFragment divideQRCodeFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = divideQRCodeFragment;
    }

    @Override
    public final Object c() {
        switch (this.variant) {
            case 0:
                return this.fragment.Q().f();
            case 1:
                return this.fragment.Q().d();
            default:
                ViewModelProvider.Factory factory = this.fragment.Q().c();
                return factory;
        }
    }
}
