/*
 * Supplies, on demand, the parts that a view model lookup needs: classId chooses which part
 * invoke() returns. Every part is taken from the fragment's host activity, not from the fragment,
 * so a view model built from them lives in the activity's store and is shared with anything else
 * that uses that store.
 */
package app.movements;

import androidx.lifecycle.ViewModelProvider;

import com.dalbetro.smac_card.fragments.transaction.TransactionsFilterFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * classId selects what invoke() returns. Each case reads from fragment.requireActivity(): 0 its
 * store, 1 the creation extras (none in Lifecycle 2.3.1), and case 2 returns its factory.
 */
public final class FragmentViewModelSupplier extends Lambda implements Function0 {
    public final int classId;
    public final TransactionsFilterFragment fragment;

    public FragmentViewModelSupplier(TransactionsFilterFragment fragment, int classId) {
        // Lambda's constructor takes the arity. 0 matches the no-argument invoke of Function0.
        super(0);
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // requireActivity() throws IllegalStateException when the fragment is not
                // attached, so invoke must run only while it is attached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return null;
            default:
                TransactionsFilterFragment transactionsFilterFragment = this.fragment;
                ViewModelProvider.Factory factory = transactionsFilterFragment.requireActivity().getDefaultViewModelProviderFactory();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
