package app.allelia;

import android.content.Intent;
import android.view.View;

import com.dalbetro.smac_card.activities.AlleliaActivity;
import com.dalbetro.smac_card.activities.AuthenticatorActivity;
import com.dalbetro.smac_card.activities.CardDataActivity;
import com.dalbetro.smac_card.activities.ExchangeActivity;
import com.dalbetro.smac_card.activities.TransactionsActivity;
import com.dalbetro.smac_card.fragments.main.ButtonHome;

import home.EnumSwitchMaps;
import home.HomeAdapter;

/**
 * R8-merged click listener; kind selects the owner and the payload. Only the movements area's
 * case is written here (the lead unions the others: 1 generic dialog button, 3 merchant,
 * 4 gas station, 5 profile menu item). Kind 2: a Home button (payload ButtonHome) opens its
 * screen, in HomeFragment's order (EnumSwitchMaps): authenticator, card data, exchange, movements
 * (no extras) and the yearly deductible totals.
 */
public final class MerchantClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object item;

    public MerchantClickListener(Object target, int kind, Object item) {
        this.target = target;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                HomeAdapter adapter = (HomeAdapter) this.target;
                Class activity;
                switch (EnumSwitchMaps.$SwitchMap$com$dalbetro$smac_card$fragments$main$ButtonHome[((ButtonHome) this.item).ordinal()]) {
                    case 1:
                        activity = AuthenticatorActivity.class;
                        break;
                    case 2:
                        activity = CardDataActivity.class;
                        break;
                    case 3:
                        activity = ExchangeActivity.class;
                        break;
                    case 4:
                        activity = TransactionsActivity.class;
                        break;
                    case 5:
                        activity = AlleliaActivity.class;
                        break;
                    default:
                        return;
                }
                adapter.fragment.startActivity(new Intent(view.getContext(), activity));
                return;
            }
            default:
                throw new IllegalStateException("MerchantClickListener kind " + this.kind);
        }
    }
}
