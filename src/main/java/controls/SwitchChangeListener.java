package controls;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalbetro.smac_card.fragments.profile.ManageFingerprintFragment;
import com.google.android.material.textfield.TextInputLayout;

/** The switches of several screens, merged into one class: type picks the case, owner is the screen. */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object owner;

    public SwitchChangeListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (type) {
            case 2: {
                // Fingerprint switch: the password is asked for only while it is on.
                ManageFingerprintFragment fragment = (ManageFingerprintFragment) owner;
                if (fragment.binding == null) {
                    return;
                }
                int visibility = checked ? 0 : 4;
                ((TextView) fragment.binding.passwordLabel).setVisibility(visibility);
                ((TextInputLayout) fragment.binding.passwordInput).setVisibility(visibility);
                return;
            }
            default:
                throw new IllegalStateException("SwitchChangeListener case " + type);
        }
    }
}
