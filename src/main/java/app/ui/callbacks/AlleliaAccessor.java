package app.ui.callbacks;

import com.dalbetro.smac_card.activities.AlleliaActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Defers a call into the activity. Type 0 gives the activity's default factory, 1 its
 * ViewModelStore, and any other value the creation extras (none here).
 */
public final class AlleliaAccessor extends Lambda implements Function0 {
    public final int type;
    public final AlleliaActivity activity;

    public AlleliaAccessor(AlleliaActivity alleliaActivity, int type) {
        super(0);
        this.type = type;
        this.activity = alleliaActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Types outside 0 and 1 all reach the creation extras, which Lifecycle 2.3.1 does not have.
        switch (this.type) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return null;
        }
    }
}
