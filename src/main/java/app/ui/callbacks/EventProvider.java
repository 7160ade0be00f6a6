package app.ui.callbacks;

import com.dalbetro.smac_card.activities.EventActivity;

/**
 * Each mode selects one of three activity accessors; the activity is held for the provider's whole
 * lifetime.
 */
public final class EventProvider extends e7.j_2 implements d7.a_2
{
    public final EventActivity activity;

    public EventProvider(EventActivity eventActivity, int mode)
    {
        super(0);
        this.mode = mode;
        activity = eventActivity;
    }

    @Override
    public final Object c()
    {
        // Mode 0 gives c(), mode 1 gives f(); every other value, negatives included, gives d().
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
