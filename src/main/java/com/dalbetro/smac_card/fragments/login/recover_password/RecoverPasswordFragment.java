/*
 * Drives a password-recovery screen. onCreateView inflates the layout, fails fast if any required
 * view is absent and stores the needed ones in a binding. onViewCreated fills the code dropdown,
 * sets two button listeners and observes the view model's recoverResult. showProgress toggles a
 * loading overlay, and showError opens a generic dialog with a message. The binding exists only
 * between onCreateView and onDestroyView, so every helper that reads it must be called while the
 * view is alive.
 */
package com.dalbetro.smac_card.fragments.login.recover_password;

import androidx.lifecycle.ViewModelLazy;

import androidx.navigation.fragment.NavHostFragment;

import androidx.viewbinding.ViewBindings;

import views.WindowUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import androidx.navigation.NavBackStackEntry;

import forms.RecoverPasswordBinding;

import app.auth2.AppUtilsKt;
import app.ui.callbacks.FunctionWrapper;
import app.ui.SingleEventMediatorLiveData;
import app.navigation.ButtonClickListener;
import app.navigation.RecoverPasswordToGenericDialogAction;
import app.navigation.RecoverPasswordViewModel;
import app.navigation.ViewModelOwnerProvider;

import observers.ObserverLambda;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RecoverPasswordFragment extends Fragment {

    /**
     * Non-null only while the view exists; onDestroyView clears it, and each reader guards with
     * checkNotNull, which throws if it is null.
     */
    public RecoverPasswordBinding binding;
    /**
     * Built in onViewCreated and handed to codeInput; a fresh one is made each time the view is
     * recreated.
     */
    public ArrayAdapter adapter;
    /**
     * Resolved on the first getValue call in onViewCreated, not at construction; the two provider
     * objects supply the store and the factory that ViewModelLazy uses to obtain the view model.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RecoverPasswordViewModel.class), new ViewModelOwnerProvider(this, 0), new ViewModelOwnerProvider(this, 2));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View inflate = inflater.inflate(R.layout.recover_password, viewGroup, false);

        // Tracks the lookup in progress so the exception at the end names the first missing view.
        // For example, if every view up to codeInput is present but codeLayout is absent, id is
        // R.id.codeLayout.
        int id = R.id.submitButton;

        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.submitButton);

        if (materialButton != null) {
            id = R.id.card;

            // card, card2, holderLayout, loadingProgressBar and textView are required but only
            // tested for presence; none of them is stored.
            if (((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.card)) != null) {
                id = R.id.card2;

                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.card2)) != null) {
                    id = R.id.holderLayout;

                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.holderLayout)) != null) {
                        id = R.id.emailLayout;

                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.emailLayout);

                        if (textInputLayout != null) {
                            id = R.id.passwordInputLayout;

                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.passwordInputLayout);

                            if (textInputLayout2 != null) {
                                id = R.id.loadingLayout;

                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.loadingLayout);

                                if (imageView != null) {
                                    id = R.id.loadingLayout2;

                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.loadingLayout2);

                                    if (constraintLayout != null) {
                                        id = R.id.loadingProgressBar;

                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.loadingProgressBar)) != null) {
                                            id = R.id.codeInput;

                                            MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.codeInput);

                                            if (materialAutoCompleteTextView != null) {
                                                id = R.id.codeLayout;

                                                TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.codeLayout);

                                                if (textInputLayout3 != null) {
                                                    id = R.id.newPasswordLayout;

                                                    TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.newPasswordLayout);

                                                    if (textInputLayout4 != null) {
                                                        id = R.id.sendAgainButton;

                                                        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.sendAgainButton);

                                                        if (button != null) {
                                                            id = R.id.textView;

                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView)) != null) {
                                                                id = R.id.confirmLayout;

                                                                TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.confirmLayout);

                                                                if (textInputLayout5 != null) {
                                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                                    // The binding is filled field by field, and ids and
                                                                    // field names differ. loadingLayout becomes
                                                                    // logoView, loadingLayout2 becomes progressLayout
                                                                    // and sendAgainButton becomes cancelButton, which is
                                                                    // what showProgress and the listeners below read.
                                                                    RecoverPasswordBinding recoverPasswordBinding = new RecoverPasswordBinding();
                                                                    recoverPasswordBinding.submitButton = materialButton;
                                                                    recoverPasswordBinding.emailLayout = textInputLayout;
                                                                    recoverPasswordBinding.passwordLayout = textInputLayout2;
                                                                    recoverPasswordBinding.logoView = imageView;
                                                                    recoverPasswordBinding.progressLayout = constraintLayout;
                                                                    recoverPasswordBinding.codeInput = materialAutoCompleteTextView;
                                                                    recoverPasswordBinding.codeLayout = textInputLayout3;
                                                                    recoverPasswordBinding.newPasswordLayout = textInputLayout4;
                                                                    recoverPasswordBinding.cancelButton = button;
                                                                    recoverPasswordBinding.confirmLayout = textInputLayout5;
                                                                    binding = recoverPasswordBinding;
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
                }
            }
        }

        // Reached when any lookup above returned null; the message carries the full resource name
        // of that id.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
        throw new NullPointerException(concat);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped along with the view; a
        // later showProgress call would then throw in checkNotNull rather than touch stale views.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();

        if (activity != null) {

            Window window = activity.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary, window);
            }
        }

        // Dropdown entries for codeInput come from AppUtilsKt.APP_MONTHS, each shown with the
        // list_item layout.
        adapter = new ArrayAdapter<>(requireContext(), R.layout.list_item, AppUtilsKt.APP_MONTHS);

        RecoverPasswordBinding recoverPasswordBinding = binding;
        Intrinsics.checkNotNull(recoverPasswordBinding);
        recoverPasswordBinding.codeInput.setAdapter(adapter);

        RecoverPasswordBinding recoverPasswordBinding2 = binding;
        Intrinsics.checkNotNull(recoverPasswordBinding2);
        // Both buttons get a ButtonClickListener built with this fragment; they differ only in the
        // integer passed with it, 0 here and 1 for the submit button.
        recoverPasswordBinding2.cancelButton.setOnClickListener(new ButtonClickListener(this, 0));

        RecoverPasswordBinding recoverPasswordBinding3 = binding;
        Intrinsics.checkNotNull(recoverPasswordBinding3);
        recoverPasswordBinding3.submitButton.setOnClickListener(new ButtonClickListener(this, 1));

        SingleEventMediatorLiveData singleEventMediatorLiveData = ((RecoverPasswordViewModel) viewModel.getValue()).recoverResult;
        // Observing with the view lifecycle owner rather than the fragment ties the observer to
        // this view instance, so delivery stops once the view is destroyed and a recreated view
        // registers anew.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        singleEventMediatorLiveData.observe(viewLifecycleOwner, new FunctionWrapper(new ObserverLambda(22, this), 22));
    }

    public final void showProgress(boolean z) {
        RecoverPasswordBinding recoverPasswordBinding;
        RecoverPasswordBinding recoverPasswordBinding2;
        RecoverPasswordBinding recoverPasswordBinding3;
        // True shows the overlay and loads the progress drawable into logoView. False hides the
        // overlay with GONE so it takes no layout space, leaving the loaded image in place.
        if (z) {
            recoverPasswordBinding2 = this.binding;
            Intrinsics.checkNotNull(recoverPasswordBinding2);
            recoverPasswordBinding2.progressLayout.setVisibility(View.VISIBLE);
            // Glide.with(this) ties the request to this fragment's lifecycle, so it is paused or
            // cleared along with the fragment.
            RequestBuilder load = Glide.with(this).load(R.drawable.progress);
            recoverPasswordBinding3 = this.binding;
            Intrinsics.checkNotNull(recoverPasswordBinding3);
            load.into(recoverPasswordBinding3.logoView);
        } else {
            recoverPasswordBinding = this.binding;
            Intrinsics.checkNotNull(recoverPasswordBinding);
            recoverPasswordBinding.progressLayout.setVisibility(View.GONE);
        }
    }

    public final void showError(String str) {
        // A null message falls back to the something_went_wrong string, so the dialog always has
        // text.
        if (str == null) {
            str = getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        }
        // Only the message is set; the other three dialog settings are passed as null.
        GenericDialogConfig genericDialogConfig = new GenericDialogConfig(str, null, null, null);
        RecoverPasswordToGenericDialogAction action = new RecoverPasswordToGenericDialogAction(genericDialogConfig);
        // navigate(action) resolves the action against the current destination and throws
        // IllegalArgumentException if that destination does not define it. That happens, for
        // example, when a second error arrives while the dialog is already on top, and the check
        // below skips navigation in that case.
        NavBackStackEntry value = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        // Navigate only while this screen is still the current destination
        if (value != null && value.getDestination().getId() == R.id.recoverPasswordFragment) {
            NavHostFragment.findNavController(this).navigate(action);
        }
    }
}
