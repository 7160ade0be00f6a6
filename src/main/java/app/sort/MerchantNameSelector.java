package app.sort;

import com.dalbetro.smac_card.network.response.Merchant;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Sort keys of the app's lists; kind selects the key. Kind 2: a merchant's sign (insegna).
 */
public final class MerchantNameSelector extends Lambda implements Function1 {
    public final int kind;

    public MerchantNameSelector(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 2:
                return ((Merchant) item).getInsegna();
            default:
                throw new IllegalStateException("MerchantNameSelector kind " + this.kind);
        }
    }
}
