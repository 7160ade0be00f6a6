/*
 * Supplies the view model producers for RecoverPasswordSetFragment from its activity, so both view
 * models are the instances that earlier recovery screens got from the same activity. Modes 1 and 4
 * also fall to the factory branch.
 */
package app.navigation;

import com.dalbetro.smac_card.fragments.login.recover_password.RecoverPasswordSetFragment;

/**
 * The activity's store (0, 3) or default factory (2, 5) for RecoverPasswordViewModel (0-2) and
 * SetPasswordViewModel (3-5), both activity scoped.
 */
public final class RecoverPasswordSetOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RecoverPasswordSetFragment fragment;
    public final int mode;

    public RecoverPasswordSetOwnerProvider(RecoverPasswordSetFragment fragment, int mode) {
        super(0);
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is detached.
        switch (mode) {
            case 0:
            case 3:
                return fragment.requireActivity().getViewModelStore();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
