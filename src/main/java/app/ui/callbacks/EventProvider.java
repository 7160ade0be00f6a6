package app.ui.callbacks;

import com.dalbetro.smac_card.activities.EventActivity;

/**
 * Each mode selects one of three activity accessors; the activity is held for the provider's whole
 * lifetime.
 */
public final class EventProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
{
    public final EventActivity activity;

    public EventProvider(EventActivity eventActivity, int mode)
    {
        super(0);
        this.mode = mode;
        activity = eventActivity;
    }

    @Override
    public final Object invoke()
    {
        // Mode 0 gives the factory, mode 1 the store; other values ask for creation extras, which lifecycle 2.3.1 lacks.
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
