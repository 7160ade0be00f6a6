package home;

import databinding.TransactionsBinding2;

import android.widget.ImageButton;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.main.HomeFragment;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import d7.l_2;

import e7.i;

public final class HomeCallback implements l_2 {
    public final int kind;
    public final HomeFragment fragment;

    public HomeCallback(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object j(Object obj) {
        // kind 0 expects a Resource and acts only on SUCCESS. Any other kind expects a Boolean,
        // swaps the button icon and always calls maybeOpenMerchantMap.
        switch (this.kind) {
            case 0:
                if (((Resource) obj).getStatus() == Status.SUCCESS) {
                    this.fragment.maybeOpenMerchantMap();
                }
                return Q6.l_2.a;
            default:
                Boolean bool = (Boolean) obj;
                HomeFragment homeFragment = this.fragment;
                TransactionsBinding2 binding = homeFragment.binding;
                i.c(binding);
                ((ImageButton) binding.button).setImageResource(bool.booleanValue() ? R.drawable.ic_location : R.drawable.ic_filter);
                homeFragment.maybeOpenMerchantMap();
                return Q6.l_2.a;
        }
    }
}
