package app.authenticator;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** An even kind: the view-model store of the lazily found owner; an odd kind: its creation extras (none in Lifecycle 2.3). */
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
        if (kind % 2 == 0) {
            return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        }
        return null;
    }
}
