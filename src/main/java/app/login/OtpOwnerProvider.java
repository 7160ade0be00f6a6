package app.login;

import androidx.lifecycle.Y_2;

import com.dalbetro.smac_card.fragments.login.OtpFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 whose result depends only on caseIndex. Q() is called on each invoke, so the value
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
        // indices come in groups of three per view model; any other index yields the fragment itself
        switch (caseIndex) {
            case 0:
            case 3:
            case 6:
                return this.fragment.Q().f();
            case 1:
            case 4:
            case 7:
                return this.fragment.Q().d();
            case 2:
            case 5:
            case 8:
                final Y_2 defaultViewModelProviderFactory = this.fragment.Q().c();

                return defaultViewModelProviderFactory;
            default:
                return this.fragment;
        }
    }
}
