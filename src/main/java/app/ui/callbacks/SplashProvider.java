package app.ui.callbacks;

import com.dalbetro.smac_card.activities.SplashActivity;

public final class SplashProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
{
    public final SplashActivity activity;

    public SplashProvider(SplashActivity splashActivity, int mode)
    {
        super(0);
        this.mode = mode;
        activity = splashActivity;
    }

    @Override
    public final Object invoke()
    {
        // Mode 0 gives the factory, mode 1 the store; every other value, negatives too, asks for creation extras, which lifecycle 2.3.1 lacks.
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
