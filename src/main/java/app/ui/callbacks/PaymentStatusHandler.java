/*
 * Logs the payment QR code activity out when a reported result shows the session is no longer
 * valid. Mode 0 reads the argument as a Resource and any other mode as an AuthFailure, the reverse
 * of the main and profile handlers.
 */
package app.ui.callbacks;

import kotlin.Unit;

import app.auth2.AuthFailure;

import com.dalbetro.smac_card.activities.PaymentQRCodeActivity;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

public final class PaymentStatusHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public final PaymentQRCodeActivity activity;

    public PaymentStatusHandler(PaymentQRCodeActivity paymentqrcodeactivity, int mode)
    {
        // Arity 1 for the Kotlin Lambda base, matching the one-argument invoke.
        super(1);
        this.mode = mode;
        activity = paymentqrcodeactivity;
    }

    @Override
    public final Object invoke(Object resource)
    {
        // Reading the static field makes sure the activity class is initialized
        int defaultIndex = PaymentQRCodeActivity.DEFAULT_INDEX;
        switch (mode) {
        case 0:
            // A non-Resource argument throws ClassCastException; null passes the cast but throws
            // NullPointerException at getStatus.
            resource = (Resource)resource;
            if (((Resource) (resource)).getStatus() == Status.UNAUTHORIZED || ((Resource) (resource)).getStatus() == Status.UNAVAILABLE) {
                activity.logout();
            }
            break;

        default:
            // Reached for every nonzero mode; null passes the cast and simply causes no logout.
            resource = (AuthFailure)resource;
            if (resource == AuthFailure.UNAUTHENTICATED || resource == AuthFailure.SESSION_EXPIRED) {
                activity.logout();
            }
            break;
        }
        // Returned on every path, logout or not.
        return Unit.INSTANCE;
    }

    public final int mode;
}
