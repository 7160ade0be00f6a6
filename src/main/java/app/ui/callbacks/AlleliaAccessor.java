package app.ui.callbacks;

import com.dalbetro.smac_card.activities.AlleliaActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Defers a call into the activity. Type 0 calls c(), 1 calls f(), and any other value calls d()
 * when invoked.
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
        // Types outside 0 and 1 all reach d(), with no error for unknown values.
        switch (this.type) {
            case 0:
                return this.activity.c();
            case 1:
                return this.activity.f();
            default:
                return this.activity.d();
        }
    }
}
