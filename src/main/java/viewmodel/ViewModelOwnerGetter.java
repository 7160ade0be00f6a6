package viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The store producers of `by viewModels(...)`; kind selects the case. 6: the view model store of
 * the lazily found owner.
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
            case 6:
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            default:
                throw new IllegalStateException("ViewModelOwnerGetter kind " + this.kind);
        }
    }
}
