/*
 * Handles clicks on the OTP screen, with caseIndex choosing one of three actions for the shared
 * fragment. Index 0 steps back up the navigation stack, index 1 submits the typed code, and any
 * other index asks for a new code. The submit and resend paths both choose a flow from the
 * fragment's navigation arguments: they check isRegistration before isRecover and fall back to
 * login. Both read the user id held by the matching view model. Requests start as coroutines in a
 * view model's scope, so results come back through that view model rather than through this
 * listener.
 */
package app.login;

import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.login.OtpFragment;

import auth.LoginViewModel;
import auth.OtpVerificationAction;
import auth.RegistrationOtpAction;
import auth.RegistrationViewModel;
import databinding.OtpBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.auth2.ProfileViewModel;
import app.auth2.SendOtpCoroutine;
import app.navigation.RecoverPasswordOtpRequestCoroutineKt;
import app.navigation.RecoverPasswordViewModel;

public final class OtpClickListener implements View.OnClickListener {
    /**
     * Fragment whose view models, navigation arguments and binding each branch reads at click
     * time, not at construction.
     */
    public final OtpFragment fragment;

    /**
     * Selects the action in onClick: 0 goes back, 1 submits the code, and every other value
     * resends the code.
     */
    public final int caseIndex;

    public OtpClickListener(OtpFragment otpFragment, int cIndex) {
        super();

        fragment = otpFragment;

        caseIndex = cIndex;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                final OtpFragment fragment0 = this.fragment;

                final boolean result0;

                final NavBackStackEntry navBackStackEntry0 = NavHostFragment.findNavController(fragment0).getCurrentBackStackEntry();

                // Back navigation happens only while the OTP screen is the current destination, so
                // a second tap that arrives after leaving it does not pop a further screen.
                if (navBackStackEntry0 != null && navBackStackEntry0.getDestination().getId() == R.id.OtpFragment) {
                    result0 = true;
                } else {
                    result0 = false;
                }

                if (result0) {
                    NavHostFragment.findNavController(fragment0).navigateUp();
                }
                break;
            case 1:
                final OtpFragment fragment1 = this.fragment;
                // Each ViewModelLazy creates its view model on the first getValue, so only the
                // view model of the branch that runs is created here.
                final ViewModelLazy viewModel = fragment1.viewModel;
                final ViewModelLazy thirdViewModel = fragment1.thirdViewModel;
                final ViewModelLazy secondViewModel = fragment1.secondViewModel;
                final Lazy lazyViewModel = fragment1.navArgs;
                final EditText editText0;

                // When isRegistration and isRecover are both true, this check wins and the recover
                // branch is not reached.
                if (((OtpFragmentArgs) lazyViewModel.getValue()).isRegistration) {
                    // A null id shows the general error dialog and sends nothing; the same rule
                    // holds in the recover and login branches.
                    final Number registrationId = ((RegistrationViewModel) secondViewModel.getValue()).userId.getValue();

                    if (registrationId != null) {
                        int id = registrationId.intValue();

                        final RegistrationViewModel registrationViewModel = (RegistrationViewModel) secondViewModel.getValue();
                        final OtpBinding binding0 = fragment1.binding;

                        // checkNotNull throws a NullPointerException when the binding is null, so
                        // this path needs the click to arrive while the fragment's view exists.
                        Intrinsics.checkNotNull(binding0);

                        // If otpLayout holds no EditText, String.valueOf turns the null into the
                        // text "null", and that text is what gets trimmed and sent.
                        editText0 = binding0.otpLayout.getEditText();

                        // The typed code is trimmed before it is sent.
                        String code = StringsKt.trim((CharSequence) String.valueOf(editText0 != null ? editText0.getText() : null)).toString();

                        // The lambda captures the id and code, and the request runs in the
                        // registration view model's scope with the default start, so it begins at
                        // once and is cancelled when that view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(registrationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RegistrationOtpAction(registrationViewModel, id, code).invoke(c));
                    } else {
                        fragment1.showErrorDialog(fragment1.getString(R.string.general_error_message));
                    }
                } else if (((OtpFragmentArgs) lazyViewModel.getValue()).isRecover) {
                    // Same sequence as the registration branch, but run against the
                    // recover-password view model and its request coroutine.
                    final Number registrationId = ((RecoverPasswordViewModel) thirdViewModel.getValue()).userId.getValue();

                    if (registrationId != null) {
                        int id = registrationId.intValue();

                        final RecoverPasswordViewModel recoverPasswordViewModel = (RecoverPasswordViewModel) thirdViewModel.getValue();
                        final OtpBinding binding0 = fragment1.binding;

                        Intrinsics.checkNotNull(binding0);

                        editText0 = binding0.otpLayout.getEditText();

                        String code = StringsKt.trim((CharSequence) String.valueOf(editText0 != null ? editText0.getText() : null)).toString();

                        BuildersKt.launch(ViewModelKt.getViewModelScope(recoverPasswordViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> RecoverPasswordOtpRequestCoroutineKt.RecoverPasswordOtpRequestCoroutine(recoverPasswordViewModel, id, code, c));
                    } else {
                        fragment1.showErrorDialog(fragment1.getString(R.string.general_error_message));
                    }
                } else {
                    // With neither flag set the code is treated as a login OTP, and the login view
                    // model supplies both the id and the scope.
                    final Number registrationId = ((LoginViewModel) viewModel.getValue()).userId.getValue();

                    if (registrationId != null) {
                        int id = registrationId.intValue();

                        final LoginViewModel loginViewModel = (LoginViewModel) viewModel.getValue();
                        final OtpBinding binding1 = fragment1.binding;

                        Intrinsics.checkNotNull(binding1);

                        editText0 = binding1.otpLayout.getEditText();

                        String code = StringsKt.trim((CharSequence) String.valueOf(editText0 != null ? editText0.getText() : null)).toString();

                        BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new OtpVerificationAction(loginViewModel, id, code).invoke(c));
                    } else {
                        fragment1.showErrorDialog(fragment1.getString(R.string.general_error_message));
                    }
                }
                break;
            default:
                final OtpFragment fragment2 = this.fragment;
                final Lazy errorListener = fragment2.navArgs;

                final Object in;

                if (((OtpFragmentArgs) errorListener.getValue()).isRegistration) {
                    final RegistrationViewModel registrationViewModel = (RegistrationViewModel) fragment2.secondViewModel.getValue();

                    in = registrationViewModel.userId.getValue();
                } else if (((OtpFragmentArgs) errorListener.getValue()).isRecover) {
                    final RecoverPasswordViewModel recoverPasswordViewModel = (RecoverPasswordViewModel) fragment2.thirdViewModel.getValue();

                    in = recoverPasswordViewModel.userId.getValue();
                } else {
                    final LoginViewModel loginViewModel = (LoginViewModel) fragment2.viewModel.getValue();

                    in = loginViewModel.userId.getValue();
                }

                // Unlike the submit path, a null id is not turned into a dialog here; checkNotNull
                // throws instead.
                Intrinsics.checkNotNull(in);

                int id = ((Number) in).intValue();

                // The resend request always goes through the profile view model, whichever flow
                // supplied the id.
                final ProfileViewModel profileViewModel = (ProfileViewModel) fragment2.fourthViewModel.getValue();

                final Integer integer = Integer.valueOf(id);

                // The id is boxed to Integer for SendOtpCoroutine, and the third argument is
                // passed as null.
                final SendOtpCoroutine coroutine = new SendOtpCoroutine(profileViewModel, integer, null);

                // Runs in the profile view model's scope, so the resend is tied to that view
                // model's lifetime rather than to the fragment.
                BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> coroutine.invoke(c));
        }
    }
}
