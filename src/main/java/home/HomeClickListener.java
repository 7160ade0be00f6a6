/*
 * Click handler for HomeFragment whose target is chosen by kind. Kind 0 opens the profile screen,
 * 1 opens the payment QR screen only when the card is active, and any other value opens the card
 * QR screen. Each launch starts the activity from the fragment with an explicit Intent.
 */
package home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalbetro.smac_card.activities.CardQrActivity;
import com.dalbetro.smac_card.activities.PaymentQRCodeActivity;
import com.dalbetro.smac_card.activities.ProfileActivity;
import com.dalbetro.smac_card.fragments.main.HomeFragment;
import com.dalbetro.smac_card.network.response.CardStatus;
import com.dalbetro.smac_card.network.response.Profile;
import com.dalbetro.smac_card.network.response.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                HomeFragment fragment = this.fragment;
                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context, so clicks must arrive while it is attached.
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, ProfileActivity.class));
                return;
            }
            case 1: {
                HomeFragment fragment = this.fragment;
                var resource = (Resource) fragment.getViewModel().profile.getValue();
                // Each step tolerates null: no cached resource, no data or no status all yield a
                // null status. areEqual then compares that null without throwing.
                Profile profile = resource != null ? (Profile) resource.getData() : null;
                String status = profile != null ? profile.getStatus() : null;
                // The payment QR code opens only for an active card
                if (Intrinsics.areEqual(status, CardStatus.ACTIVE.getId())) {
                    Context context = fragment.requireContext();
                    fragment.startActivity(new Intent(context, PaymentQRCodeActivity.class));
                }
                return;
            }
            default: {
                HomeFragment fragment = this.fragment;
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, CardQrActivity.class));
                return;
            }
        }
    }
}
