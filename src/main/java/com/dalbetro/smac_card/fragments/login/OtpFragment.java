package com.dalbetro.smac_card.fragments.login;

import args.ArgsLazy;

import auth.LoginViewModel;
import auth.RegistrationViewModel;

import bindings.OtpBinding;

import app.auth2.ProfileViewModel;

import fragment.Fragment;
import fragment.FragmentViewLifecycleOwner;

import functions.FunctionLambda;

import helpers.FragmentViewModelLazy;
import helpers.LazyProvider;
import helpers.NavigationHelper;

import kotlinlazy.Lazy;
import kotlinlazy.LazyThreadSafetyMode;

import lazy.DivideViewModelLazy;

import app.ui.ResourceCallback;

import app.login.OtpClickListener;
import app.login.OtpFragmentArgs;
import app.login.OtpOwnerProvider;
import app.login.OtpResultObserver;
import app.login.OtpToGenericDialogAction;

import navigation.NavBackStackEntry;

import owners.ViewModelFactory;
import owners.ViewModelOwnerGetter;

import app.divide.ArgumentsProvider;

import recovery.RecoverPasswordViewModel;

import runtime.Intrinsics;
import runtime.Reflection;

import ui.ViewBindings;
import ui.WindowUtils;

import app.ui.callbacks.FunctionWrapper;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

/**
 * OTP screen tied to four view models (login, registration, password recovery and profile) and
 * observing one result stream from each.
 */
public final class OtpFragment extends Fragment {
    public final DivideViewModelLazy viewModel = FragmentViewModelLazy.create(
            this, 
            Reflection.getOrCreateKotlinClass(LoginViewModel.class), 
            new OtpOwnerProvider(this, 0), 
            new OtpOwnerProvider(this, 1), 
            new OtpOwnerProvider(this, 2)
    );
    public final DivideViewModelLazy secondViewModel = FragmentViewModelLazy.create(
            this, 
            Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), 
            new OtpOwnerProvider(this, 3), 
            new OtpOwnerProvider(this, 4), 
            new OtpOwnerProvider(this, 5)
    );
    public final DivideViewModelLazy thirdViewModel = FragmentViewModelLazy.create(
            this, 
            Reflection.getOrCreateKotlinClass(RecoverPasswordViewModel.class), 
            new OtpOwnerProvider(this, 6),
            new OtpOwnerProvider(this, 7), 
            new OtpOwnerProvider(this, 8)
    );
    /**
     * Built in the constructor rather than inline, because its owner comes from a lazy value
     * created there.
     */
    public final DivideViewModelLazy fourthViewModel;
    /**
     * Typed navigation arguments for this screen, read from the fragment's arguments through
     * ArgumentsProvider.
     */
    public final ArgsLazy navArgs;
    public OtpBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Same lookup pattern as the other screens: id names the view being checked, so the
        // exception reports the first missing one.
        View view = inflater.inflate(2131558515, container, false);
        int id = 2131362008;
        MaterialButton confirm = (MaterialButton) ViewBindings.findChildViewById(view, 2131362008);
        if (confirm != null) {
            id = 2131362051;
            // Checked for presence only and not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362051) != null) {
                id = 2131362097;
                Button reg = (Button) ViewBindings.findChildViewById(view, 2131362097);
                if (reg != null) {
                    id = 2131362151;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131362151) != null) {
                        id = 2131362400;
                        ImageView progressImage = (ImageView) ViewBindings.findChildViewById(view, 2131362400);
                        if (progressImage != null) {
                            id = 2131362401;
                            ConstraintLayout progressContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362401);
                            if (progressContainer != null) {
                                id = 2131362410;
                                if ((ImageView) ViewBindings.findChildViewById(view, 2131362410) != null) {
                                    id = 2131362524;
                                    MaterialButton resend = (MaterialButton) ViewBindings.findChildViewById(view, 2131362524);
                                    if (resend != null) {
                                        id = 2131362569;
                                        TextInputLayout otpLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362569);
                                        if (otpLayout != null) {
                                            id = 2131362826;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131362826) != null) {
                                                // Arguments are positional and must follow
                                                // OtpBinding's constructor order.
                                                this.binding = new OtpBinding(
                                                        (ConstraintLayout) view,
                                                        confirm,
                                                        reg,
                                                        progressImage,
                                                        progressContainer,
                                                        resend,
                                                        otpLayout
                                                );
                                                Intrinsics.checkNotNullExpressionValue((ConstraintLayout) view, "getRoot(...)");
                                                return (View) view;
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
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; later binding uses would fail their
        // null checks.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        Activity act = this.getActivity();
        if (act != null) {
            Window window = act.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, 2131100424, window);
            }
        }

        Activity act2 = this.getActivity();
        if (act2 != null) {
            View requireViewByIdCompat = act2.findViewById(2131362419);
            if (requireViewByIdCompat != null) {
                requireViewByIdCompat.setBackgroundColor(this.requireContext().getColor(2131100424));
            }
        }

        // Each stream gets its own OtpResultObserver, indices 0 to 3; every wrapper uses the same
        // tag 9.
        ResourceCallback loginResult = ((LoginViewModel) this.viewModel.getValue()).otpResult;
        // All observers use the view lifecycle owner, so they follow the view's lifetime, the same
        // window in which binding is set.
        FragmentViewLifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        OtpResultObserver observer = new OtpResultObserver(this, 0);
        FunctionWrapper wrapper = new FunctionWrapper(observer, 9);
        loginResult.observe(viewLifecycleOwner, wrapper);

        ResourceCallback secondaryResult = ((RegistrationViewModel) this.secondViewModel.getValue()).secondaryResult;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        observer = new OtpResultObserver(this, 1);
        wrapper = new FunctionWrapper(observer, 9);
        secondaryResult.observe(viewLifecycleOwner, wrapper);

        ResourceCallback recoverResult = ((RecoverPasswordViewModel) this.thirdViewModel.getValue()).recoverResult;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        observer = new OtpResultObserver(this, 2);
        wrapper = new FunctionWrapper(observer, 9);
        recoverResult.observe(viewLifecycleOwner, wrapper);

        OtpBinding bind = this.binding;

        Intrinsics.checkNotNull(bind);

        Button confirm = bind.confirmButton;
        // Indices 0, 1 and 2 tell the OtpClickListener instances apart for confirm, registration
        // and resend.
        confirm.setOnClickListener(new OtpClickListener(this, 0));

        bind = this.binding;

        Intrinsics.checkNotNull(bind);

        Button reg = bind.registrationButton;
        reg.setOnClickListener(new OtpClickListener(this, 1));

        bind = this.binding;

        Intrinsics.checkNotNull(bind);

        Button resend = bind.resendButton;
        resend.setOnClickListener(new OtpClickListener(this, 2));

        // Reading fourthViewModel reaches the lazy owner built with LazyThreadSafetyMode.NONE, so
        // its first access must stay on one thread.
        ResourceCallback fetchResult = ((ProfileViewModel) this.fourthViewModel.getValue()).profileResult;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        observer = new OtpResultObserver(this, 3);
        wrapper = new FunctionWrapper(observer, 9);
        fetchResult.observe(viewLifecycleOwner, wrapper);
    }

    /**
     * Needs a live binding. Showing reloads the animation each time; hiding only sets GONE.
     */
    public final void showProgress(boolean visible) {        
		if (visible) {
			OtpBinding bind = this.binding;

			Intrinsics.checkNotNull(bind);

			bind.progressContainer.setVisibility(View.VISIBLE);
			RequestBuilder decodeType = Glide.with(this).load(2131951621);
			bind = this.binding;

			Intrinsics.checkNotNull(bind);

			decodeType.into(bind.progressImage);
		} else {
			OtpBinding bind2 = this.binding;

			Intrinsics.checkNotNull(bind2);
			bind2.progressContainer.setVisibility(View.GONE);
		}
	}
    
    public final void showErrorDialog(String text) {
        String value;
        // A null text falls back to a generic string resource.
        if (text != null) {
            value = text;
        }

        else {
            value = this.getString(2132017533);
            Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        }

        GenericDialogConfig config = new GenericDialogConfig(value, null, null, null);

        OtpToGenericDialogAction action = new OtpToGenericDialogAction(config);

        NavBackStackEntry c = NavigationHelper.findNavController(this).backStack.getValue();

        // The dialog opens only when the back stack entry has this destination id; otherwise the
        // message is dropped.
        if (c != null && c.destination.id == 2131362566) {
            NavigationHelper.findNavController(this).navigate(action);
        }
    }

    /**
     * Field initializers run before this body, so the first three view model holders already exist
     * here.
     */
    public OtpFragment() {
        OtpOwnerProvider provider = new OtpOwnerProvider(this, 9);

        // One lazy owner is shared by the two owner getters and the factory. NONE skips
        // synchronisation, so it must not be raced from several threads.
        Lazy lazy = LazyProvider.create(
                LazyThreadSafetyMode.NONE,
                new FunctionLambda(5, provider)
        );
        this.fourthViewModel = FragmentViewModelLazy.create(
                this,
                Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new ViewModelOwnerGetter(lazy, 4),
                new ViewModelOwnerGetter(lazy, 5),
                new ViewModelFactory(this, lazy, 2)
        );

        this.navArgs = new ArgsLazy(
                Reflection.getOrCreateKotlinClass(OtpFragmentArgs.class),
                4,
                new ArgumentsProvider(3, this)
        );
    }
}
