package app.login;

import androidx.lifecycle.ViewModelProvider;

import com.dalbetro.smac_card.fragments.login.OtpFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 whose result depends only on caseIndex. requireActivity() is called on each invoke, so the value
 * reflects the fragment at that moment, not at construction.
 */
public final class OtpOwnerProvider extends Lambda implements Function0 {
    public final OtpFragment fragment;

    public final int caseIndex;

    public OtpOwnerProvider(OtpFragment otpFragment, int cIndex) {
        super(0);

        fragment = otpFragment;

        caseIndex = cIndex;
    }


    @Override
    public final Object invoke() {
        // indices come in groups of three per view model; 9 and 10 give the fragment's own store and
        // factory, any other index the fragment's OtpFragmentArgs
        switch (caseIndex) {
            case 0:
            case 3:
            case 6:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
            case 4:
            case 7:
                return null;
            case 2:
            case 5:
            case 8:
                final ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();

                return defaultViewModelProviderFactory;
            case 9:
                return this.fragment.getViewModelStore();
            case 10:
                return this.fragment.getDefaultViewModelProviderFactory();
            default:
                return OtpFragmentArgs.fromBundle(this.fragment.requireArguments());
        }
    }
}
