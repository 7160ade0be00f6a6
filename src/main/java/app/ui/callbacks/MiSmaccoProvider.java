package app.ui.callbacks;

import com.dalbetro.smac_card.activities.MiSmaccoActivity;

public final class MiSmaccoProvider extends e7.j_2 implements d7.a_2
{
    public final MiSmaccoActivity activity;

    public MiSmaccoProvider(MiSmaccoActivity miSmaccoActivity, int mode)
    {
        super(0);
        this.mode = mode;
        activity = miSmaccoActivity;
    }

    @Override
    public final Object c()
    {
        // Only modes 0 and 1 are matched; every other mode value returns the activity's d().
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
