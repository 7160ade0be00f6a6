package app.store;

import com.dalbetro.smac_card.network.response.Merchant;

// receives the merchant clicked in the list
public interface MerchantClickListener {
    /**
     * called with the merchant the user tapped in the list
     */
    void onMerchantSelected(Merchant merchant);
}
