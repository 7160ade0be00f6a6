package app.dialog.nav;

import androidx.lifecycle.Y_2;

import com.dalbetro.smac_card.fragments.mismacco.ReceiptFragment;

public final class ReceiptViewModelFactoryProvider extends e7.j_2 implements d7.a_2 {
    public final int kind;

    public ReceiptViewModelFactoryProvider(ReceiptFragment receiptFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = receiptFragment;
    }

    public final ReceiptFragment fragment;

    @Override
    public final Object c() {
        // Kinds 0 and 1 return Q().f() and Q().d(). Every kind above 1 returns Q().c(), so view
        // models built through it come from the activity rather than this fragment.
        switch (this.kind) {
            case 0:
                return this.fragment.Q().f();
            case 1:
                return this.fragment.Q().d();
            default:
                Y_2 defaultViewModelProviderFactory = this.fragment.Q().c();
                e7.i.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
