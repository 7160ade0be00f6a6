package app.exchange;

import I2.q6_2;

import U0.x_2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalbetro.smac_card.activities.PaymentQRCodeActivity;
import com.dalbetro.smac_card.fragments.exchange.ExchangeFragment;
import com.dalbetro.smac_card.network.response.CardStatus;
import com.dalbetro.smac_card.network.response.Profile;
import com.dalbetro.smac_card.network.response.Resource;

import base.BaseFragment;

/**
 * Click handler for the exchange screen. 0 finishes the host activity, 1 navigates whenever this
 * screen is current, and 2 and any other value act only for an active card.
 */
public final class ExchangeClickListener implements View.OnClickListener {
    public final ExchangeFragment fragment;
    public final int action;

    public ExchangeClickListener(ExchangeFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0: {
                Activity activity = this.fragment.k();
                // Without an activity the tap is ignored.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }

            case 1: {
                ExchangeFragment exchangeFragment = this.fragment;
                // Only navigate while the exchange screen is the current destination
                x_2 currentEntry = q6_2.a(exchangeFragment).b.f();
                if (currentEntry != null && currentEntry.Y.b == 2131362226) {
                    q6_2.a(exchangeFragment).b(2131361885, null, null);
                }
                return;
            }

            case 2: {
                ExchangeFragment exchangeFragment = this.fragment;
                Profile data;
                // The card status stays null when the profile resource or its data is missing. The
                // comparison below then fails and nothing opens.
                Resource resource = (Resource) exchangeFragment.getCardViewModel().profileResource.d();
                String cardStatusActive = null;
                if (resource != null) {
                    data = (Profile) resource.getData();
                    if (data != null) cardStatusActive = data.getStatus();
                }

                // Only an active card opens the payment QR-code activity, and no destination check
                // is made.
                if (e7.i.b(cardStatusActive, CardStatus.ACTIVE.getId())) {
                    exchangeFragment.V(new Intent(exchangeFragment.R(), PaymentQRCodeActivity.class));
                }
                return;
            }

            default: {
                BaseFragment baseFragment = this.fragment;
                Profile data;
                Resource resource = (Resource) baseFragment.getCardViewModel().profileResource.d();
                String cardStatusActive = null;
                if (resource != null) {
                    data = (Profile) resource.getData();
                    if (data != null) cardStatusActive = data.getStatus();
                }

                // This is the same active-card check as action 2. Navigation is also limited to
                // when the exchange screen is current.
                boolean isCardActive = e7.i.b(cardStatusActive, CardStatus.ACTIVE.getId());
                if (isCardActive) {
                    x_2 currentEntry = q6_2.a(baseFragment).b.f();
                    if (currentEntry != null && currentEntry.Y.b == 2131362226) {
                        q6_2.a(baseFragment).b(2131361886, null, null);
                    }
                }

                return;
            }
        }
    }
}
