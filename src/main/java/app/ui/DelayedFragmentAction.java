/*
 * Runs deferred work against an untyped target, with an integer type choosing the work. Only type
 * 13 is handled, and any other type throws when run. For type 13 the target must be a
 * ManageFingerprintFragment. The run reads the fragment's password field, replaces its biometric
 * prompt and hands the built prompt info to a DispatchTask.
 */
package app.ui;

import com.dalbetro.smac_card.R;
import android.content.Context;
import android.widget.EditText;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import app.asyncqueue.DispatchTask;
import app.login.BiometricAuthCallback;

import com.dalbetro.smac_card.fragments.profile.ManageFingerprintFragment;

/** Actions posted to run a little later, merged into one class: type picks the case, target is what it acts on. */
public final class DelayedFragmentAction implements Runnable {
    public final int type;
    public final Object target;

    /**
     * Nothing is checked here. A wrong type or target shows up only when run executes, as an
     * IllegalStateException or a ClassCastException.
     */
    public DelayedFragmentAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 13: {
                // Fingerprint switched on and the password checked by a new login: the biometric
                // prompt encrypts the password and stores it (BiometricAuthCallback case 2).
                ManageFingerprintFragment fragment = (ManageFingerprintFragment) target;
                Context context = fragment.getContext();
                // The fragment may have lost its context or its binding before this runs, and then
                // nothing happens.
                if (context == null || fragment.binding == null) {
                    return;
                }
                EditText editText = fragment.binding.passwordInput.getEditText();
                // When the input layout has no EditText, String.valueOf returns the text "null",
                // and that is what the callback receives.
                String password = String.valueOf(editText != null ? editText.getText() : null);
                // Any prompt still held is cancelled first, so only the new prompt is left in the
                // fragment's field.
                if (fragment.biometricPromptHelper != null) {
                    fragment.biometricPromptHelper.cancelAuthentication();
                }
                // The callback runs on the main executor and receives the password read above.
                fragment.biometricPromptHelper = new BiometricPrompt(fragment, ContextCompat.getMainExecutor(context),
                        new BiometricAuthCallback(2, fragment, password));
                BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(fragment.getString(R.string.biometric_login_title))
                        .setDescription(fragment.getString(R.string.biometric_login_cancel))
                        .setAllowedAuthenticators(15)
                        .setNegativeButtonText(fragment.getString(android.R.string.cancel))
                        .build();
                // run() is called directly, so the DispatchTask work happens on this thread at
                // once rather than being posted.
                new DispatchTask(fragment, 28, promptInfo).run();
                return;
            }
            default:
                throw new IllegalStateException("DelayedFragmentAction case " + type);
        }
    }
}
