package app.ui.callbacks;

import app.auth2.AuthFailure;

import com.dalbetro.smac_card.activities.ProfileActivity;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

public final class ProfileStatusHandler implements d7.l_2
{
    public final ProfileActivity activity;

    public ProfileStatusHandler(ProfileActivity profileactivity, int mode)
    {
        this.mode = mode;
        activity = profileactivity;
    }

    @Override
    public final Object j(Object authFailure)
    {
        // Reading the static field makes sure the activity class is initialized
        int defaultIndex = ProfileActivity.DEFAULT_INDEX;
        // Mode 0 expects an AuthFailure and any other mode a Resource; a mismatched type throws
        // ClassCastException.
        switch (mode) {
        case 0:
            authFailure = (AuthFailure)authFailure;
            // A null failure matches neither value, so nothing happens.
            if (authFailure == AuthFailure.UNAUTHENTICATED || authFailure == AuthFailure.SESSION_EXPIRED) {
                activity.logout();
            }
            break;

        default:
            authFailure = (Resource)authFailure;
            // A null Resource throws NullPointerException here.
            if (((Resource) (authFailure)).getStatus() == Status.UNAUTHORIZED || ((Resource) (authFailure)).getStatus() == Status.UNAVAILABLE) {
                activity.logout();
            }
            break;
        }
        return Q6.l_2.a;
    }

    public final int mode;
}
