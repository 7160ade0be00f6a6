/*
 * Handles clicks on the OTP unlock screen. Kind 0 goes back up. Kind 1 submits the typed one-time
 * code with the saved session token through unlockCardOtpCoroutine on LockUnlockViewModel. Any
 * other kind asks for a new code by launching SendOtpCoroutine in the ProfileViewModel's scope.
 */
package app.card.action;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.dalbetro.smac_card.fragments.profile.lock_unlock.UnlockOtpFragment;

import app.auth2.ProfileViewModel;
import app.auth2.SendOtpCoroutine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import bindings.UnlockOtpBinding;

public final class UnlockOtpClickListener implements View.OnClickListener {
    public final int kind;
    public final UnlockOtpFragment fragment;

    public UnlockOtpClickListener(UnlockOtpFragment unlockOtpFragment, int i) {
        this.kind = i;
        this.fragment = unlockOtpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            NavHostFragment.findNavController(this.fragment).navigateUp();
            return;
        }
        // Any kind other than 0 and 1 requests a fresh code instead of submitting one.
        if (i != 1) {
            ProfileViewModel profileViewModel = this.fragment.getProfileViewModel();
            // Launched in the view model's scope, so the request is cancelled only when that view
            // model is cleared, not when this view goes away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SendOtpCoroutine(profileViewModel, null).invoke(continuation));
            return;
        }
        UnlockOtpFragment unlockOtpFragment = this.fragment;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(unlockOtpFragment.requireContext());
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        // Without a token the fragment's unauthorized handling runs and no code is submitted.
        String string = defaultSharedPreferences.getString("tokenKey", null);
        if (string == null) {
            unlockOtpFragment.handleUnauthorized();
            return;
        }
        LockUnlockViewModel lockUnlockViewModel = (LockUnlockViewModel) unlockOtpFragment.viewModel.getValue();
        UnlockOtpBinding unlockOtpBinding = unlockOtpFragment.binding;
        Intrinsics.checkNotNull(unlockOtpBinding);
        EditText editText = unlockOtpBinding.otpLayout.getEditText();
        Object text = editText != null ? editText.getText() : null;
        // The code is trimmed but not checked here, so an empty field is passed as an empty
        // string; if the layout has no EditText, String.valueOf(null) yields the text null, and
        // that is what is passed.
        String code = StringsKt.trim((CharSequence) String.valueOf(text)).toString();
        Intrinsics.checkNotNullParameter(code, "code");
        UnlockCardOtpCoroutineKt.unlockCardOtpCoroutine(lockUnlockViewModel, string, code);
    }
}
