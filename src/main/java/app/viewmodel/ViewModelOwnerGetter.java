package app.viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Cases 8, 10, 12: the view-model store of the lazily found owner (the creation extras cases are gone in Lifecycle 2.3). */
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
        switch (kind) {
            case 8:
            case 10:
            case 12:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            default:
                throw new IllegalStateException("ViewModelOwnerGetter case " + kind);
        }
    }
}
