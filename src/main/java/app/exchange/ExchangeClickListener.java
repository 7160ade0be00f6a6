/*
 * Handles every click on the exchange home screen, with action choosing the behaviour. Action 0
 * finishes the host activity, 1 opens the first exchange request screen, 2 starts the payment QR
 * activity, and any other value opens the divide screen. Action 2 and the default action run only
 * when the cached profile in the card view model's profileResource reports an ACTIVE card status.
 * Otherwise the tap does nothing.
 */
package app.exchange;

import com.dalbetro.smac_card.R;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavBackStackEntry;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalbetro.smac_card.activities.PaymentQRCodeActivity;
import com.dalbetro.smac_card.fragments.exchange.ExchangeFragment;
import com.dalbetro.smac_card.network.response.CardStatus;
import com.dalbetro.smac_card.network.response.Profile;
import com.dalbetro.smac_card.network.response.Resource;

import base.BaseFragment;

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
                Activity activity = this.fragment.getActivity();
                // The activity is null while the fragment is detached, and then the tap does
                // nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }

            case 1: {
                ExchangeFragment exchangeFragment = this.fragment;
                // Only navigate while the exchange screen is the current destination
                NavBackStackEntry currentEntry = NavHostFragment.findNavController(exchangeFragment).getCurrentBackStackEntry();
                if (currentEntry != null && currentEntry.getDestination().getId() == R.id.exchangeFragment) {
                    // This navigates by action id, with no arguments and no navigation options.
                    NavHostFragment.findNavController(exchangeFragment).navigate(R.id.action_exchangeFragment_to_askExchangeFirstFragment, null, null);
                }
                return;
            }

            case 2: {
                ExchangeFragment exchangeFragment = this.fragment;
                Profile data;
                Resource resource = (Resource) exchangeFragment.getCardViewModel().profileResource.getValue();
                // The status stays null when profileResource has no value or no data.
                // Intrinsics.areEqual compares it without throwing.
                String cardStatusActive = null;
                if (resource != null) {
                    data = (Profile) resource.getData();
                    if (data != null) cardStatusActive = data.getStatus();
                }

                if (Intrinsics.areEqual(cardStatusActive, CardStatus.ACTIVE.getId())) {
                    // This starts an Activity rather than a navigation destination, so no
                    // current-destination check applies here.
                    exchangeFragment.startActivity(new Intent(exchangeFragment.requireContext(), PaymentQRCodeActivity.class));
                }
                return;
            }

            default: {
                // Uses the same card status check as action 2, plus a current-destination guard
                // before navigating.
                BaseFragment baseFragment = this.fragment;
                Profile data;
                Resource resource = (Resource) baseFragment.getCardViewModel().profileResource.getValue();
                String cardStatusActive = null;
                if (resource != null) {
                    data = (Profile) resource.getData();
                    if (data != null) cardStatusActive = data.getStatus();
                }

                boolean isCardActive = Intrinsics.areEqual(cardStatusActive, CardStatus.ACTIVE.getId());
                if (isCardActive) {
                    NavBackStackEntry currentEntry = NavHostFragment.findNavController(baseFragment).getCurrentBackStackEntry();
                    // This guard stops a double tap from trying the divide action a second time
                    // after leaving the exchange screen.
                    if (currentEntry != null && currentEntry.getDestination().getId() == R.id.exchangeFragment) {
                        NavHostFragment.findNavController(baseFragment).navigate(R.id.action_exchangeFragment_to_divideFragment, null, null);
                    }
                }

                return;
            }
        }
    }
}
