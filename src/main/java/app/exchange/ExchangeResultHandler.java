package app.exchange;

import android.widget.ImageButton;

import com.dalbetro.smac_card.fragments.exchange.ExchangeFragment;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import viewbinding.ProfileBinding;

/**
 * Mode 0 observes a resource and updates the balance only on SUCCESS. Other modes observe the
 * visibility flag.
 */
public final class ExchangeResultHandler implements d7.l_2 {
    public final ExchangeFragment fragment;
    public final int mode;

    public ExchangeResultHandler(ExchangeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object j(Object res) {
        switch (mode) {
            case 0: {
                Resource it = (Resource) res;
                if (it.getStatus() == Status.SUCCESS) {
                    fragment.updateBalance();
                }
                return Q6.l_2.a;
            }

            default: {
                Boolean it = (Boolean) res;
                boolean booleanValue = it.booleanValue();
                ExchangeFragment exchangeFragment = fragment;
                ProfileBinding binding = exchangeFragment.binding;
                e7.i.c(binding);
                ImageButton imageButton = (ImageButton) binding.visibilityToggle;

                // The flag picks one of two icons for the toggle. The balance is then updated
                // again in either case.
                imageButton.setImageResource(booleanValue ? 2131231062 : 2131231057);
                exchangeFragment.updateBalance();
                return Q6.l_2.a;
            }
        }
    }
}
