package app.login;

import androidx.lifecycle.ViewModelProvider;

import com.dalbetro.smac_card.fragments.login.RegistrationFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Same mapping as the first group of OtpOwnerProvider: 0 gives the activity's store, 1 no extras, and any
 * other index the activity's factory. requireActivity() is read on each invoke.
 */
public final class RegistrationOwnerProvider extends Lambda implements Function0 {
    public final RegistrationFragment fragment;

    public final int caseIndex;

    public RegistrationOwnerProvider(RegistrationFragment registrationFragment, int cIndex) {
        super(0);

        fragment = registrationFragment;

        caseIndex = cIndex;
    }


    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return null;
            default:
                final ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();

                return defaultViewModelProviderFactory;
        }
    }
}
