/*
 * Shows the card PIN screen, holding its back button, loader, overlay and two text views in an
 * AuthenticatorBinding. onViewCreated puts the stored token into the CardDataViewModel and keeps
 * the Job of the fetchCardPin coroutine, or calls openSignIn() when no token is stored. It then
 * observes pinResult with the view lifecycle and wires the back button. The job field links the
 * lifecycle methods: onDestroyView cancels it, and onResume pops this destination off the
 * navigation back stack once the job has completed.
 */
package com.dalbetro.smac_card.fragments.card_data;

import com.dalbetro.smac_card.R;
import kotlinx.coroutines.BuildersKt;

import java.util.concurrent.CancellationException;

import app.card.FetchCardPinCoroutineKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import app.ui.callbacks.FunctionWrapper;
import app.ui.callbacks.ClickHandler;

import androidx.lifecycle.ViewModelLazy;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import androidx.viewbinding.ViewBindings;

import observers.ObserverLambda;

import androidx.navigation.NavBackStackEntry;

import app.binding.AuthenticatorBinding;

import base.BaseFragment;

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
import androidx.lifecycle.ViewModelKt;

import app.card.CardDataViewModel;
import app.card.CardPinViewModelFactory;
import app.card.FetchCardPinCoroutineKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

public final class CardPinFragment extends BaseFragment
{
    public CardPinFragment()
    {
        // The producers differ only in their index: 0 the activity's store, 2 its default factory
        // (1, the creation extras, has no slot in Lifecycle 2.3's ViewModelLazy).
        viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(CardDataViewModel.class),
            new CardPinViewModelFactory(this, 0),
            new CardPinViewModelFactory(this, 2)
        );
    }

    /**
     * Resolved on the first getValue(); every later call returns the cached CardDataViewModel.
     */
    public final ViewModelLazy viewModel;
    /**
     * Set in onViewCreated when a token exists; read by onResume and onDestroyView.
     */
    public Job job;
    /**
     * Non-null only from a successful onCreateView until onDestroyView; each read goes through
     * checkNotNull, which throws NullPointerException outside that window.
     */
    public AuthenticatorBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_card_pin, container, false);

        // Tracks the id of the child view being looked up, for the error message
        int missingId = R.id.backButton;
        // Each lookup sets missingId before it runs, so a null result falls through to the throw
        // below naming that id; for example, if pinLabel is absent the message names
        // R.id.pinLabel.
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null)
        {
            missingId = R.id.screen_title;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.screen_title) != null)
            {
                missingId = R.id.guideline2;
                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline2) != null)
                {
                    missingId = R.id.header_logo;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.header_logo) != null)
                    {
                        missingId = R.id.headerImage2;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.headerImage2) != null)
                        {
                            missingId = R.id.loader;
                            ImageView logo = (ImageView) ViewBindings.findChildViewById(view, R.id.loader);
                            if (logo != null)
                            {
                                missingId = R.id.loaderBackground;
                                ConstraintLayout loadingOverlay = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loaderBackground);
                                if (loadingOverlay != null)
                                {
                                    missingId = R.id.pinCard;
                                    if ((CardView) ViewBindings.findChildViewById(view, R.id.pinCard) != null)
                                    {
                                        missingId = R.id.pinText;
                                        TextView labelText = (TextView) ViewBindings.findChildViewById(view, R.id.pinText);
                                        if (labelText != null)
                                        {
                                            missingId = R.id.pinLabel;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.pinLabel) != null)
                                            {
                                                missingId = R.id.countdownText;
                                                TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.countdownText);
                                                if (valueText != null)
                                                {
                                                    missingId = R.id.topConstraintLayout;
                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.topConstraintLayout) != null)
                                                    {
                                                        ConstraintLayout root;
                                                        // The root must be a ConstraintLayout; pinText and
                                                        // countdownText are kept as labelText and valueText,
                                                        // and the views found under screen_title,
                                                        // guideline2, header_logo, headerImage2, pinCard and
                                                        // topConstraintLayout are only checked for presence.
                                                        binding = new AuthenticatorBinding(root = (ConstraintLayout) view, backButton, logo,
                                                                loadingOverlay, labelText, valueText);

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
        // Reached only when a lookup returned null; the exception ends view creation.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();

        // The fetch runs in the view model's scope, which outlives the view, so it is stopped
        // explicitly here; a null job means nothing to cancel.
        Job currentJob = job;

        if (currentJob != null)
        {
            currentJob.cancel((CancellationException) null);
        }

        // Releases the destroyed view hierarchy, since the fragment instance can outlive its view.
        binding = null;
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // The steps below run only when a job exists and has completed.
        Job currentJob = job;

        if (currentJob != null)
        {
            // isCompleted is true after normal completion, failure or cancellation alike; while
            // the job is still active nothing happens.
            if (currentJob.isCompleted())
            {
                // getCurrentBackStackEntry() returns null when the back stack is empty, which the
                // else branch treats as not on this destination.
                NavBackStackEntry currentBackStackEntry = NavHostFragment.findNavController(this)
                    .getCurrentBackStackEntry();

                boolean isOnTargetDestination;

                if (currentBackStackEntry != null)
                {
                    int targetDestinationId = R.id.card_pin;

                    // Matches only when the entry's destination id equals 2131362044.
                    isOnTargetDestination = (
                        currentBackStackEntry
                            .getDestination().getId()
                            == targetDestinationId
                    );
                }
                else
                {
                    isOnTargetDestination = false;
                }

                // The destination check keeps the pop from removing some other screen if
                // navigation has already moved past card_pin.
                if (isOnTargetDestination)
                {
                    // Pops the card_pin entry, returning to the previous entry on the back stack.
                    NavHostFragment.findNavController(this)
                        .popBackStack();
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());

        Intrinsics.checkNotNullExpressionValue(
            preferences,
            "getDefaultSharedPreferences(...)"
        );

        // A missing key yields null, which leads to openSignIn() instead of a fetch.
        String token = preferences.getString("tokenKey", null);

        // setValue takes effect synchronously, so the token is in tokenStore before the fetch is
        // launched.
        if (token != null)
        {
            ((CardDataViewModel) viewModel.getValue()).tokenStore.setValue(token);

            CardDataViewModel viewModel =
                (CardDataViewModel) this.viewModel.getValue();

            // Keeping the returned Job lets onDestroyView cancel the fetch and onResume test
            // whether it has finished.
            job = BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FetchCardPinCoroutineKt.fetchCardPin(viewModel, continuation)
            );
        }
        else
        {
            openSignIn();
        }

        ((CardDataViewModel) viewModel.getValue())
            .pinResult
            .observe(
                getViewLifecycleOwner(),
                new FunctionWrapper(new ObserverLambda(14, this), 14)
            );

        // The back-button listener is set after the pinResult observer; checkNotNull throws
        // NullPointerException if onCreateView did not set the binding.
        AuthenticatorBinding currentBinding = binding;

        Intrinsics.checkNotNull(currentBinding);

        currentBinding.backButton
            .setOnClickListener(
                new ClickHandler(7, this)
            );
    }

    /**
     * Shows the overlay and loads the animated logo through Glide, tied to the fragment's
     * lifecycle, for true; for false it sets the overlay to GONE, taking it out of layout and
     * leaving the loader image's content as it was.
     */
    public final void setLoadingState(boolean isLoading)
    {
        if (isLoading)
        {
            AuthenticatorBinding currentBinding = binding;

            Intrinsics.checkNotNull(currentBinding);

            currentBinding.loadingOverlay.setVisibility(View.VISIBLE);

            RequestBuilder loadRequest = Glide
                .with(this)
                .load(R.raw.logo_animated);

            AuthenticatorBinding logoBinding = binding;

            Intrinsics.checkNotNull(logoBinding);

            loadRequest.into(logoBinding.logo);
        }
        else
        {
            AuthenticatorBinding currentBinding = binding;

            Intrinsics.checkNotNull(currentBinding);

            currentBinding.loadingOverlay.setVisibility(View.GONE);
        }
    }
}
