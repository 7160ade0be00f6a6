package app.allelia;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogFragment;

import k6.SetPasswordViewModel;

/** Click listeners of the app's lists and dialogs, one per type. */
public final class MerchantClickListener implements View.OnClickListener {
    public final Object owner;
    public final int type;
    public final Object item;

    public MerchantClickListener(Object owner, int type, Object item) {
        this.owner = owner;
        this.type = type;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1: {
                // Message dialog button: close the dialog, then tell the screen below which dialog it was.
                GenericDialogFragment fragment = (GenericDialogFragment) owner;
                GenericDialogConfig config = (GenericDialogConfig) item;
                SetPasswordViewModel viewModel = (SetPasswordViewModel) fragment.viewModel.getValue();
                NavHostFragment.findNavController(fragment).popBackStack();
                if (config.getDialogType() != null) {
                    viewModel.setPasswordResult.setValue(config.getDialogType());
                }
                return;
            }
            default:
                throw new IllegalStateException("MerchantClickListener type " + type);
        }
    }
}
