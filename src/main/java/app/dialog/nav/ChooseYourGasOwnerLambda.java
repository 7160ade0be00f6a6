/*
 * Supplies objects from the fragment's host activity on demand, chosen by selector: 0 gives the
 * activity's ViewModelStore, 1 gives null, and any other value gives the activity's default
 * ViewModelProvider.Factory.
 */
package app.dialog.nav;

import androidx.lifecycle.ViewModelProvider;

import com.dalbetro.smac_card.fragments.mismacco.ChooseYourGasFragment;

/**
 * One supplier class for three lookups on requireActivity(): selectors 0 and 1 return values from it; any other
 * value returns its default view-model factory.
 */
public final class ChooseYourGasOwnerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int selector;

    public final ChooseYourGasFragment fragment;

    public ChooseYourGasOwnerLambda(ChooseYourGasFragment chooseYourGasFragment, int selector) {
        // Arity 0 matches Function0, whose invoke takes no argument.
        super(0);
        this.selector = selector;
        this.fragment = chooseYourGasFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is detached, so
                // invoke is valid only while it is attached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return null;
            default:
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                // Throws if the factory is null, so this branch never returns null.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
