package app.allelia;

import android.view.View;

import app.events.ItemAdapter;

import com.dalbetro.smac_card.network.response.Merchant;

/**
 * Click listeners of list rows and dialogs; kind selects the owner and the item. Kind 3: a
 * merchant row of ItemAdapter, handed to the adapter's listener (filters).
 */
public final class MerchantClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object item;

    public MerchantClickListener(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3:
                ((ItemAdapter) this.owner).filters.onMerchantSelected((Merchant) this.item);
                return;
            default:
                throw new IllegalStateException("MerchantClickListener kind " + this.kind);
        }
    }
}
