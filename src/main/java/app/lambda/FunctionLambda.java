package app.lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producers of viewModels() in the payment screens: cases 8, 10 and 12 hold the fragment
 * and give it back; 9, 11 and 13 hold that producer and give back what it produces.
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
            case 8:
            case 10:
            case 12:
                return target;
            case 9:
            case 11:
            case 13:
                return ((Function0) target).invoke();
            default:
                throw new IllegalStateException("FunctionLambda case " + type);
        }
    }
}
