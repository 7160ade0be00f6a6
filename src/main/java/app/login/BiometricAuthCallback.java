/*
 * Reacts to the outcome of a biometric prompt on one of several screens, with the behavior picked
 * by classId when the callback is built. On success, branches 0, 2 and the default use the cipher
 * from the authenticated crypto object to encrypt password. They store the result under
 * "pwdUserKey" and set "askedForFingerprint". Branch 1 instead decrypts password with that cipher,
 * puts the result into the password field and logs in. fragment is cast to the screen type that
 * matches classId, so a classId paired with the wrong fragment fails with ClassCastException on
 * the first callback.
 */
package app.login;

import androidx.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import androidx.biometric.BiometricPrompt;

import android.content.SharedPreferences;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.login.FingerprintFragment;
import com.dalbetro.smac_card.fragments.login.OldSessionFragment;
import com.dalbetro.smac_card.fragments.profile.ManageFingerprintFragment;
import com.dalbetro.smac_card.fragments.profile.ModifyPasswordFragment;
import com.dalbetro.smac_card.utils.Cryptography;

import kotlin.jvm.internal.Intrinsics;

import views.OldSessionBinding;

import java.security.KeyStoreException;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    /**
     * Selects the branch in every callback: 0 for FingerprintFragment, 1 for OldSessionFragment, 2
     * for ManageFingerprintFragment, and any other value for ModifyPasswordFragment.
     */
    public final int classId;
    public final Fragment fragment;
    /**
     * Plain text to encrypt in branches 0, 2 and default; in branch 1 it is the stored text handed
     * to decryptData.
     */
    public final String password;

    /**
     * Fixes classId at 1, so callbacks built this way always take the OldSessionFragment decrypt
     * path.
     */
    public BiometricAuthCallback(String str, OldSessionFragment oldSessionFragment) {
        this.classId = 1;
        this.password = str;
        this.fragment = oldSessionFragment;
    }

    private final void onCancelled() {
    }

    /**
     * Has no body, so the failed-attempt branches that call it have no effect.
     */
    private final void onFailed() {
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence charSequence) {
        switch (this.classId) {
            case 0:
                // The Kotlin intrinsic throws NullPointerException with the name errString if the
                // platform passes null.
                Intrinsics.checkNotNullParameter(charSequence, "errString");
                ((FingerprintFragment) this.fragment).openMainActivity();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "errString");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "errString");
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "errString");
                ((ModifyPasswordFragment) this.fragment).showSuccess();
                return;
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        // A failed attempt is not terminal: the prompt stays open, so every screen ignores the
        // event and waits for a later success or error.
        switch (this.classId) {
            case 0:
                onFailed();
                return;
            case 1:
            case 2:
                break;
            default:
                onFailed();
                break;
        }
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(authenticationResult, "result");
                BiometricPrompt.CryptoObject cryptoSession = authenticationResult.getCryptoObject();
                if (cryptoSession != null) {
                    Cipher cipher = cryptoSession.getCipher();
                    if (cipher != null) {
                        // The two preference writes go through apply, which updates memory at once
                        // and writes to disk in the background, so openMainActivity does not wait
                        // for them.
                        String encryptData = Cryptography.INSTANCE.encryptData(this.password, cipher);
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(((FingerprintFragment) this.fragment).requireContext()).edit();
                        edit.putString("pwdUserKey", encryptData);
                        edit.apply();
                        SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(((FingerprintFragment) this.fragment).requireContext()).edit();
                        edit2.putBoolean("askedForFingerprint", true);
                        edit2.apply();
                    }
                }
                ((FingerprintFragment) this.fragment).openMainActivity();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(authenticationResult, "result");
                BiometricPrompt.CryptoObject cryptoSession2 = authenticationResult.getCryptoObject();
                if (cryptoSession2 != null) {
                    Cipher cipher2 = cryptoSession2.getCipher();
                    if (cipher2 != null) {
                        // In this branch the field holds the value to decrypt, not a password
                        // typed by the user.
                        String str = this.password;
                        OldSessionFragment oldSessionFragment = (OldSessionFragment) this.fragment;
                        try {
                            // lets javac accept the checked exceptions caught below
                            if (false) {
                                throw (AEADBadTagException) null;
                            }
                            if (false) {
                                throw (KeyPermanentlyInvalidatedException) null;
                            }
                            String decryptData = Cryptography.INSTANCE.decryptData(str, cipher2);
                            OldSessionBinding fragmentBinding = oldSessionFragment.binding;
                            // The fragment's view binding must still exist; if the view was
                            // destroyed before the prompt returned, this throws.
                            Intrinsics.checkNotNull(fragmentBinding);
                            TextView editText = fragmentBinding.passwordLayout.getEditText();
                            if (editText != null) {
                                editText.setText(decryptData);
                            }
                            // Passes true; the manual login button in OldSessionClickListener
                            // calls login(false) instead.
                            oldSessionFragment.login(true);
                            return;
                        } catch (KeyStoreException | AEADBadTagException | KeyPermanentlyInvalidatedException unused) {
                            oldSessionFragment.showErrorDialog("Password cifrata non utilizzabile, inserirla a mano");
                            oldSessionFragment.biometricPending = true;
                            return;
                        }
                    }
                    // Without a cipher this branch does nothing visible: no login and no error.
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(authenticationResult, "result");
                BiometricPrompt.CryptoObject cryptoSession3 = authenticationResult.getCryptoObject();
                if (cryptoSession3 != null) {
                    Cipher cipher3 = cryptoSession3.getCipher();
                    if (cipher3 != null) {
                        // Same storing steps as branch 0, but on the fingerprint management
                        // screen.
                        String encryptData2 = Cryptography.INSTANCE.encryptData(this.password, cipher3);
                        SharedPreferences.Editor edit3 = PreferenceManager.getDefaultSharedPreferences(((ManageFingerprintFragment) this.fragment).requireContext()).edit();
                        edit3.putString("pwdUserKey", encryptData2);
                        edit3.apply();
                        SharedPreferences.Editor edit4 = PreferenceManager.getDefaultSharedPreferences(((ManageFingerprintFragment) this.fragment).requireContext()).edit();
                        edit4.putBoolean("askedForFingerprint", true);
                        edit4.apply();
                    }
                }
                // The enabled message is shown whether or not a cipher was available to store the
                // password.
                ManageFingerprintFragment manageFingerprintFragment = (ManageFingerprintFragment) this.fragment;
                String string = manageFingerprintFragment.getString(R.string.fingerprint_enabled_summary);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                manageFingerprintFragment.showSuccess(string);
                return;
            default:
                Intrinsics.checkNotNullParameter(authenticationResult, "result");
                BiometricPrompt.CryptoObject cryptoSession4 = authenticationResult.getCryptoObject();
                if (cryptoSession4 != null) {
                    Cipher cipher4 = cryptoSession4.getCipher();
                    if (cipher4 != null) {
                        String encryptData3 = Cryptography.INSTANCE.encryptData(this.password, cipher4);
                        SharedPreferences.Editor edit5 = PreferenceManager.getDefaultSharedPreferences(((ModifyPasswordFragment) this.fragment).requireContext()).edit();
                        edit5.putString("pwdUserKey", encryptData3);
                        edit5.apply();
                        SharedPreferences.Editor edit6 = PreferenceManager.getDefaultSharedPreferences(((ModifyPasswordFragment) this.fragment).requireContext()).edit();
                        edit6.putBoolean("askedForFingerprint", true);
                        edit6.apply();
                    }
                }
                ((ModifyPasswordFragment) this.fragment).showSuccess();
                return;
        }
    }

    /**
     * The general constructor; note the argument order classId, fragment, text, unlike the
     * two-argument one.
     */
    public BiometricAuthCallback(int classId, Fragment fragment, String str) {
        this.classId = classId;
        this.fragment = fragment;
        this.password = str;
    }
}
