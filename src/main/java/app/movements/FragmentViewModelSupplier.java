package app.movements;

import androidx.lifecycle.Y_2;

import com.dalbetro.smac_card.fragments.transaction.TransactionsFilterFragment;

import d7.a_2;
import e7.j_2;

/**
 * classId selects what c() returns. Each case reads from the object returned by fragment.Q(), and
 * case 2 returns its factory.
 */
public final class FragmentViewModelSupplier extends j_2 implements a_2 {
    public final int classId;
    public final TransactionsFilterFragment fragment;

    public FragmentViewModelSupplier(TransactionsFilterFragment fragment, int classId) {
        super(0);
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        switch (this.classId) {
            case 0:
                return this.fragment.Q().f();
            case 1:
                return this.fragment.Q().d();
            default:
                TransactionsFilterFragment transactionsFilterFragment = this.fragment;
                Y_2 factory = transactionsFilterFragment.Q().c();
                e7.i.e(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
