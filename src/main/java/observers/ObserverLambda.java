package observers;

import com.dalbetro.smac_card.activities.TransactionsActivity;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * R8-merged observer lambda; type selects the owner and the work. Only the movements area's case
 * is written here (the lead unions the others): 11, TransactionsActivity's session watch, logs out
 * when the profile Resource reports an ended session (UNAUTHORIZED or UNAVAILABLE).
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
        switch (this.type) {
            case 11: {
                Resource resource = (Resource) value;
                Status status = resource != null ? resource.getStatus() : null;
                if (status == Status.UNAUTHORIZED || status == Status.UNAVAILABLE) {
                    ((TransactionsActivity) this.owner).logout();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ObserverLambda type " + this.type);
        }
    }
}
