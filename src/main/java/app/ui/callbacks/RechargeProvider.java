package app.ui.callbacks;

import com.dalbetro.smac_card.activities.RechargeActivity;

public final class RechargeProvider extends e7.j_2 implements d7.a_2
{
    public final RechargeActivity activity;

    public RechargeProvider(RechargeActivity rechargeActivity, int mode)
    {
        super(0);
        this.mode = mode;
        activity = rechargeActivity;
    }

    @Override
    public final Object c()
    {
        // Only modes 0 and 1 are matched; any other mode value falls through to the activity's
        // d().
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
