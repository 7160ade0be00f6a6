/*
 * Supplies RecoverPasswordFragment's view model producers from its activity, so it shares one
 * RecoverPasswordViewModel with the new-password screen. requireActivity throws if the fragment is
 * not attached, so these producers must run only while it is attached.
 */
package app.navigation;

import com.dalbetro.smac_card.fragments.login.recover_password.RecoverPasswordFragment;

/** The activity's store (0) or default factory (any other value): RecoverPasswordViewModel is activity scoped. */
public final class ViewModelOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RecoverPasswordFragment fragment;
    public final int mode;

    public ViewModelOwnerProvider(RecoverPasswordFragment fragment, int mode) {
        super(0);
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
