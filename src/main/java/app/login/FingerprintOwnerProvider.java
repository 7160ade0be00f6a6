/*
 * Lazily supplies what is needed to build a view model for FingerprintFragment that is scoped to
 * the hosting activity rather than the fragment. classId 0 returns the activity's ViewModelStore,
 * 1 returns null, and any other value returns the activity's default factory. Each call to
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package app.login;

import androidx.lifecycle.ViewModelProvider;

import com.dalbetro.smac_card.fragments.login.FingerprintFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FingerprintOwnerProvider extends Lambda implements Function0 {
    public final int classId;
    public final FingerprintFragment fragment;

    public FingerprintOwnerProvider(FingerprintFragment fingerprintFragment, int classId) {
        super(0);
        this.classId = classId;
        this.fragment = fingerprintFragment;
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
                // The Kotlin intrinsic throws if the activity returns a null factory.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
