package lambdas;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producers of `by viewModels(...)`; kind selects the case. 6: the fragment itself;
 * 7: the owner the wrapped producer gives.
 */
public final class FunctionLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public FunctionLambda(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6:
                return (Fragment) this.owner;
            case 7:
                return ((Function0) this.owner).invoke();
            default:
                throw new IllegalStateException("FunctionLambda kind " + this.kind);
        }
    }
}
