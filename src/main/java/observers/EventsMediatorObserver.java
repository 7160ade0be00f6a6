package observers;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/** Observer bodies; kind 20: none (it keeps the events mediator observed, so that the filters run). */
public final class EventsMediatorObserver extends Lambda implements Function1 {
    public final int kind;

    public EventsMediatorObserver(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 20:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
