/*
 * Lets the user turn fingerprint login on or off. The initial switch state comes from the presence
 * of a value in default SharedPreferences. The switch, confirm button and back button each get a
 * listener that holds this fragment. LoginViewModel.loginResult is observed for the lifetime of
 * the view. showLoading, showErrorDialog and navigateToSuccess/showSuccess are public methods for
 * updating the screen. Navigation away from the screen first checks that manageFingerprintFragment
 * is still the current destination. Both view models are created lazily through ViewModelLazy.
 */
package com.dalbetro.smac_card.fragments.profile;

import androidx.lifecycle.ViewModelLazy;

import card.ManageFingerprintBinding;

import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import lambdas.FunctionLambda;

import androidx.biometric.BiometricPrompt;
import base.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import controls.SwitchChangeListener;

import app.navigation2.ActionManageFingerprintFragmentToGenericDialogFragment;
import app.navigation2.FingerprintClickListener;
import app.ui.callbacks.FunctionWrapper;
import app.navigation2.ResourceObserver;
import app.navigation2.ViewModelLookup;

import app.authenticator.ViewModelOwnerGetter;
import app.authenticator.ViewModelFactory;

import auth.LoginViewModel;

import app.auth2.ProfileViewModel;

public final class ManageFingerprintFragment extends BaseFragment {

    /**
     * Resolved on the first getValue() call. ViewModelLazy takes the class, a store producer and a
     * factory producer. Here the store comes from ownerLazy and the factory from ViewModelFactory.
     */
    public final ViewModelLazy loginViewModel;

    /**
     * Uses ViewModelLookup instances 0 and 2 as its store producer and factory producer.
     */
    public final ViewModelLazy profileViewModel;

    public BiometricPrompt biometricPromptHelper;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public ManageFingerprintBinding binding;

    public ManageFingerprintFragment() {
        ViewModelLookup ownerLookup = new ViewModelLookup(this, 3);
        // LazyThreadSafetyMode.NONE computes the owner once, on first access, without
        // synchronisation. It must only be reached from one thread, which for a fragment is the
        // main thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FunctionLambda(14, ownerLookup));
        // The store producer and factory producer share ownerLazy, so both resolve the same owner,
        // and only once.
        this.loginViewModel = new ViewModelLazy( Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelOwnerGetter(ownerLazy, 14), new ViewModelFactory(this, ownerLazy, 7));
        this.profileViewModel = new ViewModelLazy( Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ViewModelLookup(this, 0), new ViewModelLookup(this, 2));
    }

    /**
     * Passes message under the key successString and ic_success under the key icon to the success
     * destination.
     */
    public final void navigateToSuccess(String message) {
        NavBackStackEntry currentEntry = NavHostFragment.findNavController(this)
                .getCurrentBackStackEntry();
        // Only navigate while this fragment is still the current destination
        if (currentEntry != null && currentEntry.getDestination().getId() == R.id.manageFingerprintFragment) {
            NavController navController = NavHostFragment.findNavController(this);
            Bundle bundle = new Bundle();
            bundle.putString("successString", message);
            bundle.putInt("icon", R.drawable.ic_success);
            // Navigation throws IllegalArgumentException for an action the current destination
            // does not define. The destination check above avoids this when another screen or
            // dialog is already on top, for example after a repeated result.
            navController.navigate(R.id.action_manageFingerprintFragment_to_successFragment, bundle, null);
        }
    }

    /**
     * true shows the overlay and loads the animated raw logo into loadingImage with Glide bound to
     * this fragment. false only hides the overlay with GONE.
     */
    public final void showLoading(boolean loading) {
        if (loading) {
            ManageFingerprintBinding manageFingerprintBinding = this.binding;
            Intrinsics.checkNotNull(manageFingerprintBinding);
            manageFingerprintBinding.loadingLayout.setVisibility(View.VISIBLE);
            RequestBuilder requestBuilder = Glide.with(this).load(Integer.valueOf(R.raw.logo_animated));
            ManageFingerprintBinding manageFingerprintBinding2 = this.binding;
            Intrinsics.checkNotNull(manageFingerprintBinding2);
            requestBuilder.into(manageFingerprintBinding2.loadingImage);
            return;
        }
        ManageFingerprintBinding manageFingerprintBinding3 = this.binding;
        Intrinsics.checkNotNull(manageFingerprintBinding3);
        manageFingerprintBinding3.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * A null message falls back to the network_error string, so callers can pass an absent message
     * straight through.
     */
    public final void showErrorDialog(String message) {
        if (message == null) {
            message = getString(R.string.network_error);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        }
        // Only the message is set. The other three config values stay null.
        GenericDialogConfig genericDialogConfig = new GenericDialogConfig(message, null, null, null);
        ActionManageFingerprintFragmentToGenericDialogFragment genericDialogFragment = new ActionManageFingerprintFragmentToGenericDialogFragment(genericDialogConfig);
        NavBackStackEntry currentEntry = NavHostFragment.findNavController(this)
                .getCurrentBackStackEntry();
        // Uses the same current-destination check as navigateToSuccess. If something else is
        // already on top, the dialog is not shown.
        if (currentEntry != null && currentEntry.getDestination().getId() == R.id.manageFingerprintFragment) {
            NavHostFragment.findNavController(this).navigate(genericDialogFragment);
        }
    }

    @Override // fragment.BaseFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_manage_fingerprint, viewGroup, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.backButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (imageButton != null) {
            missingId = R.id.cardFingerprint;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardFingerprint) != null) {
                missingId = R.id.fingerprintSwitch;
                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.fingerprintSwitch);
                if (switchCompat != null) {
                    missingId = R.id.fingerprintIcon;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.fingerprintIcon) != null) {
                        missingId = R.id.loader;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.loader);
                        if (imageView != null) {
                            missingId = R.id.loaderBackground;
                            ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loaderBackground);
                            if (loadingLayout != null) {
                                missingId = R.id.messageText;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.messageText) != null) {
                                    missingId = R.id.passwordLabel;
                                    TextView labelView = (TextView) ViewBindings.findChildViewById(view, R.id.passwordLabel);
                                    if (labelView != null) {
                                        missingId = R.id.passwordLayout;
                                        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.passwordLayout);
                                        if (inputLayout != null) {
                                            missingId = R.id.saveButton;
                                            Button button = (Button) ViewBindings.findChildViewById(view, R.id.saveButton);
                                            if (button != null) {
                                                missingId = R.id.switchStatusText;
                                                TextView statusView = (TextView) ViewBindings.findChildViewById(view, R.id.switchStatusText);
                                                if (statusView != null) {
                                                    missingId = R.id.title;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        // Argument order must match
                                                        // ManageFingerprintBinding's constructor. The
                                                        // TextViews labelView and statusView share a type,
                                                        // so swapping them would still compile.
                                                        this.binding = new ManageFingerprintBinding(root, imageButton, switchCompat,
                                                                imageView, loadingLayout, labelView, inputLayout, button, statusView);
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
        }
        // Turns the failing id into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // fragment.BaseFragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view tree.
        this.binding = null;
    }

    @Override // fragment.BaseFragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        Activity activity = getActivity();

        // Without an activity, the status bar step is skipped.
        if (activity != null) {
            Window window = activity.getWindow();

            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }
        // getActivity() doubles as the Context. When the fragment is detached it is null, and the
        // screen asks to pop itself instead of showing a state. The listener wiring below still
        // runs in that case.
        Context context = getActivity();
        if (context != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
            // Fingerprint login counts as enabled exactly when any string is stored under
            // pwdUserKey. Only its presence is checked; its content is not read.
            boolean hasStoredPassword = preferences.getString("pwdUserKey", null) != null;
            if (hasStoredPassword) {
                ManageFingerprintBinding manageFingerprintBinding = this.binding;
                Intrinsics.checkNotNull(manageFingerprintBinding);
                // Enabled state: the password label and input are shown, the switch starts on, and
                // the status text reads enabled in brand_blue.
                manageFingerprintBinding.passwordLabel.setVisibility(View.VISIBLE);
                manageFingerprintBinding.passwordInput.setVisibility(View.VISIBLE);
                manageFingerprintBinding.fingerprintSwitch.setChecked(true);
                manageFingerprintBinding.statusText.setText(R.string.enabled);
                manageFingerprintBinding.statusText.setTextColor(context.getColor(R.color.brand_blue));
            } else {
                ManageFingerprintBinding manageFingerprintBinding2 = this.binding;
                Intrinsics.checkNotNull(manageFingerprintBinding2);
                // INVISIBLE rather than GONE keeps the space of the hidden fields, so the other
                // views keep the same positions in both states.
                manageFingerprintBinding2.passwordLabel.setVisibility(View.INVISIBLE);
                manageFingerprintBinding2.passwordInput.setVisibility(View.INVISIBLE);
                manageFingerprintBinding2.fingerprintSwitch.setChecked(false);
                manageFingerprintBinding2.statusText.setText(R.string.not_enabled);
                manageFingerprintBinding2.statusText.setTextColor(context.getColor(R.color.debtor_color));
            }
        } else {
            // Requests removal of this destination from the back stack.
            NavHostFragment.findNavController(this).popBackStack();
        }
        ManageFingerprintBinding manageFingerprintBinding3 = this.binding;
        Intrinsics.checkNotNull(manageFingerprintBinding3);
        // The listener is attached after the initial setChecked above, so restoring the saved
        // state does not fire it. Attaching it earlier would run the change handler on every view
        // creation.
        manageFingerprintBinding3.fingerprintSwitch.setOnCheckedChangeListener(new SwitchChangeListener(2, this));
        ManageFingerprintBinding manageFingerprintBinding4 = this.binding;
        Intrinsics.checkNotNull(manageFingerprintBinding4);
        // The confirm and back buttons share FingerprintClickListener, told apart by 0 and 1. The
        // loginResult observer registered next uses the view lifecycle owner, so it stops with the
        // view.
        manageFingerprintBinding4.confirmButton.setOnClickListener(new FingerprintClickListener(this, 0));
        ((LoginViewModel) this.loginViewModel.getValue()).loginResult.observe(getViewLifecycleOwner(), new FunctionWrapper(new ResourceObserver(1, this), 0));
        ManageFingerprintBinding manageFingerprintBinding5 = this.binding;
        Intrinsics.checkNotNull(manageFingerprintBinding5);
        manageFingerprintBinding5.backButton.setOnClickListener(new FingerprintClickListener(this, 1));
    }

    /** The name BiometricAuthCallback calls navigateToSuccess by. */
    public final void showSuccess(String message) {
        navigateToSuccess(message);
    }
}
