package factories;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * R8-merged reader of the lazily produced viewModels() owner. Kind 2 gives its ViewModelStore;
 * kind 3 its creation extras, which Lifecycle 2.3.1 does not have (null).
 */
public final class ViewModelOwnerGetter extends Lambda implements Function0 {
    public final Lazy owner;
    public final int kind;

    public ViewModelOwnerGetter(Lazy owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            case 3:
                return null;
            default:
                throw new IllegalStateException("ViewModelOwnerGetter kind " + this.kind);
        }
    }
}
