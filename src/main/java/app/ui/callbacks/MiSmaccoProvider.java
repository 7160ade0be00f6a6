package app.ui.callbacks;

import com.dalbetro.smac_card.activities.MiSmaccoActivity;

public final class MiSmaccoProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
{
    public final MiSmaccoActivity activity;

    public MiSmaccoProvider(MiSmaccoActivity miSmaccoActivity, int mode)
    {
        super(0);
        this.mode = mode;
        activity = miSmaccoActivity;
    }

    @Override
    public final Object invoke()
    {
        // Only modes 0 and 1 are matched; every other mode value gives the extras (none in Lifecycle 2.3.1).
        switch (mode) {
        case 0:
            return activity.getDefaultViewModelProviderFactory();

        case 1:
            return activity.getViewModelStore();

        default:
            return null;
        }
    }

    public final int mode;
}
