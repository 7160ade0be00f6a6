package app.exchange;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelProvider;

import com.dalbetro.smac_card.fragments.exchange.AskExchangeFirstFragment;

/**
 * Supplies values from fragment.requireActivity() by mode. Modes 0 and 1 return f() and d(), and any other mode
 * returns the default view-model provider factory after a non-null check.
 */
public final class AskExchangeFirstViewModelLambda extends Lambda implements Function0 {
    public final AskExchangeFirstFragment fragment;
    public final int mode;


    public AskExchangeFirstViewModelLambda(AskExchangeFirstFragment fragment, int mode) {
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
