package observers;

import android.content.Intent;

import com.dalbetro.smac_card.activities.MainActivity;
import com.dalbetro.smac_card.activities.SplashActivity;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The observers of the app's screens, one per type. */
public final class ObserverLambda extends Lambda implements Function1 {
    public final int type;
    public final Object owner;

    public ObserverLambda(int type, Object owner) {
        super(1);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        switch (type) {
            case 10: {
                // Splash: a stored token that the backend still accepts opens the home screen.
                SplashActivity activity = (SplashActivity) owner;
                Resource resource = (Resource) value;
                if (resource != null && resource.getStatus() == Status.SUCCESS) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else if (resource != null && resource.getStatus() != Status.LOADING) {
                    activity.navigateToLogin();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ObserverLambda type " + type);
        }
    }
}
