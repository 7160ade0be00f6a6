package app.ui.callbacks;

import com.dalbetro.smac_card.activities.MainActivity;

public final class MainProvider extends e7.j_2 implements d7.a_2
{
    public final MainActivity activity;

    public MainProvider(MainActivity mainActivity, int mode)
    {
        super(0);
        this.mode = mode;
        activity = mainActivity;
    }

    @Override
    public final Object c()
    {
        // Mode 0 gives c(), mode 1 gives f(); all other values give d().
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
