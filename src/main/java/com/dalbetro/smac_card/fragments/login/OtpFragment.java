/*
 * Shows the one-time code screen used by several flows: it observes results from LoginViewModel,
 * RegistrationViewModel, RecoverPasswordViewModel and ProfileViewModel and hands each to its own
 * OtpResultObserver. onCreateView fills the binding that later methods read, and onDestroyView
 * clears it. onViewCreated registers the four observers on the view lifecycle and wires the back,
 * confirm and resend buttons to OtpClickListener. showProgress and showErrorDialog provide the
 * screen's feedback, and the dialog opens only while this screen is the current destination.
 */
package com.dalbetro.smac_card.fragments.login;

import com.dalbetro.smac_card.R;
import kotlin.Lazy;
import kotlin.LazyKt;

import auth.LoginViewModel;
import auth.RegistrationViewModel;

import databinding.OtpBinding;

import app.auth2.ProfileViewModel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.ViewModelLazy;

import app.ui.SingleEventMediatorLiveData;

import app.login.OtpClickListener;
import app.login.OtpFragmentArgs;
import app.login.OtpOwnerProvider;
import app.login.OtpResultObserver;
import app.login.OtpToGenericDialogAction;

import androidx.navigation.NavBackStackEntry;

import app.navigation.RecoverPasswordViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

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

public final class OtpFragment extends Fragment {
    /**
     * The first three view models are set in field initializers, which Java runs before the
     * constructor body; the fourth and navArgs are set in the constructor. All five lazies
     * therefore exist before any lifecycle callback, but none resolves until getValue is first
     * called.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(LoginViewModel.class), 
            new OtpOwnerProvider(this, 0), 
            new OtpOwnerProvider(this, 2)
    );
    public final ViewModelLazy secondViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), 
            new OtpOwnerProvider(this, 3), 
            new OtpOwnerProvider(this, 5)
    );
    public final ViewModelLazy thirdViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(RecoverPasswordViewModel.class), 
            new OtpOwnerProvider(this, 6),
            new OtpOwnerProvider(this, 8)
    );
    public final ViewModelLazy fourthViewModel;
    /**
     * Typed navigation arguments for this screen, read from the fragment's arguments through
     * OtpOwnerProvider.
     */
    public final Lazy navArgs;
    /**
     * Valid from onCreateView until onDestroyView; each method null-checks it again on every read.
     */
    public OtpBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.otp_fragment, container, false);
        // id tracks the view about to be looked up, so the exception after the nested checks names
        // exactly the first missing view.
        int id = R.id.back_otp_button;
        MaterialButton confirm = (MaterialButton) ViewBindings.findChildViewById(view, R.id.back_otp_button);
        if (confirm != null) {
            id = R.id.otpImage;
            // otpImage, full_description, logo_image and title must exist, but they are not stored
            // in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.otpImage) != null) {
                id = R.id.confirm_otp_button;
                Button reg = (Button) ViewBindings.findChildViewById(view, R.id.confirm_otp_button);
                if (reg != null) {
                    id = R.id.full_description;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.full_description) != null) {
                        id = R.id.loader;
                        ImageView progressImage = (ImageView) ViewBindings.findChildViewById(view, R.id.loader);
                        if (progressImage != null) {
                            id = R.id.loaderBackground;
                            ConstraintLayout progressContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loaderBackground);
                            if (progressContainer != null) {
                                id = R.id.logo_image;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.logo_image) != null) {
                                    id = R.id.otp_resend_button;
                                    MaterialButton resend = (MaterialButton) ViewBindings.findChildViewById(view, R.id.otp_resend_button);
                                    if (resend != null) {
                                        id = R.id.otp_input_layout;
                                        TextInputLayout otpLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.otp_input_layout);
                                        if (otpLayout != null) {
                                            id = R.id.title;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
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
        }
        // Reached only after a failed lookup; for a layout missing otp_input_layout, id still
        // holds that id and the message ends with its full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the old view; showProgress called after this fails its
        // null check until a new view is created.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Status bar colouring is skipped when there is no activity or no window.
        Activity act = this.getActivity();
        if (act != null) {
            Window window = act.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }

        Activity act2 = this.getActivity();
        if (act2 != null) {
            View requireViewByIdCompat = act2.findViewById(R.id.status_bar_view);
            if (requireViewByIdCompat != null) {
                requireViewByIdCompat.setBackgroundColor(this.requireContext().getColor(R.color.primary_color));
            }
        }

        // Every observer uses the view lifecycle owner, so the four registrations are removed with
        // the view and made again for each new view without piling up.
        SingleEventMediatorLiveData loginResult = ((LoginViewModel) this.viewModel.getValue()).otpResult;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        OtpResultObserver observer = new OtpResultObserver(this, 0);
        FunctionWrapper wrapper = new FunctionWrapper(observer, 9);
        loginResult.observe(viewLifecycleOwner, wrapper);

        SingleEventMediatorLiveData secondaryResult = ((RegistrationViewModel) this.secondViewModel.getValue()).secondaryResult;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        // A separate OtpResultObserver instance is built for each source, so each result stream
        // has its own handler.
        observer = new OtpResultObserver(this, 1);
        wrapper = new FunctionWrapper(observer, 9);
        secondaryResult.observe(viewLifecycleOwner, wrapper);

        SingleEventMediatorLiveData recoverResult = ((RecoverPasswordViewModel) this.thirdViewModel.getValue()).recoverOtpResult;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        observer = new OtpResultObserver(this, 2);
        wrapper = new FunctionWrapper(observer, 9);
        recoverResult.observe(viewLifecycleOwner, wrapper);

        OtpBinding bind = this.binding;

        Intrinsics.checkNotNull(bind);

        Button confirm = bind.backButton;
        // All three buttons use the OtpClickListener class and differ only in its second argument,
        // one per button.
        confirm.setOnClickListener(new OtpClickListener(this, 0));

        bind = this.binding;

        Intrinsics.checkNotNull(bind);

        Button reg = bind.confirmOtpButton;
        reg.setOnClickListener(new OtpClickListener(this, 1));

        bind = this.binding;

        Intrinsics.checkNotNull(bind);

        Button resend = bind.resendButton;
        resend.setOnClickListener(new OtpClickListener(this, 2));

        // fourthViewModel belongs to this fragment, so the resend result ends with it.
        SingleEventMediatorLiveData fetchResult = ((ProfileViewModel) this.fourthViewModel.getValue()).profileResult;
        viewLifecycleOwner = this.getViewLifecycleOwner();
        observer = new OtpResultObserver(this, 3);
        wrapper = new FunctionWrapper(observer, 9);
        fetchResult.observe(viewLifecycleOwner, wrapper);
    }

    /**
     * Showing restarts the Glide load of the animated logo into progressImage, tied to this
     * fragment's lifecycle; hiding only sets the overlay to GONE.
     */
    public final void showProgress(boolean visible) {        
		if (visible) {
			OtpBinding bind = this.binding;

			Intrinsics.checkNotNull(bind);

			bind.progressContainer.setVisibility(View.VISIBLE);
			RequestBuilder decodeType = Glide.with(this).load(R.raw.logo_animated);
			bind = this.binding;

			Intrinsics.checkNotNull(bind);

			decodeType.into(bind.progressImage);
		} else {
			OtpBinding bind2 = this.binding;

			Intrinsics.checkNotNull(bind2);
			bind2.progressContainer.setVisibility(View.GONE);
		}
	}
    
    /**
     * A null text is replaced by the general error string; the dialog config carries only that
     * message, and the other three values stay null.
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

        OtpToGenericDialogAction action = new OtpToGenericDialogAction(config);

        NavBackStackEntry c = NavHostFragment.findNavController(this).getCurrentBackStackEntry();

        // Navigation needs OtpFragment to be the current entry; once the dialog is on top, further
        // errors are dropped until it closes.
        if (c != null && c.getDestination().getId() == R.id.OtpFragment) {
            NavHostFragment.findNavController(this).navigate(action);
        }
    }

    /**
     * The body runs after the three field initializers above, so the profile view model and
     * navArgs are set before the fragment is used.
     */
    public OtpFragment() {
        // The profile view model is this fragment's own (9: its store, 10: its factory).
        this.fourthViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new OtpOwnerProvider(this, 9),
                new OtpOwnerProvider(this, 10)
        );

        // LazyKt.lazy defers the provider's work until navArgs is first read and, in its default
        // synchronized mode, runs it at most once.
        this.navArgs = LazyKt.lazy(
                new OtpOwnerProvider(this, 11)
        );
    }
}
