package suppliers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * R8-merged producer of the viewModels() owner. Kind 3 gives the fragment itself (AlleliaFragment:
 * the view model is fragment-scoped); kind 4 runs the owner producer it wraps.
 */
public final class FunctionLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public FunctionLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                return (Fragment) this.target;
            case 4:
                return ((Function0) this.target).invoke();
            default:
                throw new IllegalStateException("FunctionLambda kind " + this.kind);
        }
    }
}
