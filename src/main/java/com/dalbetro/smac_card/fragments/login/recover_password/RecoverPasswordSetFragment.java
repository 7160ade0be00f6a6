/*
 * Shows the screen for setting a new password after recovery. onCreateView inflates and checks the
 * layout, onViewCreated observes results from two view models and sets the submit click handler,
 * and showProgress and showError give visual feedback. The recovery result comes from
 * recoverSetResult on a RecoverPasswordViewModel, and the set-password result from
 * setPasswordResult on a SetPasswordViewModel, each handled by its own ObserverCallback.
 * Everything that touches the binding must run between onCreateView and onDestroyView.
 */
package com.dalbetro.smac_card.fragments.login.recover_password;

import androidx.lifecycle.ViewModelLazy;

import forms.RecoverPasswordSetBinding;

import androidx.navigation.fragment.NavHostFragment;

import androidx.viewbinding.ViewBindings;

import views.WindowUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import androidx.navigation.NavBackStackEntry;

import app.ui.SingleEventMediatorLiveData;
import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.FunctionWrapper;
import app.navigation.ObserverCallback;
import app.navigation.RecoverPasswordSetToGenericDialogAction;
import app.navigation.RecoverPasswordViewModel;
import app.navigation.RecoverPasswordSetOwnerProvider;

import k6.SetPasswordViewModel;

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
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RecoverPasswordSetFragment extends Fragment {

    public RecoverPasswordSetBinding binding;
    /**
     * Both view models are created lazily on their first getValue call; each pair of
     * RecoverPasswordSetOwnerProvider objects supplies the store and the factory for one of them.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RecoverPasswordViewModel.class), new RecoverPasswordSetOwnerProvider(this, 0), new RecoverPasswordSetOwnerProvider(this, 2));
    public final ViewModelLazy setViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SetPasswordViewModel.class), new RecoverPasswordSetOwnerProvider(this, 3), new RecoverPasswordSetOwnerProvider(this, 5));

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        View inflate = layoutInflater.inflate(R.layout.recover_password_set_fragment, viewGroup, false);

        // id follows the lookup under way so the failure message names the first missing view. If
        // holderLayout itself is absent, the message names it and no other view is searched.
        int id = R.id.holderLayout;

        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.holderLayout)) != null) {
            id = R.id.okButton;

            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.okButton);

            if (button != null) {
                id = R.id.passwordLayout;

                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.passwordLayout);

                if (textInputLayout != null) {
                    id = R.id.loadingLayout;

                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.loadingLayout);

                    if (imageView != null) {
                        id = R.id.loadingLayout2;

                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.loadingLayout2);

                        if (constraintLayout != null) {
                            id = R.id.loadingProgressBar;

                            // loadingProgressBar, text, textView and holderLayout must exist but
                            // are not passed to the binding.
                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.loadingProgressBar)) != null) {
                                id = R.id.text;

                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.text)) != null) {
                                    id = R.id.textLayout;

                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.textLayout);

                                    if (textInputLayout2 != null) {
                                        id = R.id.textView;

                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView)) != null) {
                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                            // Six values go to the binding constructor, root
                                            // first; showProgress later reads progressLayout and
                                            // logoView from the binding, and onViewCreated reads
                                            // submitButton.
                                            binding = new RecoverPasswordSetBinding(root, button, textInputLayout, imageView, constraintLayout, textInputLayout2);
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

        // Only reached when some lookup above returned null; the message holds that view's
        // resource name.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
        throw new NullPointerException(concat);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared because the view is gone while the fragment may live on; showProgress called
        // afterwards would throw in checkNotNull.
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

        // Both observers are tied to the view lifecycle, so each view instance registers its own
        // pair and they stop with that view.
        SingleEventMediatorLiveData singleEventMediatorLiveData = ((RecoverPasswordViewModel) viewModel.getValue()).recoverSetResult;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // ObserverCallback built with 0 handles the recovery result and the one built with 1
        // handles the set-password result; both are wrapped with the same second argument, 10.
        ObserverCallback observerCallback = new ObserverCallback(this, 0);
        singleEventMediatorLiveData.observe(viewLifecycleOwner, new FunctionWrapper(observerCallback, 10));

        SingleEventMediatorLiveData singleEventMediatorLiveData2 = ((SetPasswordViewModel) setViewModel.getValue()).setPasswordResult;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        singleEventMediatorLiveData2.observe(viewLifecycleOwner2, new FunctionWrapper(new ObserverCallback(this, 1), 10));

        RecoverPasswordSetBinding divideViewModelLazy = binding;
        Intrinsics.checkNotNull(divideViewModelLazy);
        divideViewModelLazy.submitButton.setOnClickListener(new ClickHandler(19, this));
    }

    public final void showProgress(boolean z) {
        RecoverPasswordSetBinding divideViewModelLazy;
        RecoverPasswordSetBinding divideViewModelLazy2;
        RecoverPasswordSetBinding divideViewModelLazy3;

        // True makes the overlay visible and starts the progress drawable in logoView through
        // Glide; false hides the overlay with GONE without clearing the image.
        if (z) {
            divideViewModelLazy2 = binding;
            Intrinsics.checkNotNull(divideViewModelLazy2);
            divideViewModelLazy2.progressLayout.setVisibility(View.VISIBLE);
            RequestBuilder load = Glide.with(this).load(R.drawable.progress);
            divideViewModelLazy3 = binding;
            Intrinsics.checkNotNull(divideViewModelLazy3);
            load.into(divideViewModelLazy3.logoView);
        } else {
            divideViewModelLazy = binding;
            Intrinsics.checkNotNull(divideViewModelLazy);
            divideViewModelLazy.progressLayout.setVisibility(View.GONE);
        }
    }

    public final void showError(String str) {
        // Falls back to the something_went_wrong string when no message is given, so the dialog
        // never shows empty text.
        if (str == null) {
            str = getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        }
        GenericDialogConfig genericDialogConfig = new GenericDialogConfig(str, null, null, null);
        RecoverPasswordSetToGenericDialogAction action = new RecoverPasswordSetToGenericDialogAction(genericDialogConfig);
        // navigate resolves the action from the current destination and throws
        // IllegalArgumentException when that destination does not define it, for example when an
        // earlier error dialog is already showing; the check below avoids that.
        NavBackStackEntry value = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        // Navigate only while this screen is still the current destination
        if (value != null && value.getDestination().getId() == R.id.recoverPasswordSetFragment) {
            NavHostFragment.findNavController(this).navigate(action);
        }
    }
}
