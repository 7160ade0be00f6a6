package app.events;

import androidx.lifecycle.ViewModelProvider;

import com.dalbetro.smac_card.fragments.events.EventsFragment;

/**
 * Supplies one of three values from requireActivity(): kind 0 gives the store, kind 1 the extras,
 * and any other kind gives the default view model factory.
 */
public final class FragmentDefaultProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final EventsFragment fragment;

    public FragmentDefaultProvider(EventsFragment eventsFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = eventsFragment;
    }

    @Override // Function0
    public final Object invoke() {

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
