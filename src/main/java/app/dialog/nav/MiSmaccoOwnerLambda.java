package app.dialog.nav;

import androidx.lifecycle.Y_2;

import com.dalbetro.smac_card.fragments.mismacco.MiSmaccoFragment;

/**
 * One supplier class for three lookups on Q(): selectors 0 and 1 return values from it; any other
 * value returns its default view-model factory.
 */
public final class MiSmaccoOwnerLambda extends e7.j_2 implements d7.a_2 {

    public final int selector;

    public final MiSmaccoFragment fragment;

    public MiSmaccoOwnerLambda(MiSmaccoFragment miSmaccoFragment, int selector) {
        super(0);
        this.selector = selector;
        this.fragment = miSmaccoFragment;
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
