package observers;

import android.content.Intent;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import android.app.Activity;

import com.dalbetro.smac_card.activities.EventActivity;
import com.dalbetro.smac_card.activities.LoginActivity;
import com.dalbetro.smac_card.activities.MiSmaccoActivity;
import com.dalbetro.smac_card.fragments.mismacco.ChooseInsertTypeFragment;
import com.dalbetro.smac_card.network.response.GasStation;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged observer bodies; type picks the owner. 4: EventActivity and 8: MiSmaccoActivity, an auth failure of
 * the profile ends the session (owner order by class name, as in the other activities' cases). 24: ChooseInsertTypeFragment, shows the chosen station's name and address.
 */
public final class ObserverLambda extends Lambda implements Function1 {
    public final int type;
    public final Object owner;

    public ObserverLambda(int type, Object owner) {
        super(1);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (type) {
            case 4:
                endSession((EventActivity) owner, value);
                return Unit.INSTANCE;
            case 8:
                endSession((MiSmaccoActivity) owner, value);
                return Unit.INSTANCE;
            case 24: {
                ChooseInsertTypeFragment fragment = (ChooseInsertTypeFragment) owner;
                GasStation station = (GasStation) value;
                if (station != null && fragment.binding != null) {
                    ((TextView) fragment.binding.nameText).setText(station.getGss_description());
                    ((TextView) fragment.binding.addressText).setText(station.getGss_address() + ", " + station.getGss_number() + ", " + station.getGss_location());
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("type " + type);
        }
    }

    private static void endSession(Activity activity, Object failure) {
        if (failure != null) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("tokenKey").commit();
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }
}
