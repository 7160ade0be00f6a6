package com.dalbetro.smac_card.fragments.profile;

import app.ui.ResourceCallback;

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
import app.navigation2.ModifyProfileViewModel;
import app.ui.callbacks.FunctionWrapper;
import app.navigation2.PasswordChangeClickListener;
import app.navigation2.ResourceObserver;

import app.authenticator.ViewModelOwnerGetter;
import app.authenticator.ViewModelFactory;

/**
 * Password change screen with three text inputs. Results come from ModifyProfileViewModel.
 */
public final class ModifyPasswordFragment extends BaseFragment {

    public ModifyPasswordBinding binding;

    public final ViewModelLazy viewModel;

    public BiometricPrompt biometricPromptHelper;

    /**
     * Two nested lambdas feed a single lazy owner. The store, extras and factory producers all
     * read that same lazy, so the owner is resolved once and shared.
     */
    public ModifyPasswordFragment() {
        FunctionLambda functionLambda = new FunctionLambda(15, this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FunctionLambda(16, functionLambda));
        ViewModelOwnerGetter storeProducer = new ViewModelOwnerGetter(ownerLazy, 16);
        ViewModelOwnerGetter extrasProducer = new ViewModelOwnerGetter(ownerLazy, 17);
        ViewModelFactory factoryProducer = new ViewModelFactory(this, ownerLazy, 8);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ModifyProfileViewModel.class), storeProducer, factoryProducer);
    }

    /**
     * A null message falls back to a string resource. Unlike the fingerprint screen, this
     * navigates whatever the current destination is.
     */
    public final void showErrorDialog(String message) {
        if (message == null) {
            message = getString(2132017491);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        }
        GenericDialogConfig genericDialogConfig = new GenericDialogConfig(message, null, null, null);
        ActionModifyPasswordFragmentToGenericDialogFragment genericDialogFragment = new ActionModifyPasswordFragmentToGenericDialogFragment(genericDialogConfig);
        NavHostFragment.findNavController(this).navigate(genericDialogFragment);
    }

    /**
     * true shows the overlay and loads the animated image; false sets GONE (8). The binding must
     * still be set.
     */
    public final void showLoading(boolean loading) {
        if (loading) {
            ModifyPasswordBinding modifyPasswordBinding = this.binding;
            Intrinsics.checkNotNull(modifyPasswordBinding);
            ((ConstraintLayout) modifyPasswordBinding.loadingLayout).setVisibility(0);
            RequestBuilder requestBuilder = Glide.with(this).load(Integer.valueOf(2131951621));
            ModifyPasswordBinding modifyPasswordBinding2 = this.binding;
            Intrinsics.checkNotNull(modifyPasswordBinding2);
            requestBuilder.into((ImageView) modifyPasswordBinding2.loadingImage);
            return;
        }
        ModifyPasswordBinding modifyPasswordBinding3 = this.binding;
        Intrinsics.checkNotNull(modifyPasswordBinding3);
        ((ConstraintLayout) modifyPasswordBinding3.loadingLayout).setVisibility(8);
    }

    /**
     * Navigates with a fixed success text and icon. There is no current-destination check before
     * navigate.
     */
    public final void navigateToSuccess() {
        NavController navController = NavHostFragment.findNavController(this);
        Bundle bundle = new Bundle();
        // The embedded newline breaks the text after "Cambio password". The receiving screen reads
        // it by the key "successString".
        bundle.putString("successString", "Cambio password\neffettuato con successo");
        bundle.putInt("icon", 2131231191);
        navController.navigate(2131361916, bundle, null);
    }

    @Override // fragment.BaseFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(2131558510, viewGroup, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = 2131362009;
        // Nine views are required, in this order. The first one missing is named in the exception.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131362009);
        if (imageButton != null) {
            missingId = 2131362099;
            TextInputLayout firstInput = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362099);
            if (firstInput != null) {
                missingId = 2131362400;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362400);
                if (imageView != null) {
                    missingId = 2131362401;
                    ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362401);
                    if (loadingLayout != null) {
                        missingId = 2131362468;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131362468) != null) {
                            missingId = 2131362539;
                            TextInputLayout secondInput = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362539);
                            if (secondInput != null) {
                                missingId = 2131362584;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131362584) != null) {
                                    missingId = 2131362585;
                                    TextInputLayout thirdInput = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362585);
                                    if (thirdInput != null) {
                                        missingId = 2131362678;
                                        Button button = (Button) ViewBindings.findChildViewById(view, 2131362678);
                                        if (button != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // The argument order must follow
                                            // ModifyPasswordBinding's constructor. The three
                                            // TextInputLayouts share a type, so swapping two of
                                            // them would still compile.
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
        // Reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // fragment.BaseFragment
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, showLoading and the listeners fail their non-null checks if they run.
        this.binding = null;
    }

    @Override // fragment.BaseFragment
    public final void onViewCreated(View view, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        if (activity != null && (window = activity.getWindow()) != null) {
            WindowUtils.setStatusBarColor(view, 2131100424, window);
        }
        ModifyPasswordBinding modifyPasswordBinding = this.binding;
        Intrinsics.checkNotNull(modifyPasswordBinding);
        ((ImageButton) modifyPasswordBinding.backButton).setOnClickListener(new PasswordChangeClickListener(this, 0));
        ModifyPasswordBinding modifyPasswordBinding2 = this.binding;
        Intrinsics.checkNotNull(modifyPasswordBinding2);
        ((Button) modifyPasswordBinding2.confirmButton).setOnClickListener(new PasswordChangeClickListener(this, 1));
        ViewModelLazy divideViewModelLazy = this.viewModel;
        // The ModifyProfileViewModel instance is created on first getValue through the lazy
        // producers from the constructor.
        ResourceCallback resultData = ((ModifyProfileViewModel) divideViewModelLazy.getValue()).state;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ResourceObserver resourceObserver = new ResourceObserver(2, this);
        // Tied to the view lifecycle owner, so updates follow the same lifetime as the binding.
        resultData.observe(lifecycleOwner, new FunctionWrapper(resourceObserver, 1));
    }

    /** The name BiometricAuthCallback calls navigateToSuccess by. */
    public final void showSuccess() {
        navigateToSuccess();
    }
}
