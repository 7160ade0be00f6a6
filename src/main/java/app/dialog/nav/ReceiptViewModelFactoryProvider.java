package app.dialog.nav;

import androidx.lifecycle.ViewModelProvider;

import com.dalbetro.smac_card.fragments.mismacco.ReceiptFragment;

public final class ReceiptViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ReceiptViewModelFactoryProvider(ReceiptFragment receiptFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = receiptFragment;
    }

    public final ReceiptFragment fragment;

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 return the activity store and extras. Every kind above 1 returns its factory, so view
        // models built through it come from the activity rather than this fragment.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return null;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
