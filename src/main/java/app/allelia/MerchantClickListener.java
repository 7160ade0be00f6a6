package app.allelia;

import android.view.View;

import app.events.ItemAdapter;

import com.dalbetro.smac_card.fragments.mismacco.ChooseYourGasFragment;
import com.dalbetro.smac_card.network.response.GasStation;

/** R8-merged row click listener; kind 4: a fuel station row selects its station. */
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
        switch (kind) {
            case 4: {
                ChooseYourGasFragment fragment = (ChooseYourGasFragment) ((ItemAdapter) target).dateFormat;
                if (fragment != null) {
                    fragment.getViewModel().selectedGasStation.setValue((GasStation) item);
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
