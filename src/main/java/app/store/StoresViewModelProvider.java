package app.store;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/** Supplies the activity-scoped view model store, creation extras or factory for the stores list. */
public final class StoresViewModelProvider extends Lambda implements Function0 {

    public final int kind;
    public final StoresListFragment fragment;

    public StoresViewModelProvider(StoresListFragment storesListFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = storesListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 returns the activity's store, 1 the creation extras (none in Lifecycle 2.3.1). Every other kind returns
        // the factory.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return null;
            default:
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                // A null factory fails here with the expression text as its message.
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
