package app.exchange;

import androidx.lifecycle.Y_2;

import com.dalbetro.smac_card.fragments.exchange.AskExchangeFirstFragment;

/**
 * Supplies values from fragment.Q() by mode. Modes 0 and 1 return f() and d(), and any other mode
 * returns the default view-model provider factory after a non-null check.
 */
public final class AskExchangeFirstViewModelLambda extends e7.j_2 implements d7.a_2 {
    public final AskExchangeFirstFragment fragment;
    public final int mode;


    public AskExchangeFirstViewModelLambda(AskExchangeFirstFragment fragment, int mode) {
        super(0);
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0: {
                return fragment.Q().f();
            }

            case 1: {
                return fragment.Q().d();
            }

            default: {
                Y_2 defaultViewModelProviderFactory = fragment.Q().c();
                e7.i.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
    }
}
