/*
 * Defers a lookup on AuthenticatorActivity until invoke(): type 0 yields its default ViewModel
 * provider factory, 1 its ViewModelStore, and any other value null. Nothing is cached, so each
 * call asks the activity again, and the type stays fixed for the instance's life.
 */
package app.ui.callbacks;

import com.dalbetro.smac_card.activities.AuthenticatorActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthenticatorAccessor extends Lambda implements Function0 {
    public final int type;
    public final AuthenticatorActivity activity;

    public AuthenticatorAccessor(AuthenticatorActivity authenticatorActivity, int type) {
        super(0);
        this.type = type;
        this.activity = authenticatorActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return null;
        }
    }
}
