package app.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producers of viewModels(): one case holds the fragment and gives it back; the case
 * after it holds that producer and gives back what it produces.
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
        // Every case is one of the two shapes: a producer gives back what it produces, anything
        // else (the fragment) is given back as it is.
        return target instanceof Function0 ? ((Function0) target).invoke() : target;
    }
}
