/*
 * Logs the profile activity out when a reported failure shows the session is no longer valid. Mode
 * 0 treats the argument as an AuthFailure; any other mode treats it as a Resource and checks its
 * status.
 */
package app.ui.callbacks;

import app.auth2.AuthFailure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.dalbetro.smac_card.activities.ProfileActivity;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

public final class ProfileStatusHandler implements Function1
{
    public final ProfileActivity activity;

    public ProfileStatusHandler(ProfileActivity profileactivity, int mode)
    {
        this.mode = mode;
        activity = profileactivity;
    }

    @Override
    public final Object invoke(Object authFailure)
    {
        // Reading the static field makes sure the activity class is initialized
        int defaultIndex = ProfileActivity.STABLE;
        switch (mode) {
        case 0:
            // A wrong argument type throws ClassCastException; null passes the cast and triggers
            // no logout.
            authFailure = (AuthFailure)authFailure;
            if (authFailure == AuthFailure.UNAUTHENTICATED || authFailure == AuthFailure.SESSION_EXPIRED) {
                activity.logout();
            }
            break;

        default:
            // Negative and other nonzero modes come here too; a null argument throws
            // NullPointerException at getStatus.
            authFailure = (Resource)authFailure;
            if (((Resource) (authFailure)).getStatus() == Status.UNAUTHORIZED || ((Resource) (authFailure)).getStatus() == Status.UNAVAILABLE) {
                activity.logout();
            }
            break;
        }
        // Always Unit, whether or not logout ran.
        return Unit.INSTANCE;
    }

    public final int mode;
}
