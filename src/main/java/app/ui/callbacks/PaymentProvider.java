package app.ui.callbacks;

import com.dalbetro.smac_card.activities.PaymentQRCodeActivity;

public final class PaymentProvider extends e7.j_2 implements d7.a_2
{
    public final PaymentQRCodeActivity activity;

    public PaymentProvider(PaymentQRCodeActivity paymentqrcodeactivity, int mode)
    {
        super(0);
        this.mode = mode;
        activity = paymentqrcodeactivity;
    }

    @Override
    public final Object c()
    {
        // Mode 0 gives c(), mode 1 gives f(); any other mode value, negatives too, returns d().
        switch (mode) {
        case 0:
            return activity.c();

        case 1:
            return activity.f();

        default:
            return activity.d();
        }
    }

    public final int mode;
}
