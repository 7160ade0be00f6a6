/*
 * Handles the buttons of LoginFragment, with classId choosing the action. classId 0 reads username
 * and password from the form and starts LoginAction in the view model's coroutine scope. 1
 * navigates up, and any other value opens the forgotten-password screen. The navigation branches
 * act only while the current destination is loginFragment, so repeated taps cannot navigate from
 * the wrong screen.
 */
package app.login;

import androidx.navigation.fragment.NavHostFragment;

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

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import databinding.LoginBinding;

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
                LoginViewModel loginViewModel = (LoginViewModel) loginFragment.viewModel.getValue();
                // The binding must exist, so this branch may run only while the fragment's view is
                // alive.
                LoginBinding fragmentBinding = loginFragment.binding;
                Intrinsics.checkNotNull(fragmentBinding);
                EditText editText = fragmentBinding.usernameLayout.getEditText();
                // If the layout has no EditText, String.valueOf turns the null into the
                // four-letter text "null", which is then sent as the username.
                String valueOf = String.valueOf(editText != null ? editText.getText() : null);
                LoginBinding fragmentBinding2 = loginFragment.binding;
                Intrinsics.checkNotNull(fragmentBinding2);
                EditText editText2 = fragmentBinding2.passwordLayout.getEditText();
                String valueOf2 = String.valueOf(editText2 != null ? editText2.getText() : null);
                // The coroutine is tied to the view model's scope: it outlives the fragment view
                // but is cancelled when the view model is cleared. The click returns at once.
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoginAction(loginViewModel, valueOf, valueOf2).invoke(c));
                return;
            case 1:
                LoginFragment loginFragment2 = this.fragment;
                NavBackStackEntry value = NavHostFragment.findNavController(loginFragment2).getCurrentBackStackEntry();
                if (value != null && value.getDestination().getId() == R.id.loginFragment) {
                    // Returns to whatever destination lies below loginFragment on the back stack.
                    NavHostFragment.findNavController(loginFragment2).navigateUp();
                }
                return;
            default:
                LoginFragment loginFragment3 = this.fragment;
                NavBackStackEntry value2 = NavHostFragment.findNavController(loginFragment3).getCurrentBackStackEntry();
                if (value2 != null && value2.getDestination().getId() == R.id.loginFragment) {
                    NavHostFragment.findNavController(loginFragment3).navigate(R.id.action_loginFragment_to_forgotPwdFragment, null, null);
                }
                return;
        }
    }
}
