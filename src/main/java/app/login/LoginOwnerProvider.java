/*
 * Lazily supplies what is needed to build a view model for LoginFragment that is scoped to the
 * hosting activity. classId 0 returns the activity's ViewModelStore, 1 returns null, and any other
 * value returns the activity's default factory. Calling invoke before the fragment is attached
 * throws IllegalStateException from requireActivity.
 */
package app.login;

import androidx.lifecycle.ViewModelProvider;

import com.dalbetro.smac_card.fragments.login.LoginFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginOwnerProvider extends Lambda implements Function0 {
    public final int classId;
    public final LoginFragment fragment;

    public LoginOwnerProvider(LoginFragment loginFragment, int classId) {
        super(0);
        this.classId = classId;
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return null;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                // The Kotlin intrinsic throws if the activity hands back a null factory.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
