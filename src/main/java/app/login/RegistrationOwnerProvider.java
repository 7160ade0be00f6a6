package app.login;

import androidx.lifecycle.Y_2;

import com.dalbetro.smac_card.fragments.login.RegistrationFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Same mapping as the first group of OtpOwnerProvider: 0 gives Q().f(), 1 gives Q().d(), and any
 * other index gives Q().c(). Q() is read on each invoke.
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
                return this.fragment.Q().f();
            case 1:
                return this.fragment.Q().d();
            default:
                final Y_2 defaultViewModelProviderFactory = this.fragment.Q().c();

                return defaultViewModelProviderFactory;
        }
    }
}
