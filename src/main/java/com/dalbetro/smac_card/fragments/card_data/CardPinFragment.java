package com.dalbetro.smac_card.fragments.card_data;

import app.ui.LiveDataObserverWrapper;
import app.ui.callbacks.ClickHandler;

import D.l_2;

import I2.q6_2;
import I2.u5_2;
import I2.u6_2;

import J2.k_2;

import app.observers.ObserverLambda;

import U0.x_2;

import app.binding.AuthenticatorBinding;

import app.base.BaseFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.Q_2;

import app.card.CardDataViewModel;
import app.card.CardPinViewModelFactory;
import app.card.FetchCardPinCoroutine;

import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;

import e7.i;
import e7.r_2;

import n7.A_2;
import n7.P_2;
import n7.c0_2;

/**
 * PIN fragment that reuses AuthenticatorBinding for its views and CardDataViewModel for its data.
 */
public final class CardPinFragment extends BaseFragment
{
    public CardPinFragment()
    {
        // The three factories differ only in their index, passed in order 0, 1, 2. Keep each index
        // in its position.
        viewModel = u5_2.a(
            this,
            r_2.a(CardDataViewModel.class),
            new CardPinViewModelFactory(this, 0),
            new CardPinViewModelFactory(this, 1),
            new CardPinViewModelFactory(this, 2)
        );
    }

    public final l_2 viewModel;
    public A_2 job;
    /**
     * Sharing AuthenticatorBinding means this layout must supply the same five kept views as the
     * authenticator layout.
     */
    public AuthenticatorBinding binding;

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        i.f(inflater, "inflater");

        View view = inflater.inflate(2131558474, container, false);

        // Tracks the id of the child view being looked up, for the error message
        int missingId = 2131362009;
        // Each lookup first stores its id in missingId, so the exception names the first view that
        // came back null.
        ImageButton backButton = (ImageButton) k_2.a(view, 2131362009);
        if (backButton != null)
        {
            missingId = 2131362123;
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
                                    // The card and label ids differ from the authenticator layout
                                    // (2131362608 to 2131362610); the other ids match it.
                                    missingId = 2131362608;
                                    if ((CardView) k_2.a(view, 2131362608) != null)
                                    {
                                        missingId = 2131362609;
                                        TextView labelText = (TextView) k_2.a(view, 2131362609);
                                        if (labelText != null)
                                        {
                                            missingId = 2131362610;
                                            if ((TextView) k_2.a(view, 2131362610) != null)
                                            {
                                                missingId = 2131362820;
                                                TextView valueText = (TextView) k_2.a(view, 2131362820);
                                                if (valueText != null)
                                                {
                                                    missingId = 2131362832;
                                                    if ((ConstraintLayout) k_2.a(view, 2131362832) != null)
                                                    {
                                                        ConstraintLayout root;
                                                        // Only the back button, logo, overlay, label and
                                                        // value text are kept.
                                                        binding = new AuthenticatorBinding(root = (ConstraintLayout) view, backButton, logo,
                                                                loadingOverlay, labelText, valueText);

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
        // Reached only when a lookup returned null; missingId then holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void D()
    {
        B0 = true;

        // Here the job step runs before binding is cleared. Neither step reads what the other
        // changes.
        c0_2 currentJob = job;

        if (currentJob != null)
        {
            currentJob.d(null);
        }

        // binding is null from here on. setLoadingState must not run after this.
        binding = null;
    }

    @Override
    public final void I()
    {
        B0 = true;

        // The steps below run only when a job exists and its E() result is not a P_2.
        c0_2 currentJob = job;

        if (currentJob != null)
        {
            if (!(currentJob.E() instanceof P_2))
            {
                x_2 currentBackStackEntry = q6_2
                    .a(this)
                    .b
                    .f();

                boolean isOnTargetDestination;

                // A null entry counts as not matching, so nothing more happens.
                if (currentBackStackEntry != null)
                {
                    int targetDestinationId = 2131362044;

                    // Matches only when the entry's Y.b equals 2131362044.
                    isOnTargetDestination = (
                        currentBackStackEntry
                            .Y
                            .b
                            == targetDestinationId
                    );
                }
                else
                {
                    isOnTargetDestination = false;
                }

                if (isOnTargetDestination)
                {
                    q6_2
                        .a(this)
                        .d();
                }
            }
        }
    }

    @Override
    public final void M(View view, Bundle savedInstanceState)
    {
        i.f(view, "view");

        SharedPreferences preferences = u6_2.a(R());

        i.e(
            preferences,
            "getDefaultSharedPreferences(...)"
        );

        // A missing "tokenKey" entry yields null, which leads to openSignIn instead of a fetch.
        String token = preferences.getString("tokenKey", null);

        if (token != null)
        {
            ((CardDataViewModel) viewModel.getValue()).tokenStore.j(token);

            // This local shadows the field; the token is stored before the coroutine is built.
            CardDataViewModel viewModel =
                (CardDataViewModel) this.viewModel.getValue();

            n7.x_2.i(
                Q_2.g(viewModel),
                null,
                new FetchCardPinCoroutine(viewModel, null),
                3
            );
        }
        else
        {
            openSignIn();
        }

        ((CardDataViewModel) viewModel.getValue())
            .pinResult
            .e(
                r(),
                new LiveDataObserverWrapper(new ObserverLambda(14, this), 14)
            );

        // The pinResult observer above is registered whether or not a token was found. binding
        // must be non-null here, as B sets it.
        AuthenticatorBinding currentBinding = binding;

        i.c(currentBinding);

        currentBinding.backButton
            .setOnClickListener(
                new ClickHandler(7, this)
            );
    }

    /**
     * true shows the overlay (View.VISIBLE, 0) and loads 2131951621 into the logo. false hides the
     * overlay (View.GONE, 8). Both paths need binding to be non-null.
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
