/*
 * Observer callback for the exchange screen. Mode 0 refreshes the balance when a Resource arrives
 * with SUCCESS status and ignores every other status. Any other mode receives a Boolean visibility
 * flag, swaps the toggle icon to match it and refreshes the balance.
 */
package app.exchange;

import com.dalbetro.smac_card.R;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.widget.ImageButton;

import com.dalbetro.smac_card.fragments.exchange.ExchangeFragment;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import viewbinding.ExchangeAndRequestQrBinding;

public final class ExchangeResultHandler implements Function1 {
    public final ExchangeFragment fragment;
    public final int mode;

    public ExchangeResultHandler(ExchangeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object res) {
        switch (mode) {
            case 0: {
                Resource it = (Resource) res;
                if (it.getStatus() == Status.SUCCESS) {
                    fragment.updateBalance();
                }
                return Unit.INSTANCE;
            }

            default: {
                Boolean it = (Boolean) res;
                // Unboxing a null Boolean throws NullPointerException.
                boolean booleanValue = it.booleanValue();
                ExchangeFragment exchangeFragment = fragment;
                ExchangeAndRequestQrBinding binding = exchangeFragment.binding;
                // The binding must exist, so this observer is expected to fire only while the
                // fragment's view is alive.
                Intrinsics.checkNotNull(binding);
                ImageButton imageButton = (ImageButton) binding.visibilityToggle;

                // true shows the visibility-off icon and false the visibility icon; updateBalance
                // then redraws the amount.
                imageButton.setImageResource(booleanValue ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
                exchangeFragment.updateBalance();
                return Unit.INSTANCE;
            }
        }
    }
}
