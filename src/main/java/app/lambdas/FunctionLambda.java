package app.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producers of viewModels(): an odd case holds the fragment and gives it back; the
 * even case after it holds that producer and gives back what it produces.
 */
public final class FunctionLambda extends Lambda implements Function0 {
    public final int type;
    public final Object target;

    public FunctionLambda(int type, Object target) {
        super(0);
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 1:
                return target;
            case 2:
                return ((Function0) target).invoke();
            default:
                throw new IllegalStateException("FunctionLambda case " + type);
        }
    }
}
