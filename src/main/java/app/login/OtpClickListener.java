package app.login;

import D.l_2;
import I2.q6_2;
import R2.z1_2;
import U0.x_2;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Q_2;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.login.OtpFragment;

import auth.LoginViewModel;
import auth.OtpVerificationAction;
import auth.RegistrationOtpAction;
import auth.RegistrationViewModel;
import databinding.OtpBinding;
import kotlin.jvm.internal.Intrinsics;
import l7.h_2;
import app.auth2.ProfileViewModel;
import app.auth2.SendOtpCoroutine;
import app.navigation.RecoverPasswordOtpRequestCoroutine;
import app.navigation.RecoverPasswordViewModel;

/**
 * Click handler for the OTP screen. caseIndex 0 is the guarded back action, 1 submits the typed
 * code, and any other value requests a new code.
 */
public final class OtpClickListener implements View.OnClickListener {
    public final OtpFragment fragment;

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

                final x_2 navBackStackEntry0 = q6_2.a(fragment0).b.f();

                // Acts only while the current entry is the OTP screen, so a second tap after
                // leaving it does nothing.
                if (navBackStackEntry0 != null && navBackStackEntry0.Y.b == R.id.OtpFragment) {
                    result0 = true;
                } else {
                    result0 = false;
                }

                if (result0) {
                    q6_2.a(fragment0).d();
                }
                break;
            case 1:
                final OtpFragment fragment1 = this.fragment;
                final l_2 viewModel = fragment1.viewModel;
                final l_2 thirdViewModel = fragment1.thirdViewModel;
                final l_2 secondViewModel = fragment1.secondViewModel;
                final z1_2 lazyViewModel = fragment1.lazyViewModel;
                final EditText editText0;

                // The flow comes from the navigation args. isRegistration is checked before
                // isRecover, so it wins when both are set; with neither set, the login view model
                // is used.
                if (((OtpFragmentArgs) lazyViewModel.getValue()).isRegistration) {
                    final Number registrationId = (Integer) ((RegistrationViewModel) secondViewModel.getValue()).userId.d();

                    // Without a user id nothing is sent, and the user sees an error instead.
                    if (registrationId != null) {
                        int id = registrationId.intValue();

                        final RegistrationViewModel registrationViewModel = (RegistrationViewModel) secondViewModel.getValue();
                        final OtpBinding binding0 = fragment1.binding;

                        // Throws if the view binding is already null, so clicks must arrive while
                        // the view exists.
                        Intrinsics.checkNotNull(binding0);

                        editText0 = binding0.otpLayout.getEditText();

                        // The typed code goes through h_2.D before it is sent.
                        String code = h_2.D(String.valueOf(editText0 != null ? editText0.getText() : null)).toString();

                        n7.x_2.i(Q_2.g(registrationViewModel), null, new RegistrationOtpAction(registrationViewModel, id, code, null), 3);
                    } else {
                        fragment1.showError(fragment1.q(2132017533));
                    }
                } else if (((OtpFragmentArgs) lazyViewModel.getValue()).isRecover) {
                    final Number registrationId = (Integer) ((RecoverPasswordViewModel) thirdViewModel.getValue()).userId.d();

                    if (registrationId != null) {
                        int id = registrationId.intValue();

                        final RecoverPasswordViewModel recoverPasswordViewModel = (RecoverPasswordViewModel) thirdViewModel.getValue();
                        final OtpBinding binding0 = fragment1.binding;

                        Intrinsics.checkNotNull(binding0);

                        editText0 = binding0.otpLayout.getEditText();

                        String code = h_2.D(String.valueOf(editText0 != null ? editText0.getText() : null)).toString();

                        final RecoverPasswordOtpRequestCoroutine coroutine = new RecoverPasswordOtpRequestCoroutine(recoverPasswordViewModel, id, code, null);

                        n7.x_2.i(Q_2.g(recoverPasswordViewModel), null, coroutine, 3);
                    } else {
                        fragment1.showError(fragment1.q(2132017533));
                    }
                } else {
                    final Number registrationId = (Integer) ((LoginViewModel) viewModel.getValue()).userId.d();

                    if (registrationId != null) {
                        int id = registrationId.intValue();

                        final LoginViewModel loginViewModel = (LoginViewModel) viewModel.getValue();
                        final OtpBinding binding1 = fragment1.binding;

                        Intrinsics.checkNotNull(binding1);

                        editText0 = binding1.otpLayout.getEditText();

                        String code = h_2.D(String.valueOf(editText0 != null ? editText0.getText() : null)).toString();

                        n7.x_2.i(Q_2.g(loginViewModel), null, new OtpVerificationAction(loginViewModel, id, code, null), 3);
                    } else {
                        fragment1.showError(fragment1.q(2132017533));
                    }
                }
                break;
            // Resend reads the user id from the same flow's view model as the submit path, but
            // always sends through ProfileViewModel.
            default:
                final OtpFragment fragment2 = this.fragment;
                final z1_2 errorListener = fragment2.lazyViewModel;

                final Object in;

                if (((OtpFragmentArgs) errorListener.getValue()).isRegistration) {
                    final RegistrationViewModel registrationViewModel = (RegistrationViewModel) fragment2.secondViewModel.getValue();

                    in = registrationViewModel.userId.d();
                } else if (((OtpFragmentArgs) errorListener.getValue()).isRecover) {
                    final RecoverPasswordViewModel recoverPasswordViewModel = (RecoverPasswordViewModel) fragment2.thirdViewModel.getValue();

                    in = recoverPasswordViewModel.userId.d();
                } else {
                    final LoginViewModel loginViewModel = (LoginViewModel) fragment2.viewModel.getValue();

                    in = loginViewModel.userId.d();
                }

                // Unlike submit, a missing user id is not shown to the user: checkNotNull throws
                // NullPointerException.
                Intrinsics.checkNotNull(in);

                int id = ((Number) in).intValue();

                final ProfileViewModel profileViewModel = (ProfileViewModel) fragment2.fourthViewModel.getValue();

                final Integer integer = Integer.valueOf(id);

                final SendOtpCoroutine coroutine = new SendOtpCoroutine(profileViewModel, integer, null);

                n7.x_2.i(Q_2.g(profileViewModel), null, coroutine, 3);
        }
    }
}
