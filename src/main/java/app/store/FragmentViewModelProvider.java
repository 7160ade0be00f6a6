package app.store;

import androidx.lifecycle.Y_2;

import com.dalbetro.smac_card.fragments.main.store.StoreFilterFragment;

import d7.Function0;
import e7.Lambda;
import e7.Intrinsics;

/** Supplies the activity-scoped view model store, creation extras or factory for the filter screen. */
public final class FragmentViewModelProvider extends Lambda implements Function0 {

    public final int kind;
    public final StoreFilterFragment fragment;

    public FragmentViewModelProvider(StoreFilterFragment storeFilterFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = storeFilterFragment;
    }

    @Override // d7.Function0
    public final Object invoke() {
        // Kinds 0 and 1 return the activity's store and creation extras. Every other kind returns
        // the factory.
        switch (this.kind) {
            case 0:
                return this.fragment.Q().f();
            case 1:
                return this.fragment.Q().d();
            default:
                Y_2 factory = this.fragment.Q().c();
                // A null factory fails here with the expression text as its message, not later
                // inside view model creation.
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
