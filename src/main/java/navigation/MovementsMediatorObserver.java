package navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * R8-merged observer; kind 23 ignores the value. Observing the movements mediator with it keeps
 * the mediator active, so its sources (RefreshAction) run.
 */
public final class MovementsMediatorObserver extends Lambda implements Function1 {
    public final int kind;

    public MovementsMediatorObserver(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 23:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("MovementsMediatorObserver kind " + this.kind);
        }
    }
}
