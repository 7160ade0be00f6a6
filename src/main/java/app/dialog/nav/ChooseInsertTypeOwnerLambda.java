package app.dialog.nav;

import androidx.lifecycle.Y_2;

import com.dalbetro.smac_card.fragments.mismacco.ChooseInsertTypeFragment;

/**
 * One supplier class for three lookups on Q(): selectors 0 and 1 return values from it; any other
 * value returns its default view-model factory.
 */
public final class ChooseInsertTypeOwnerLambda extends e7.j_2 implements d7.a_2 {

    public final int selector;

    public final ChooseInsertTypeFragment fragment;

    public ChooseInsertTypeOwnerLambda(ChooseInsertTypeFragment chooseInsertTypeFragment, int selector) {
        super(0);
        this.selector = selector;
        this.fragment = chooseInsertTypeFragment;
    }

    @Override
    public final Object c() {
        switch (this.selector) {
            case 0:
                return this.fragment.Q().f();
            case 1:
                return this.fragment.Q().d();
            default:
                Y_2 factory = this.fragment.Q().c();
                e7.i.e(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
