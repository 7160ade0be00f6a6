package lambdas;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producers of `by viewModels(...)`, R8-merged; kind selects the case. The odd-placed
 * cases (1, 3, 6, 8, 10, 12, 15, 17, 19, 21, 23) give back the fragment itself; the others (2, 4, 7,
 * 9, 11, 13, 14, 16, 18, 20, 22, 24) give back what the producer they wrap gives.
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
            case 1:
            case 3:
            case 6:
            case 8:
            case 10:
            case 12:
            case 15:
            case 17:
            case 19:
            case 21:
            case 23:
                return (Fragment) this.owner;
            case 2:
            case 4:
            case 7:
            case 9:
            case 11:
            case 13:
            case 14:
            case 16:
            case 18:
            case 20:
            case 22:
            case 24:
                return ((Function0) this.owner).invoke();
            default:
                throw new IllegalStateException("FunctionLambda kind " + this.kind);
        }
    }
}
