/*
 * Reacts to values delivered to a HomeFragment, with its branch chosen by the kind given at
 * construction. Either branch may refresh the profile through updateProfile, and both return
 * Unit.INSTANCE, as a Kotlin function with no result must.
 */
package home;

import kotlin.Unit;

import databinding.HomeBinding;

import android.widget.ImageButton;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.main.HomeFragment;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCallback implements Function1 {
    public final int kind;
    public final HomeFragment fragment;

    public HomeCallback(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 expects a Resource and acts only on SUCCESS. Any other kind expects a Boolean,
        // swaps the eye icon and always calls updateProfile.
        switch (this.kind) {
            case 0:
                if (((Resource) obj).getStatus() == Status.SUCCESS) {
                    this.fragment.updateProfile();
                }
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                HomeFragment homeFragment = this.fragment;
                HomeBinding binding = homeFragment.binding;
                // checkNotNull throws a NullPointerException when the fragment's binding is null,
                // so this branch needs the binding to be present when it is invoked.
                Intrinsics.checkNotNull(binding);
                binding.button.setImageResource(bool.booleanValue() ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
                homeFragment.updateProfile();
                return Unit.INSTANCE;
        }
    }
}
