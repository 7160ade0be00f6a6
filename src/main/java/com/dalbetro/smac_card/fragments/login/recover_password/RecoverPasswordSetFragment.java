package com.dalbetro.smac_card.fragments.login.recover_password;

import shared.DivideViewModelLazy;

import I2.u5_2;

import nav.NavigationHelper;

import J2.k_2;

import util.WindowUtils;

import base.BaseFragment;
import base.HostActivity;

import U0.x_2;

import app.ui.ResourceCallback;
import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.FunctionWrapper;
import app.navigation.ObserverCallback;
import app.navigation.RecoverPasswordSetToGenericDialogAction;
import navigation.RecoverPasswordViewModel;
import app.navigation.ViewModelOwnerProvider2;

import password.SetPasswordViewModel;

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

import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

import e7.i;
import e7.r_2;

/**
 * Second step of password recovery. It observes both RecoverPasswordViewModel.recoverSetResult and
 * SetPasswordViewModel.setPasswordResult, each with its own ObserverCallback index.
 */
public final class RecoverPasswordSetFragment extends BaseFragment {

    /**
     * Holds the views built in onCreateView, despite its type name. It is null after onDestroyView
     * until the view is created again.
     */
    public DivideViewModelLazy binding;
    public final DivideViewModelLazy viewModel = u5_2.a(this, r_2.a(RecoverPasswordViewModel.class), new ViewModelOwnerProvider2(this, 0), new ViewModelOwnerProvider2(this, 1), new ViewModelOwnerProvider2(this, 2));
    public final DivideViewModelLazy setViewModel = u5_2.a(this, r_2.a(SetPasswordViewModel.class), new ViewModelOwnerProvider2(this, 3), new ViewModelOwnerProvider2(this, 4), new ViewModelOwnerProvider2(this, 5));

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        i.f(layoutInflater, "inflater");

        View inflate = layoutInflater.inflate(R.layout.recover_password_set_fragment, viewGroup, false);

        // id always names the view checked next, so the exception at the end names the first
        // missing view. holderLayout, loadingProgressBar, text and textView are checked for
        // presence only.
        int id = R.id.holderLayout;

        if (((ImageView) k_2.a(inflate, R.id.holderLayout)) != null) {
            id = R.id.okButton;

            Button button = (Button) k_2.a(inflate, R.id.okButton);

            if (button != null) {
                id = R.id.passwordLayout;

                TextInputLayout textInputLayout = (TextInputLayout) k_2.a(inflate, R.id.passwordLayout);

                if (textInputLayout != null) {
                    id = R.id.loadingLayout;

                    ImageView imageView = (ImageView) k_2.a(inflate, R.id.loadingLayout);

                    if (imageView != null) {
                        id = R.id.loadingLayout2;

                        ConstraintLayout constraintLayout = (ConstraintLayout) k_2.a(inflate, R.id.loadingLayout2);

                        if (constraintLayout != null) {
                            id = R.id.loadingProgressBar;

                            if (((ImageView) k_2.a(inflate, R.id.loadingProgressBar)) != null) {
                                id = R.id.text;

                                if (((TextView) k_2.a(inflate, R.id.text)) != null) {
                                    id = R.id.textLayout;

                                    TextInputLayout textInputLayout2 = (TextInputLayout) k_2.a(inflate, R.id.textLayout);

                                    if (textInputLayout2 != null) {
                                        id = R.id.textView;

                                        if (((TextView) k_2.a(inflate, R.id.textView)) != null) {
                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                            // The okButton view is later read as submitButton,
                                            // loadingLayout2 as progressLayout and loadingLayout
                                            // as logoView.
                                            binding = new DivideViewModelLazy(root, button, textInputLayout, imageView, constraintLayout, textInputLayout2, 20);
                                            i.e(root, "getRoot(...)");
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

        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
        throw new NullPointerException(concat);
    }

    @Override
    public final void onDestroyView() {
        called = true;
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        i.f(view, "view");

        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary, window);
            }
        }

        // Both results are observed with the view lifecycle owner, so callbacks end with the view,
        // just as binding is cleared in onDestroyView.
        ResourceCallback resourceCallback = ((RecoverPasswordViewModel) viewModel.getValue()).recoverSetResult;
        HostActivity viewLifecycleOwner = getViewLifecycleOwner();
        ObserverCallback observerCallback = new ObserverCallback(this, 0);
        resourceCallback.observe(viewLifecycleOwner, new FunctionWrapper(observerCallback, 10));

        ResourceCallback resourceCallback2 = ((SetPasswordViewModel) setViewModel.getValue()).setPasswordResult;
        HostActivity viewLifecycleOwner2 = getViewLifecycleOwner();
        resourceCallback2.observe(viewLifecycleOwner2, new FunctionWrapper(new ObserverCallback(this, 1), 10));

        // binding is non-null here because onCreateView has already run.
        DivideViewModelLazy divideViewModelLazy = binding;
        i.c(divideViewModelLazy);
        ((Button) divideViewModelLazy.submitButton).setOnClickListener(new ClickHandler(19, this));
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. Hiding leaves the progress drawable loaded into
     * logoView.
     */
    public final void showProgress(boolean z) {
        DivideViewModelLazy divideViewModelLazy;
        DivideViewModelLazy divideViewModelLazy2;
        DivideViewModelLazy divideViewModelLazy3;

        if (z) {
            divideViewModelLazy2 = binding;
            i.c(divideViewModelLazy2);
            ((ConstraintLayout) divideViewModelLazy2.progressLayout).setVisibility(0);
            j_2 load = b_2.e(this).n(R.drawable.progress);
            divideViewModelLazy3 = binding;
            i.c(divideViewModelLazy3);
            load.A((ImageView) divideViewModelLazy3.logoView);
        } else {
            divideViewModelLazy = binding;
            i.c(divideViewModelLazy);
            ((ConstraintLayout) divideViewModelLazy.progressLayout).setVisibility(8);
        }
    }

    /**
     * A null message falls back to something_went_wrong. The dialog config carries only the
     * message.
     */
    public final void showError(String str) {
        if (str == null) {
            str = getString(R.string.something_went_wrong);
            i.e(str, "getString(...)");
        }
        GenericDialogConfig genericDialogConfig = new GenericDialogConfig(str, null, null, null);
        RecoverPasswordSetToGenericDialogAction action = new RecoverPasswordSetToGenericDialogAction(genericDialogConfig);
        x_2 value = NavigationHelper.findNavController(this).b.f();
        // Navigate only while this screen is still the current destination
        if (value != null && value.Y.b == R.id.recoverPasswordSetFragment) {
            NavigationHelper.findNavController(this).c(action);
        }
    }
}
