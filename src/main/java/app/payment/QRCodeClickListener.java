/*
 * Handles clicks for a QR scanning fragment: actionId 0 finishes the host activity, and any other
 * id starts HowItWorksActivity from it.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalbetro.smac_card.activities.HowItWorksActivity;
import com.dalbetro.smac_card.fragments.payment_qr.QRCodeFragment;

public final class QRCodeClickListener implements View.OnClickListener {
    public final int actionId;
    public final QRCodeFragment fragment;
    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                // Both branches do nothing once the fragment is detached and getActivity returns
                // null.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }

                break;
            default:
                Context context = fragment.getActivity();
                if (context != null) {
                    Intent intent = new Intent(context, HowItWorksActivity.class);
                    context.startActivity(intent);
                }

                break;
        }

    }

    public QRCodeClickListener(QRCodeFragment fragment, int id) {
        this.actionId = id;
        this.fragment = fragment;
    }
}
