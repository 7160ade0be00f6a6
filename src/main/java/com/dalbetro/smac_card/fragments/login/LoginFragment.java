/*
 * Runs the password login screen. onCreateView checks eleven views in login_fragment and keeps
 * seven of them, plus the root, in a LoginBinding. onViewCreated colours the status bar, resets
 * the view model's loginResult, wires the submit, get-code and recover buttons to
 * LoginClickListener and observes loginResult for the view's lifetime. setProgressVisible shows or
 * hides the progress layout for other code. Like every binding use here, it throws once
 * onDestroyView has set the binding to null.
 */
package com.dalbetro.smac_card.fragments.login;

import app.ui.callbacks.FunctionWrapper;
import app.ui.SingleEventMediatorLiveData;

import androidx.lifecycle.ViewModelLazy;

import views.WindowUtils;
import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import observers.ObserverLambda;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.login.LoginClickListener;
import app.login.LoginOwnerProvider;

import auth.LoginViewModel;

import databinding.LoginBinding;

public final class LoginFragment extends Fragment {
    public LoginBinding binding;
    /**
     * Lazily obtains the LoginViewModel from the store and factory given by the providers with
     * selectors 0 and 2; the first getValue() in onViewCreated creates or fetches it.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new LoginOwnerProvider(this, 0), new LoginOwnerProvider(this, 2));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.login_fragment, container, false);

        // Lookups run in this nested order, and each sets missingId first.
        // forgot_password_button_google_play, register_image, save_password_checkbox and txt_view
        // must exist but are not stored.
        int missingId = R.id.get_smcode_button;
        MaterialButton getSmCodeBtn = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.get_smcode_button);
        if (getSmCodeBtn != null) {
            missingId = R.id.forgot_password_button_google_play;
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.forgot_password_button_google_play)) != null) {
                missingId = R.id.login_input_layout;
                TextInputLayout loginInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.login_input_layout);
                if (loginInputLayout != null) {
                    missingId = R.id.login_logo;
                    ImageView loginLogo = (ImageView) ViewBindings.findChildViewById(inflate, R.id.login_logo);
                    if (loginLogo != null) {
                        missingId = R.id.login_logo_panel;
                        ConstraintLayout loginLogoPanel = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.login_logo_panel);
                        if (loginLogoPanel != null) {
                            missingId = R.id.register_button;
                            Button registerBtn = (Button) ViewBindings.findChildViewById(inflate, R.id.register_button);
                            if (registerBtn != null) {
                                missingId = R.id.register_image;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.register_image)) != null) {
                                    missingId = R.id.password_input_layout;
                                    TextInputLayout pwdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.password_input_layout);
                                    if (pwdInputLayout != null) {
                                        missingId = R.id.recover_button;
                                        MaterialButton recoverBtn = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.recover_button);
                                        if (recoverBtn != null) {
                                            missingId = R.id.save_password_checkbox;
                                            if (((CheckBox) ViewBindings.findChildViewById(inflate, R.id.save_password_checkbox)) != null) {
                                                missingId = R.id.txt_view;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txt_view)) != null) {
                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                    // The binding is built only after all eleven lookups
                                                    // succeed, so a partly filled binding is never
                                                    // assigned.
                                                    binding = new LoginBinding(
                                                            root, getSmCodeBtn,
                                                            loginInputLayout, loginLogo,
                                                            loginLogoPanel, registerBtn,
                                                            pwdInputLayout, recoverBtn);
                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here keeps no views alive after the view is destroyed.
        // onViewCreated and setProgressVisible then fail on checkNotNull if they are called before
        // a new onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // The status bar is tinted primary_color both through the window and through the
                // activity's status_bar_view. Each step is skipped when the activity, window or
                // view is null.
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }

        activity = getActivity();
        if (activity != null) {
            View viewById = activity.findViewById(R.id.status_bar_view);
            if (viewById != null) {
                viewById.setBackgroundColor(requireContext().getColor(R.color.primary_color));
            }
        }

        LoginViewModel loginViewModel2 = (LoginViewModel)viewModel.getValue();
        // Replaces any result left from an earlier attempt with null before the observer is
        // attached below.
        loginViewModel2.loginResult.setValue(null);

        LoginBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Button pwdBtn = binding.submitButton;
        // The listeners share one class and differ by selector: 0 for submitButton, 1 for
        // getSmCodeButton and 2 for recoverButton. The binding is re-checked before each read.
        pwdBtn.setOnClickListener(new LoginClickListener(this,0));

        LoginBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.getSmCodeButton.setOnClickListener(new LoginClickListener(this,1));
        LoginBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.recoverButton.setOnClickListener(new LoginClickListener(this,2));

        SingleEventMediatorLiveData obs = ((LoginViewModel)this.viewModel.getValue()).loginResult;
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, the same moment the binding is set to null, so results do not reach a
        // fragment without views. A recreated view observes again.
        LifecycleOwner owner = getViewLifecycleOwner();
        FunctionWrapper obsWrapper = new FunctionWrapper(new ObserverLambda(18, this), 19);
        obs.observe(owner, obsWrapper);
    }

    public final void setProgressVisible(boolean visible) {
        // true makes the progress layout visible and has Glide load raw/logo_animated into
        // logoImage, with the request tied to this fragment's lifecycle.
        if (visible) {
            LoginBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ConstraintLayout container = binding.progressLayout;
            container.setVisibility(View.VISIBLE);
            RequestBuilder request = Glide.with(this).load(R.raw.logo_animated);
            LoginBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            request.into(binding2.logoImage);
        } else {
            LoginBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ConstraintLayout container = binding.progressLayout;
            // false uses GONE, so the layout takes no space. The logo is left as it is, and the
            // next true call loads it again.
            container.setVisibility(View.GONE);
        }
    }
}
