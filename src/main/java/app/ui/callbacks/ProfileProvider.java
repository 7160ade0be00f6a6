package app.ui.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dalbetro.smac_card.activities.ProfileActivity;

public final class ProfileProvider extends Lambda implements Function0
{
    public final ProfileActivity activity;

    public ProfileProvider(ProfileActivity profileActivity, int mode)
    {
        super(0);
        this.mode = mode;
        activity = profileActivity;
    }

    @Override
    public final Object invoke()
    {
        // Mode 0 gives the default factory, mode 1 the view-model store; every other value the creation extras (none in Lifecycle 2.3).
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
