/*
 * Handles the buttons of FingerprintFragment, with classId selecting the action. Branch 0 opens a
 * biometric prompt so the password can be stored encrypted, and BiometricAuthCallback branch 0
 * then opens the main activity. Branch 1 skips for now: it removes "pwdUserKey", marks
 * "askedForFingerprint" and opens the main activity. Any other classId also sets
 * "noMoreAskedForFingerprint", recording a lasting refusal.
 */
package app.login;

import androidx.preference.PreferenceManager;

import androidx.biometric.BiometricPrompt;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import app.asyncqueue.DispatchTask;

import auth.LoginViewModel;

import androidx.biometric.BiometricPrompt.PromptInfo;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.login.FingerprintFragment;

public final class FingerprintClickListener implements View.OnClickListener {
    public final int classId;
    public final FingerprintFragment fragment;

    public FingerprintClickListener(FingerprintFragment fingerprintFragment, int classId) {
        this.classId = classId;
        this.fragment = fingerprintFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                FingerprintFragment fingerprintFragment = this.fragment;
                // The password comes from the shared LoginViewModel; if it has no value yet the
                // click is ignored.
                String str = ((LoginViewModel) fingerprintFragment.viewModel.getValue()).passwordLiveData.getValue();
                if (str != null) {
                    BiometricPrompt biometricPromptHelper2 = fingerprintFragment.prompt;
                    if (biometricPromptHelper2 != null) {
                        // Cancels any earlier prompt first, so only one callback holding a
                        // password stays live.
                        biometricPromptHelper2.cancelAuthentication();
                    }
                    // The executor built with mode 1 posts callbacks to the main looper; callback
                    // classId 0 selects the first-time enrolment branch.
                    fingerprintFragment.prompt = new BiometricPrompt(fingerprintFragment, new MainThreadExecutor(1), new BiometricAuthCallback(0, fingerprintFragment, str));
                    PromptInfo.Builder promptInfoBuilder = new PromptInfo.Builder();
                    promptInfoBuilder.setTitle(fingerprintFragment.getString(R.string.unlock_fingerprint_title));
                    promptInfoBuilder.setDescription(fingerprintFragment.getString(R.string.unlock_fingerprint_message));
                    promptInfoBuilder.setNegativeButtonText(fingerprintFragment.getString(R.string.biometric_login_cancel));
                    promptInfoBuilder.setAllowedAuthenticators(15);
                    PromptInfo promptInfo = promptInfoBuilder.build();
                    // The built prompt info is handed to DispatchTask, which a Handler on the
                    // clicking thread's looper runs 100 ms later rather than at once.
                    new Handler().postDelayed(new DispatchTask(fingerprintFragment, 15, promptInfo), 100L);
                }
                return;
            case 1:
                FingerprintFragment fingerprintFragment2 = this.fragment;
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(fingerprintFragment2.requireContext()).edit();
                // Putting null for a key in SharedPreferences removes it, so no stale encrypted
                // password survives a skip.
                edit.putString("pwdUserKey", null);
                edit.apply();
                SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(fingerprintFragment2.requireContext()).edit();
                edit2.putBoolean("askedForFingerprint", true);
                edit2.apply();
                fingerprintFragment2.openMainActivity();
                return;
            default:
                FingerprintFragment fingerprintFragment3 = this.fragment;
                SharedPreferences.Editor edit3 = PreferenceManager.getDefaultSharedPreferences(fingerprintFragment3.requireContext()).edit();
                edit3.putBoolean("askedForFingerprint", true);
                edit3.apply();
                SharedPreferences.Editor edit4 = PreferenceManager.getDefaultSharedPreferences(fingerprintFragment3.requireContext()).edit();
                // Kept apart from "askedForFingerprint" so a permanent refusal can be told from a
                // one-time skip.
                edit4.putBoolean("noMoreAskedForFingerprint", true);
                edit4.apply();
                SharedPreferences.Editor edit5 = PreferenceManager.getDefaultSharedPreferences(fingerprintFragment3.requireContext()).edit();
                edit5.putString("pwdUserKey", null);
                edit5.apply();
                fingerprintFragment3.openMainActivity();
                return;
        }
    }
}
