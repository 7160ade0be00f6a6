package com.dalbetro.smac_card.fragments.authenticator;

import D.l_2;

import I2.O5_2;
import I2.u5_2;
import I2.u6_2;

import J2.k_2;

import M0.Y_2;

import Q6.c_2;
import Q6.d_2;

import app.authenticator.AuthenticatorViewModel;
import app.authenticator.FetchAuthenticatorCoroutine;
import app.authenticator.ViewModelFactory;
import app.authenticator.ViewModelOwnerGetter;

import app.base.BaseFragment;

import app.binding.AuthenticatorBinding;

import app.lambdas.FunctionLambda;

import app.observers.ObserverLambda;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.D_2;
import androidx.lifecycle.Q_2;

import app.ui.LiveDataObserverWrapper;
import app.ui.callbacks.ClickHandler;

import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;

import e7.i;
import e7.r_2;

import n7.A_2;
import n7.c0_2;
import n7.x_2;

/**
 * Fragment that starts the authenticator fetch when a stored token exists, and calls openSignIn
 * otherwise.
 */
public final class AuthenticatorFragment extends BaseFragment
{
    public AuthenticatorFragment()
    {
        // The lambda built from this fragment is wrapped in a second lambda and passed to O5_2.a
        // with d_2.NONE. The one trailingLazy feeds both owner getters and the factory, so all
        // three share it.
        FunctionLambda ownerLambda = new FunctionLambda(1, this);

        FunctionLambda lambda = new FunctionLambda(2, ownerLambda);

        c_2 trailingLazy = O5_2.a(
            d_2.NONE,
            lambda
        );

        viewModel = u5_2.a(
            this,
            r_2.a(AuthenticatorViewModel.class),
            new ViewModelOwnerGetter(trailingLazy, 0),
            new ViewModelOwnerGetter(trailingLazy, 1),
            new ViewModelFactory(this, trailingLazy, 0)
        );
    }

    public final l_2 viewModel;
    public A_2 job;
    public AuthenticatorBinding binding;

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        i.f(inflater, "inflater");

        View view = inflater.inflate(2131558471, container, false);

        // Tracks the id of the child view being looked up, for the error message
        int missingId = 2131362009;
        // Each lookup first stores its id in missingId, so the exception names the first view that
        // came back null. For example, if the back button exists but 2131362123 does not, the
        // message names 2131362123.
        ImageButton backButton = (ImageButton) k_2.a(view, 2131362009);
        if (backButton != null)
        {
            missingId = 2131362123;
            // Several views are only checked for presence and not kept in the binding. Removing
            // any of them from the layout still fails inflation here.
            if ((TextView) k_2.a(view, 2131362123) != null)
            {
                missingId = 2131362301;
                if ((Guideline) k_2.a(view, 2131362301) != null)
                {
                    missingId = 2131362354;
                    if ((ImageView) k_2.a(view, 2131362354) != null)
                    {
                        missingId = 2131362355;
                        if ((ImageView) k_2.a(view, 2131362355) != null)
                        {
                            missingId = 2131362400;
                            ImageView logo = (ImageView) k_2.a(view, 2131362400);
                            if (logo != null)
                            {
                                missingId = 2131362401;
                                ConstraintLayout loadingOverlay = (ConstraintLayout) k_2.a(view, 2131362401);
                                if (loadingOverlay != null)
                                {
                                    missingId = 2131362567;
                                    if ((CardView) k_2.a(view, 2131362567) != null)
                                    {
                                        missingId = 2131362568;
                                        TextView labelText = (TextView) k_2.a(view, 2131362568);
                                        if (labelText != null)
                                        {
                                            missingId = 2131362570;
                                            if ((TextView) k_2.a(view, 2131362570) != null)
                                            {
                                                missingId = 2131362820;
                                                TextView valueText = (TextView) k_2.a(view, 2131362820);
                                                if (valueText != null)
                                                {
                                                    missingId = 2131362826;
                                                    if ((TextView) k_2.a(view, 2131362826) != null)
                                                    {
                                                        missingId = 2131362832;
                                                        if ((ConstraintLayout) k_2.a(view, 2131362832) != null)
                                                        {
                                                            ConstraintLayout root;
                                                            // Only the back button, logo, loading overlay, label
                                                            // and value text are kept, with the inflated view as
                                                            // root.
                                                            binding = new AuthenticatorBinding(root = (ConstraintLayout) view, backButton,
                                                                    logo, loadingOverlay, labelText, valueText);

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
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void D()
    {
        B0 = true;

        // binding is null from here on. setLoadingState and the other binding readers must not run
        // after this.
        binding = null;

        c0_2 currentJob = job;

        // job is acted on only when it is non-null.
        if (currentJob != null)
        {
            currentJob.d(null);
        }
    }

    @Override
    public final void M(View view, Bundle savedInstanceState)
    {
        i.f(view, "view");

        // When the activity or its window is null, only the window call is skipped and the rest of
        // setup still runs.
        Activity activity = k();

        if (activity != null)
        {
            Window window = activity.getWindow();

            if (window != null)
            {
                J2.f.u(view, 2131100424, window);
            }
        }

        // binding is non-null here because B assigns it before returning the view.
        AuthenticatorBinding currentBinding = binding;

        i.c(currentBinding);

        currentBinding.backButton
            .setOnClickListener(
                new ClickHandler(6, this)
            );

        SharedPreferences preferences = u6_2.a(R());

        i.e(
            preferences,
            "getDefaultSharedPreferences(...)"
        );

        // A missing "tokenKey" entry yields null, which leads to openSignIn instead of a fetch.
        String token = preferences.getString("tokenKey", null);

        if (token != null)
        {
            ((AuthenticatorViewModel) viewModel.getValue())
                .tokenStore
                .j(token);

            // This local shadows the field, so the field is reached through this.viewModel.
            AuthenticatorViewModel viewModel = (AuthenticatorViewModel) this.viewModel.getValue();

            // The token is handed to tokenStore before the fetch coroutine is built. Keep that
            // step first.
            x_2.i(
                Q_2.g(viewModel),
                null,
                new FetchAuthenticatorCoroutine(viewModel, null),
                3
            );
        }
        else
        {
            openSignIn();
        }

        // This observer is registered whether or not a token was found, with r() as owner.
        D_2 loginResult = ((AuthenticatorViewModel) viewModel.getValue())
            .loginResult;

        Y_2 lifecycleOwner = r();

        loginResult.e(
            lifecycleOwner,
            new LiveDataObserverWrapper(new ObserverLambda(13, this), 13)
        );
    }

    /**
     * true shows the overlay (View.VISIBLE, 0) and loads 2131951621 into the logo. false hides the
     * overlay (View.GONE, 8) and leaves the logo alone. Both paths need binding to be non-null.
     */
    public final void setLoadingState(boolean isLoading)
    {
        if (isLoading)
        {
            AuthenticatorBinding currentBinding = binding;

            i.c(currentBinding);

            currentBinding.loadingOverlay.setVisibility(0);

            j_2 loadRequest = b_2
                .e(this)
                .n(2131951621);

            AuthenticatorBinding logoBinding = binding;

            i.c(logoBinding);

            loadRequest.A(logoBinding.logo);
        }
        else
        {
            AuthenticatorBinding currentBinding = binding;

            i.c(currentBinding);

            currentBinding.loadingOverlay.setVisibility(8);
        }
    }
}
