/*
 * Hosts the password change screen. onCreateView verifies nine views and keeps seven of them with
 * the root in a ModifyPasswordBinding. onViewCreated colours the status bar, wires the back and
 * confirm buttons, and observes ModifyPasswordViewModel.state for the lifetime of the view. The
 * view model is built lazily, on first use, from producers set up in the constructor. showLoading,
 * showErrorDialog and navigateToSuccess/showSuccess are public methods for updating the screen.
 */
package com.dalbetro.smac_card.fragments.profile;

import com.dalbetro.smac_card.R;
import app.ui.SingleEventMediatorLiveData;

import androidx.lifecycle.ViewModelLazy;

import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;
import androidx.navigation.fragment.NavHostFragment;

import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import lambdas.FunctionLambda;

import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.navigation.NavController;

import base.BaseFragment;

import password.ModifyPasswordBinding;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.navigation2.ActionModifyPasswordFragmentToGenericDialogFragment;
import app.navigation2.ModifyPasswordViewModel;
import app.ui.callbacks.FunctionWrapper;
import app.navigation2.PasswordChangeClickListener;
import app.navigation2.ResourceObserver;

import app.authenticator.ViewModelOwnerGetter;
import app.authenticator.ViewModelFactory;

/**
 * Password change screen with three text inputs. Results come from ModifyPasswordViewModel.
 */
public final class ModifyPasswordFragment extends BaseFragment {

    /**
     * Non-null only between onCreateView and onDestroyView. Every access below asserts that.
     */
    public ModifyPasswordBinding binding;

    /**
     * Built in the constructor but resolved only on its first getValue() call, which happens in
     * onViewCreated.
     */
    public final ViewModelLazy viewModel;

    public BiometricPrompt biometricPromptHelper;

    public ModifyPasswordFragment() {
        // FunctionLambda(15, this) captures this fragment. A second FunctionLambda wraps it, and
        // the NONE-mode lazy evaluates that once, without synchronisation, so first access must
        // come from a single thread.
        FunctionLambda functionLambda = new FunctionLambda(15, this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FunctionLambda(16, functionLambda));
        // The store producer and factory producer passed to ViewModelLazy both read ownerLazy, so
        // the owner is looked up at most once.
        ViewModelOwnerGetter storeProducer = new ViewModelOwnerGetter(ownerLazy, 16);
        ViewModelOwnerGetter extrasProducer = new ViewModelOwnerGetter(ownerLazy, 17);
        ViewModelFactory factoryProducer = new ViewModelFactory(this, ownerLazy, 8);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ModifyPasswordViewModel.class), storeProducer, factoryProducer);
    }

    /**
     * Passing null shows the generic network_error text. Any other message is shown as given.
     */
    public final void showErrorDialog(String message) {
        if (message == null) {
            message = getString(R.string.network_error);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        }
        GenericDialogConfig genericDialogConfig = new GenericDialogConfig(message, null, null, null);
        ActionModifyPasswordFragmentToGenericDialogFragment genericDialogFragment = new ActionModifyPasswordFragmentToGenericDialogFragment(genericDialogConfig);
        NavHostFragment.findNavController(this).navigate(genericDialogFragment);
    }

    /**
     * true shows the overlay and has Glide load the animated raw logo into loadingImage. false
     * hides the overlay with GONE and leaves the image as it is.
     */
    public final void showLoading(boolean loading) {
        if (loading) {
            ModifyPasswordBinding modifyPasswordBinding = this.binding;
            Intrinsics.checkNotNull(modifyPasswordBinding);
            modifyPasswordBinding.loadingLayout.setVisibility(View.VISIBLE);
            RequestBuilder requestBuilder = Glide.with(this).load(Integer.valueOf(R.raw.logo_animated));
            ModifyPasswordBinding modifyPasswordBinding2 = this.binding;
            Intrinsics.checkNotNull(modifyPasswordBinding2);
            requestBuilder.into(modifyPasswordBinding2.loadingImage);
            return;
        }
        ModifyPasswordBinding modifyPasswordBinding3 = this.binding;
        Intrinsics.checkNotNull(modifyPasswordBinding3);
        modifyPasswordBinding3.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Unlike ManageFingerprintFragment's version, the success text is fixed here rather than
     * passed in. It travels under successString, with ic_success under icon.
     */
    public final void navigateToSuccess() {
        NavController navController = NavHostFragment.findNavController(this);
        Bundle bundle = new Bundle();
        bundle.putString("successString", "Cambio password\neffettuato con successo");
        bundle.putInt("icon", R.drawable.ic_success);
        // Call only while this fragment is the current destination. Otherwise Navigation throws
        // IllegalArgumentException because the action is unknown from the current destination.
        navController.navigate(R.id.action_modifyPasswordFragment_to_successFragment, bundle, null);
    }

    @Override // fragment.BaseFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_modify_password, viewGroup, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.backButton;
        // Lookups run in layout order with missingId updated first. cognome_layout,
        // newPasswordLayout and passwordLayout become the three inputs in that order. messageText
        // and oldPasswordLabel are only checked for presence.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (imageButton != null) {
            missingId = R.id.cognome_layout;
            TextInputLayout firstInput = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.cognome_layout);
            if (firstInput != null) {
                missingId = R.id.loader;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.loader);
                if (imageView != null) {
                    missingId = R.id.loaderBackground;
                    ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loaderBackground);
                    if (loadingLayout != null) {
                        missingId = R.id.messageText;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.messageText) != null) {
                            missingId = R.id.newPasswordLayout;
                            TextInputLayout secondInput = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.newPasswordLayout);
                            if (secondInput != null) {
                                missingId = R.id.oldPasswordLabel;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.oldPasswordLabel) != null) {
                                    missingId = R.id.passwordLayout;
                                    TextInputLayout thirdInput = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.passwordLayout);
                                    if (thirdInput != null) {
                                        missingId = R.id.saveButton;
                                        Button button = (Button) ViewBindings.findChildViewById(view, R.id.saveButton);
                                        if (button != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // Argument order must match ModifyPasswordBinding's
                                            // constructor. Swapping the three TextInputLayouts
                                            // would still compile but bind them to the wrong
                                            // fields.
                                            this.binding = new ModifyPasswordBinding(root, imageButton, firstInput, imageView,
                                                    loadingLayout, secondInput, thirdInput, button);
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
        // Turns the failing id into its resource name for the message.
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
        Window window;
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        // Skipped when the fragment has no activity or the activity has no window.
        if (activity != null && (window = activity.getWindow()) != null) {
            WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
        }
        ModifyPasswordBinding modifyPasswordBinding = this.binding;
        Intrinsics.checkNotNull(modifyPasswordBinding);
        // Back and confirm use one listener class, told apart by 0 and 1.
        modifyPasswordBinding.backButton.setOnClickListener(new PasswordChangeClickListener(this, 0));
        ModifyPasswordBinding modifyPasswordBinding2 = this.binding;
        Intrinsics.checkNotNull(modifyPasswordBinding2);
        modifyPasswordBinding2.confirmButton.setOnClickListener(new PasswordChangeClickListener(this, 1));
        ViewModelLazy divideViewModelLazy = this.viewModel;
        // The ModifyPasswordViewModel instance is created on first getValue through the lazy
        // producers from the constructor.
        SingleEventMediatorLiveData resultData = ((ModifyPasswordViewModel) divideViewModelLazy.getValue()).state;
        // The view's lifecycle owner, rather than the fragment itself, removes the old observer
        // when the view is destroyed. A recreated view then registers exactly one new observer
        // instead of adding a duplicate.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ResourceObserver resourceObserver = new ResourceObserver(2, this);
        resultData.observe(lifecycleOwner, new FunctionWrapper(resourceObserver, 1));
    }

    /** The name BiometricAuthCallback calls navigateToSuccess by. */
    public final void showSuccess() {
        navigateToSuccess();
    }
}
