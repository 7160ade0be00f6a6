package controls;

import android.widget.TextView;
import com.dalbetro.smac_card.fragments.profile.ManageFingerprintFragment;
import com.google.android.material.textfield.TextInputLayout;
import android.widget.CompoundButton;

import app.store.StoreViewModel;
import app.store.StoresListFragment;

/**
 * Switch listeners; kind selects the screen. Kind 1: the stores list switch keeps only the first
 * merchant list (StoreViewModel.isRefreshing, read by publishItems) and shows the list again.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public SwitchChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 1:
                StoreViewModel viewModel = ((StoresListFragment) this.owner).getViewModel();
                viewModel.isRefreshing.setValue(isChecked);
                viewModel.publishItems();
                return;
            case 2: {
                // Fingerprint switch: the password is asked for only while it is on.
                ManageFingerprintFragment fragment = (ManageFingerprintFragment) owner;
                if (fragment.binding == null) {
                    return;
                }
                int visibility = isChecked ? 0 : 4;
                fragment.binding.passwordLabel.setVisibility(visibility);
                fragment.binding.passwordInput.setVisibility(visibility);
                return;
            }
            default:
                throw new IllegalStateException("SwitchChangeListener kind " + this.kind);
        }
    }
}
