package app.login;

import util.NavigationHelper;

import androidx.navigation.NavBackStackEntry;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import auth.LoginAction;
import auth.LoginViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.login.LoginFragment;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineUtils;

import binding.FragmentBinding;

/**
 * classId 0 submits the credentials, 1 goes back, and any other value opens password recovery.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int classId;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int classId) {
        this.classId = classId;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                LoginFragment loginFragment = this.fragment;
                LoginViewModel loginViewModel = (LoginViewModel) loginFragment.viewModel$delegate.getValue();
                FragmentBinding fragmentBinding = loginFragment.binding;
                // Throws if the view binding has already been cleared.
                Intrinsics.checkNotNull(fragmentBinding);
                EditText editText = ((TextInputLayout) fragmentBinding.usernameLayout).getEditText();
                // With no edit text, String.valueOf yields the text "null", not an empty string.
                String valueOf = String.valueOf(editText != null ? editText.getText() : null);
                FragmentBinding fragmentBinding2 = loginFragment.binding;
                Intrinsics.checkNotNull(fragmentBinding2);
                EditText editText2 = ((TextInputLayout) fragmentBinding2.passwordLayout).getEditText();
                String valueOf2 = String.valueOf(editText2 != null ? editText2.getText() : null);
                // Runs in the view model's scope, so the login outlives this fragment's view and
                // stops only when the view model is cleared.
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(loginViewModel), null, new LoginAction(loginViewModel, valueOf, valueOf2, null), 3);
                return;
            case 1:
                LoginFragment loginFragment2 = this.fragment;
                NavBackStackEntry value = NavigationHelper.findNavController(loginFragment2).backQueue.lastOrNull();
                // Acts only while the login screen is on top, so repeated taps do not navigate
                // twice.
                if (value != null && value.destination.id == R.id.loginFragment) {
                    NavigationHelper.findNavController(loginFragment2).navigateUp();
                }
                return;
            default:
                LoginFragment loginFragment3 = this.fragment;
                NavBackStackEntry value2 = NavigationHelper.findNavController(loginFragment3).backQueue.lastOrNull();
                // Same top-of-stack guard, which keeps a double tap from firing the action from
                // the wrong destination.
                if (value2 != null && value2.destination.id == R.id.loginFragment) {
                    NavigationHelper.findNavController(loginFragment3).navigate(R.id.action_loginFragment_to_forgotPwdFragment, null, null);
                }
                return;
        }
    }
}
