package app.ui.callbacks;

import com.dalbetro.smac_card.activities.ProfileActivity;

public final class ProfileProvider extends e7.j_2 implements d7.a_2
{
    public final ProfileActivity activity;

    public ProfileProvider(ProfileActivity profileActivity, int mode)
    {
        super(0);
        this.mode = mode;
        activity = profileActivity;
    }

    @Override
    public final Object c()
    {
        // Mode 0 gives c(), mode 1 gives f(); every other value, negatives too, returns d().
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
