/*
 * Builds the OTP step of unlocking from fragment_unlock_otp and works with two view models. One is
 * a LockUnlockViewModel, created lazily, whose otpEvent is observed. The other is the
 * activity-scoped ProfileViewModel, whose sharedEvent is observed as well. onViewCreated sets
 * listeners on the three buttons kept in the binding and registers both observers with the view's
 * lifecycle. setLoading shows or hides a logo-animation overlay, and showErrorDialog navigates to
 * a generic dialog only while this screen is on top. Unlike the other two lock screens, this one
 * leaves the status bar colour unchanged.
 */
package com.dalbetro.smac_card.fragments.profile.lock_unlock;

import com.dalbetro.smac_card.R;
import androidx.lifecycle.ViewModelProvider;

import app.auth2.ProfileViewModel;

import app.card.action.ActionUnlockOtpToGenericDialogArgs;
import app.card.action.LockUnlockViewModel;
import app.card.action.UnlockOtpClickListener;
import app.card.action.UnlockOtpObserver;
import app.ui.callbacks.FunctionWrapper;

import app.ui.SingleEventMediatorLiveData;

import holder.UnlockBinding;

import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;
import androidx.navigation.fragment.NavHostFragment;

import androidx.viewbinding.ViewBindings;

import lambdas.FunctionLambda;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.navigation.NavDestination;

import bindings.UnlockOtpBinding;

import base.BaseFragment;

import app.authenticator.ViewModelFactory;
import app.authenticator.ViewModelOwnerGetter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

import kotlin.jvm.internal.Reflection;

public final class UnlockOtpFragment extends BaseFragment {
    public UnlockOtpBinding binding;
    /**
     * Resolves the LockUnlockViewModel on the first getValue() call and then returns the same
     * instance.
     */
    public final ViewModelLazy viewModel;

    public UnlockOtpFragment() {
        FunctionLambda ownerProducer = new FunctionLambda(23, this);
        // The owner is computed once, on first use, and shared by the store getter and the
        // factory. LazyThreadSafetyMode.NONE adds no locking, so the first access must not race
        // across threads.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FunctionLambda(24, ownerProducer));
        this.viewModel = new ViewModelLazy( Reflection.getOrCreateKotlinClass(LockUnlockViewModel.class),
                new ViewModelOwnerGetter(owner, 24),
                new ViewModelFactory(this, owner, 12));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_unlock_otp, container, false);

        // id is set before each lookup, so a failed lookup leaves the missing view's ID for the
        // exception. For example, if otp_input_layout is absent, the message names it.
        int id = R.id.back_otp_button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.back_otp_button);
        if (materialButton != null) {
            id = R.id.otpImage;
            // otpImage, logo_image and title must exist, but they are not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.otpImage) != null) {
                id = R.id.confirm_otp_button;
                Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.confirm_otp_button);
                if (button != null) {
                    id = R.id.loader;
                    ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(inflate, R.id.loader);
                    if (loadingImage != null) {
                        id = R.id.loaderBackground;
                        ConstraintLayout loadingOverlay = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.loaderBackground);
                        if (loadingOverlay != null) {
                            id = R.id.logo_image;
                            if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.logo_image) != null) {
                                id = R.id.otp_resend_button;
                                MaterialButton secondMaterialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.otp_resend_button);
                                if (secondMaterialButton != null) {
                                    id = R.id.otp_input_layout;
                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.otp_input_layout);
                                    if (textInputLayout != null) {
                                        id = R.id.title;
                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.title) != null) {
                                            // The layout's root must be a ConstraintLayout, or
                                            // this cast throws ClassCastException.
                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                            this.binding = new UnlockOtpBinding(root, materialButton, button, loadingImage, loadingOverlay, secondMaterialButton, textInputLayout);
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
        String missingId = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this the binding is null, and setLoading or any listener that uses it would throw
        // NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // binding is non-null here because onCreateView has already returned the root.
        this.binding.materialButton.setOnClickListener(new UnlockOtpClickListener(this, 0));

        this.binding.button.setOnClickListener(new UnlockOtpClickListener(this, 1));

        SingleEventMediatorLiveData otpEvent = ((LockUnlockViewModel) this.viewModel.getValue()).otpEvent;
        LifecycleOwner owner = getViewLifecycleOwner();
        UnlockOtpObserver otpObserver = new UnlockOtpObserver(this, 0);
        // The view's lifecycle removes this observer when the view is destroyed.
        otpEvent.observe(owner, new FunctionWrapper(otpObserver, 19));

        this.binding.secondMaterialButton.setOnClickListener(new UnlockOtpClickListener(this, 2));

        // The shared view model outlives this view, so the view lifecycle owner passed here is
        // what detaches this observer when the view is destroyed. Without that, each new view
        // would add another live observer.
        SingleEventMediatorLiveData sharedEvent = getSharedViewModel().sharedEvent;
        LifecycleOwner sharedOwner = getViewLifecycleOwner();
        UnlockOtpObserver sharedObserver = new UnlockOtpObserver(this, 1);
        sharedEvent.observe(sharedOwner, new FunctionWrapper(sharedObserver, 19));
    }

    public final void setLoading(boolean loading) {
        if (loading) {
            this.binding.loadingOverlay.setVisibility(View.VISIBLE);
            RequestBuilder requestBuilder = Glide.with(this).load(R.raw.logo_animated);
            // Glide.with(this) ties the load to this fragment's lifecycle, and the animation is
            // reloaded each time loading is switched on.
            requestBuilder.into(this.binding.loadingImage);
        } else {
            // GONE also takes the overlay out of layout.
            this.binding.loadingOverlay.setVisibility(View.GONE);
        }
    }

    public final void showErrorDialog(String message) {
        String errorMessage;
        // A null message falls back to the network_error string.
        if (message == null) {
            errorMessage = getString(R.string.network_error);
        } else {
            errorMessage = message;
        }
        // Only the message is given; the config's other three values are null.
        GenericDialogConfig type = new GenericDialogConfig(errorMessage, null, null, null);
        ActionUnlockOtpToGenericDialogArgs args = new ActionUnlockOtpToGenericDialogArgs(type);
        // Navigate only while this screen is the current destination
        NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
        // If the error dialog is already showing, it is the current destination, so a second error
        // is dropped instead of being stacked.
        if (destination != null && destination.getId() == R.id.unlockOtp) {
            NavHostFragment.findNavController(this).navigate(args);
        }
    }

    /** ProfileActivity's view model: the OTP resend runs on it. */
    public final ProfileViewModel getProfileViewModel() {
        // The provider is scoped to the activity, so every fragment in it gets the same instance,
        // which is created on the first call. requireActivity throws IllegalStateException when
        // the fragment is not attached.
        return new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
    }

    /** The same view model, whose sharedEvent carries the resend's result. */
    public final ProfileViewModel getSharedViewModel() {
        // Nothing is cached in a field: each call goes through the provider again, which returns
        // the activity's stored instance.
        return getProfileViewModel();
    }
}
