package app.exchange;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelProvider;

import com.dalbetro.smac_card.fragments.exchange.AskQRCodeFragment;

/**
 * Supplies values from fragment.requireActivity() by mode. Modes 0 and 1 return f() and d(), and any other mode
 * returns the default view-model provider factory after a non-null check.
 */
public final class AskQRCodeViewModelLambda extends Lambda implements Function0 {
    public final AskQRCodeFragment fragment;
    public final int mode;

    public AskQRCodeViewModelLambda(AskQRCodeFragment fragment, int mode) {
        super(0);
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                return fragment.requireActivity().getViewModelStore();
            }

            case 1: {
                return null;
            }

            default: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
    }
}
