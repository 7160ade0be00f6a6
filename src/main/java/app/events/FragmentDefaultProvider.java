package app.events;

import androidx.lifecycle.Y_2;

import com.dalbetro.smac_card.fragments.events.EventsFragment;

/**
 * Supplies one of three values from the object Q() returns: kind 0 gives f(), kind 1 gives d(),
 * and any other kind gives the default view model factory.
 */
public final class FragmentDefaultProvider extends e7.j_2 implements d7.a_2 {

    public final int kind;
    public final EventsFragment fragment;

    public FragmentDefaultProvider(EventsFragment eventsFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = eventsFragment;
    }

    @Override // d7.a_2
    public final Object c() {

        switch (this.kind) {
            case 0:
                return this.fragment.Q().f();
            case 1:
                return this.fragment.Q().d();
                default:
                Y_2 defaultViewModelProviderFactory = this.fragment.Q().c();
                e7.i.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }

    }
}
