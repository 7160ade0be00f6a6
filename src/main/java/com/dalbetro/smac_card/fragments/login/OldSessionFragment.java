/*
 * Shows the returning-user login screen: a username stored in default shared preferences is put
 * into the username field, and the user can log in again or forget the session, with an optional
 * biometric path. onCreateView builds the binding that every later method reads, and onDestroyView
 * drops it, so those methods only work while the view exists. onViewCreated wires the buttons and
 * observes the LoginViewModel's loginResult, and login sends the typed credentials to that view
 * model, either with a stored refresh token or through a coroutine. onResume runs
 * checkForBiometrics, which reads preferences and either prepares a BiometricPrompt or sets
 * biometricPending; onPause cancels and drops that prompt. Errors go through showErrorDialog,
 * which opens a generic dialog only while this screen is the current destination.
 */
package com.dalbetro.smac_card.fragments.login;

import com.dalbetro.smac_card.R;
import androidx.fragment.app.FragmentActivity;

import auth.LoginAction;
import auth.LoginViewModel;

import androidx.biometric.BiometricManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import androidx.lifecycle.ViewModelLazy;

import app.ui.callbacks.FunctionWrapper;
import app.ui.SingleEventMediatorLiveData;

import app.login.BiometricAuthCallback;
import app.login.MainThreadExecutor;
import app.login.OldSessionClickListener;
import app.login.OldSessionOwnerProvider;
import app.login.OldSessionToGenericDialogAction;

import androidx.navigation.NavBackStackEntry;

import observers.ObserverLambda;

import androidx.biometric.BiometricPrompt.PromptInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.asyncqueue.DispatchTask;

import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import views.OldSessionBinding;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

import java.security.InvalidAlgorithmParameterException;

public final class OldSessionFragment extends Fragment {
    /**
     * The view model is created or fetched only when a method first calls getValue; the two
     * OldSessionOwnerProvider instances act as the lazy's store and factory producers, and every
     * method here reaches the same instance through it.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(LoginViewModel.class),
            new OldSessionOwnerProvider(this, 0),
            new OldSessionOwnerProvider(this, 2)
    );
    /**
     * Set in onCreateView and cleared in onDestroyView; each method re-reads it and passes it
     * through Intrinsics.checkNotNull, which throws if the method runs while the view is gone.
     */
    public OldSessionBinding binding;
    /**
     * Prompt built by the latest checkForBiometrics call that found a stored password; it is
     * cancelled before a replacement is built and again in onPause, which also sets it to null.
     */
    public BiometricPrompt biometricPrompt;
    /**
     * This class only ever sets it to true: when biometrics could be offered but no password is
     * stored and the user has not opted out, or when checkForBiometrics threw during onResume.
     */
    public boolean biometricPending;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, as a Fragment view must be; the fragment manager adds it to
        // the container itself.
        View view = inflater.inflate(R.layout.old_session_fragment, container, false);
        // id always names the view about to be looked up, so when a lookup returns null the
        // exception at the end reports exactly that view.
        int id = R.id.button_forget_session;
        Button loginButton = (Button) ViewBindings.findChildViewById(view, R.id.button_forget_session);
        if (loginButton != null) {
            id = R.id.otpImage;
            // otpImage, logo_image and title must exist, but they are not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.otpImage) != null) {
                id = R.id.card_number_layout;
                TextInputLayout loginLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.card_number_layout);
                if (loginLayout != null) {
                    id = R.id.loader;
                    ImageView progressImage = (ImageView) ViewBindings.findChildViewById(view, R.id.loader);
                    if (progressImage != null) {
                        id = R.id.loaderBackground;
                        ConstraintLayout progressContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loaderBackground);
                        if (progressContainer != null) {
                            id = R.id.login_session_button;
                            Button reg = (Button) ViewBindings.findChildViewById(view, R.id.login_session_button);
                            if (reg != null) {
                                id = R.id.logo_image;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.logo_image) != null) {
                                    id = R.id.passwordLayout;
                                    TextInputLayout password = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.passwordLayout);
                                    if (password != null) {
                                        id = R.id.title;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                                            this.binding = new OldSessionBinding(
                                                    (ConstraintLayout) view,
                                                    loginButton,
                                                    loginLayout,
                                                    progressImage,
                                                    progressContainer,
                                                    reg,
                                                    password
                                            );
                                            Intrinsics.checkNotNullExpressionValue((ConstraintLayout) view, "getRoot(...)");
                                            return view;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed: getResourceName turns the last id into its
        // package:type/entry form, so a layout missing the loader view fails with a message ending
        // in that loader entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view tree while the fragment may still be on
        // the back stack; login or showProgress called after this fails its null check until
        // onCreateView runs again.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The status bar is coloured only when the fragment has an activity with a window;
        // otherwise this step and the status_bar_view step are skipped.
        Activity act = this.getActivity();
        if (act != null) {
            Window window = act.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }

        Activity act2 = this.getActivity();
        if (act2 != null) {
            // status_bar_view is looked up in the activity, not in this fragment's layout, and
            // painted with the same primary colour.
            View requireViewByIdCompat = act2.findViewById(R.id.status_bar_view);
            if (requireViewByIdCompat != null) {
                requireViewByIdCompat.setBackgroundColor(this.requireContext().getColor(R.color.primary_color));
            }
        }

        OldSessionBinding bind = this.binding;

        Intrinsics.checkNotNull(bind);
        Button loginButton = bind.forgetSessionButton;

        // The forget-session button is wired whether or not a username is stored.
        loginButton.setOnClickListener(new OldSessionClickListener(this, 0));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
        // A stored username marks an earlier session: the field is prefilled and the login button
        // is wired. With no stored username the login button gets no listener, and the screen
        // moves on to the initial login screen.
        String usernameKey = preferences.getString("usernameKey", null);
        if (usernameKey != null) {
            OldSessionBinding bind2 = this.binding;

            Intrinsics.checkNotNull(bind2);
            TextInputLayout loginLayout = bind2.usernameLayout;

            EditText username = loginLayout.getEditText();
            if (username != null) {
                username.setText(usernameKey);
            }

            bind2 = this.binding;

            Intrinsics.checkNotNull(bind2);
            Button registrationButton = bind2.loginSessionButton;

            registrationButton.setOnClickListener(new OldSessionClickListener(this, 1));
        }

        else {
            // Navigation runs only while this fragment is the current destination, because the
            // action id is defined for this destination; if the controller has already moved
            // elsewhere, navigating with it would fail.
            NavBackStackEntry c = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
            if (c != null && c.getDestination().getId() == R.id.oldSessionFragment) {
                NavHostFragment.findNavController(this).navigate(R.id.action_oldSessionFragment_to_initialLoginFragment, null, null);
            }
        }

        // Observed with the view's lifecycle owner rather than the fragment's, so the observer is
        // removed with the view and a recreated view registers one fresh observer instead of
        // adding a duplicate.
        SingleEventMediatorLiveData loginResult = ((LoginViewModel) this.viewModel.getValue()).loginResult;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        ObserverLambda observer = new ObserverLambda(19, this);
        FunctionWrapper wrapper = new FunctionWrapper(observer, 20);
        loginResult.observe(viewLifecycleOwner, wrapper);
    }

    /**
     * Called from onResume and does nothing when the fragment has no activity. With a stored
     * password it rebuilds the BiometricPrompt and posts a DispatchTask carrying the prompt info;
     * without one it only decides whether to set biometricPending.
     */
    public final void checkForBiometrics() {
        FragmentActivity act = this.getActivity();
        if (act != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.requireContext());
            Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
            // Whether pwdUserKey is present alone picks the branch; its value is captured by
            // BiometricAuthCallback below.
            String pwd = preferences.getString("pwdUserKey", null);

            if (pwd != null) {
                BiometricPrompt prompt = this.biometricPrompt;
                if (prompt != null) {
                    // The older prompt is cancelled before its field is overwritten, so the
                    // replaced prompt is not left running.
                    prompt.cancelAuthentication();
                }

                MainThreadExecutor pte = new MainThreadExecutor(0);
                BiometricAuthCallback callback = new BiometricAuthCallback(pwd, this);
                // The prompt is tied to this fragment, delivers its callbacks through the given
                // executor, and uses a callback that holds the stored password.
                this.biometricPrompt = new BiometricPrompt(this, pte, callback);

                PromptInfo.Builder builder = new PromptInfo.Builder();
                builder.setTitle(this.getString(R.string.biometric_login_title));
                // The negative button text is required: PromptInfo.Builder.build rejects prompt
                // info without it when device credential is not among the allowed authenticators,
                // as with the value set next.
                builder.setNegativeButtonText(this.getString(R.string.biometric_login_cancel));
                // 15: strong biometrics only
                builder.setAllowedAuthenticators(15);
                PromptInfo build = builder.build();

                // Handler() binds to the Looper of the calling thread, here the one running
                // onResume, and the task runs 100 ms later rather than at once.
                new Handler().postDelayed(new DispatchTask(this, 16, build), 100L);
            } else {
                Log.d("BIO", "checkForBiometrics started");
                boolean canAuthenticate;

                // getContext is checked before requireContext, which would throw when the fragment
                // is detached; a detached fragment counts as unable to authenticate.
                if (this.getContext() != null) {
                    Context context = requireContext();
                    BiometricManager mgc = BiometricManager.from(context);
                    canAuthenticate = true;

                    // 15: strong biometrics only; 0 means they can be used
                    int status = mgc.canAuthenticate(15);
                    // Any non-zero status, such as no hardware or no enrolled biometrics, counts
                    // as unsupported.
                    if (status != 0) {
                        Log.w("BIO", "checkForBiometrics, biometrics not supported");
                        canAuthenticate = false;
                    }
                    Log.d("BIO", "checkForBiometrics ended, canAuthenticate=" + canAuthenticate + " ");
                } else {
                    canAuthenticate = false;
                }

                if (canAuthenticate) {
                    SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(act);
                    Intrinsics.checkNotNullExpressionValue(preferences2, "getDefaultSharedPreferences(...)");
                    // noMoreAskedForFingerprint defaults to false when absent, so a device that
                    // can authenticate sets biometricPending until that preference is stored as
                    // true.
                    if (!preferences2.getBoolean("noMoreAskedForFingerprint", false)) {
                        this.biometricPending = true;
                    }
                }
            }
        }
    }

    /**
     * Reads both text fields fresh from the binding at call time. With a stored refreshTokenKey,
     * loginWithRefreshToken gets the token, the typed username and password and the biometric
     * flag; without one, a LoginAction gets only the username and password, so biometric has no
     * effect on that path.
     */
    public final void login(boolean biometric) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(...)");
        String refreshToken = prefs.getString("refreshTokenKey", null);
        ViewModelLazy v = this.viewModel;
        if (refreshToken != null) {
            LoginViewModel viewModel = (LoginViewModel) v.getValue();
            OldSessionBinding bind = this.binding;
            Intrinsics.checkNotNull(bind);
            TextInputLayout usernameLayout = bind.usernameLayout;
            EditText editText = usernameLayout.getEditText();
            // If the layout has no EditText, String.valueOf receives null and yields the
            // four-character text "null", which is then sent as the username.
            String username = String.valueOf(editText != null ? editText.getText() : null);
            OldSessionBinding bind2 = this.binding;
            Intrinsics.checkNotNull(bind2);
            TextInputLayout passwordLayout = bind2.passwordLayout;
            EditText passwordEditText = passwordLayout.getEditText();
            String password = String.valueOf(
                    passwordEditText != null ? passwordEditText.getText() : null
            );
            viewModel.loginWithRefreshToken(refreshToken, username, password, biometric);
            return;
        }
        LoginViewModel v1 = (LoginViewModel) v.getValue();
        OldSessionBinding bind = this.binding;
        Intrinsics.checkNotNull(bind);
        TextInputLayout usernameLayout = bind.usernameLayout;
        EditText editText = usernameLayout.getEditText();
        String username = String.valueOf(editText != null ? editText.getText() : null);
        OldSessionBinding bind2 = this.binding;
        Intrinsics.checkNotNull(bind2);
        TextInputLayout passwordLayout = bind2.passwordLayout;
        EditText passwordEditText = passwordLayout.getEditText();
        String password = String.valueOf(
                passwordEditText != null ? passwordEditText.getText() : null
        );
        // The coroutine runs in the view model's scope, so destroying this view does not cancel
        // it; it ends when the work finishes or the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(v1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoginAction(v1, username, password).invoke(c));
    }

    /**
     * Showing makes the loader overlay visible and starts Glide loading the animated logo into
     * progressImage; Glide.with(this) ties that request to this fragment's lifecycle.
     */
    public final void showProgress(boolean visible) {
        if (visible) {
            OldSessionBinding bind = this.binding;

            Intrinsics.checkNotNull(bind);
            bind.progressContainer.setVisibility(View.VISIBLE);
            // The load is issued again on every show; hiding only changes visibility and leaves
            // the image in place.
            RequestBuilder decodeType = Glide.with(this).load(R.raw.logo_animated);
            OldSessionBinding bind2 = this.binding;

            Intrinsics.checkNotNull(bind2);
            decodeType.into(bind2.progressImage);
        } else {
            OldSessionBinding bind = this.binding;

            Intrinsics.checkNotNull(bind);
            bind.progressContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A null text falls back to the general error message, so the dialog config never gets a null
     * message.
     */
    public final void showErrorDialog(String text) {
        String value;
        if (text != null) {
            value = text;
        }

        else {
            value = this.getString(R.string.general_error_message);
            Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        }

        GenericDialogConfig config = new GenericDialogConfig(value, null, null, null);
        OldSessionToGenericDialogAction action = new OldSessionToGenericDialogAction(config);
        // The dialog opens only while this fragment is the current destination; once a dialog is
        // shown it becomes the current entry, so another error arriving in the meantime is dropped
        // rather than stacking a second dialog.
        NavBackStackEntry c = NavHostFragment.findNavController(this).getCurrentBackStackEntry();

        if (c != null && c.getDestination().getId() == R.id.oldSessionFragment) {
            NavHostFragment.findNavController(this).navigate(action);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Any IllegalStateException or key exception from checkForBiometrics ends the same way: a
        // fixed message in the error dialog and biometricPending set to true.
        try {
            // declares the checked key exceptions so that they can be caught below
            if (false) {
                throw (InvalidAlgorithmParameterException) null;
            }
            if (false) {
                throw (KeyPermanentlyInvalidatedException) null;
            }
            this.checkForBiometrics();
        } catch (IllegalStateException | InvalidAlgorithmParameterException | KeyPermanentlyInvalidatedException e) {
            this.showErrorDialog("Password cifrata non utilizzabile, inserirla a mano");
            this.biometricPending = true;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // The prompt is cancelled and dropped on every pause, so each resume builds a new one in
        // checkForBiometrics.
        BiometricPrompt prompt = this.biometricPrompt;
        if (prompt != null) {
            prompt.cancelAuthentication();
        }
        this.biometricPrompt = null;
    }
}
