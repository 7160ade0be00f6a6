package app.movements;

import com.dalbetro.smac_card.fragments.transaction.TransactionsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The activity-scoped view model producers of TransactionsFragment (the same as
 * FragmentViewModelSupplier for the filter dialog, so both share one MovementsViewModel):
 * 0 the store, 1 the creation extras (none in Lifecycle 2.3.1), any other value the factory.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final int classId;
    public final TransactionsFragment fragment;

    public FragmentOwnerProvider(TransactionsFragment fragment, int classId) {
        super(0);
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return null;
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
