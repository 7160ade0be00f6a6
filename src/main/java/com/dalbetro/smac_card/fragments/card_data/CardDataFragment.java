/*
 * Shows the card-data screen: onCreateView checks each required child of the layout and keeps the
 * three text input layouts, the card number label, the loader, its background and the buttons in a
 * CardDataBinding. onViewCreated colors the status bar, then either puts the stored token into the
 * CardDataViewModel and launches fetchCardData in its scope, or calls openSignIn() when no token
 * is stored. It observes cardResult on the activity-scoped ProfileViewModel from sharedModel() and
 * dataResult on the CardDataViewModel, then wires the back and continue buttons to
 * CardDataClickListener. setLoadingState and the listeners reach views only through binding, which
 * exists between onCreateView and onDestroyView.
 */
package com.dalbetro.smac_card.fragments.card_data;

import com.dalbetro.smac_card.R;
import androidx.lifecycle.ViewModelProvider;

import app.auth2.ProfileViewModel;

import app.card.FetchCardDataCoroutineKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelLazy;

import androidx.preference.PreferenceManager;

import views.WindowUtils;
import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import app.layouts.CardDataBinding;

import android.app.Activity;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.ui.callbacks.FunctionWrapper;

import app.card.CardDataClickListener;
import app.card.CardDataObserverLambda;
import app.card.CardDataViewModel;
import app.card.CardDataViewModelFactory;
import app.card.FetchCardDataCoroutineKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

public final class CardDataFragment extends BaseFragment
{
    /**
     * The producers differ only in their index: 0 the activity's store, 2 its default factory (1,
     * the creation extras, has no slot in Lifecycle 2.3's ViewModelLazy).
     */
    public final ViewModelLazy viewModel =
        new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(CardDataViewModel.class),
            new CardDataViewModelFactory(this, 0),
            new CardDataViewModelFactory(this, 2)
        );

    /**
     * Non-null only from a successful onCreateView until onDestroyView; checkNotNull on each read
     * throws NullPointerException outside that window.
     */
    public CardDataBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_card_data, container, false);

        // Tracks the id of the child view being looked up, for the error message
        int missingId = R.id.backButton;
        // Each lookup sets missingId before it runs, so a null result falls through to the throw
        // below naming that id; for example, if cvvLayout is absent the message names
        // R.id.cvvLayout and no later view is looked up.
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null)
        {
            missingId = R.id.cardNumberLayout;
            TextInputLayout numberInput = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.cardNumberLayout);
            if (numberInput != null)
            {
                missingId = R.id.cardNumberTitle;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.cardNumberTitle) != null)
                {
                    missingId = R.id.cardNumberLabel;
                    TextView numberLabel = (TextView) ViewBindings.findChildViewById(view, R.id.cardNumberLabel);
                    if (numberLabel != null)
                    {
                        missingId = R.id.cardExpiryLayout;
                        TextInputLayout dateInput = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.cardExpiryLayout);
                        if (dateInput != null)
                        {
                            missingId = R.id.screen_title;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.screen_title) != null)
                            {
                                missingId = R.id.cvvLayout;
                                TextInputLayout codeInput = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.cvvLayout);
                                if (codeInput != null)
                                {
                                    missingId = R.id.guideline;
                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline) != null)
                                    {
                                        missingId = R.id.header_logo;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.header_logo) != null)
                                        {
                                            missingId = R.id.loader;
                                            ImageView logo = (ImageView) ViewBindings.findChildViewById(view, R.id.loader);
                                            if (logo != null)
                                            {
                                                missingId = R.id.loaderBackground;
                                                ConstraintLayout loadingOverlay = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loaderBackground);
                                                if (loadingOverlay != null)
                                                {
                                                    missingId = R.id.continueButton;
                                                    Button continueButton = (Button) ViewBindings.findChildViewById(view, R.id.continueButton);
                                                    if (continueButton != null)
                                                    {
                                                        missingId = R.id.statusIcon;
                                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.statusIcon) != null)
                                                        {
                                                            missingId = R.id.topConstraintLayout;
                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.topConstraintLayout) != null)
                                                            {
                                                                ConstraintLayout root;
                                                                // The root must be a ConstraintLayout; the views
                                                                // found under cardNumberTitle, screen_title,
                                                                // guideline, header_logo, statusIcon and
                                                                // topConstraintLayout are only checked for presence
                                                                // and not stored.
                                                                binding = new CardDataBinding(root = (ConstraintLayout) view,
                                                                        backButton, numberInput, numberLabel, dateInput, codeInput, logo,
                                                                        loadingOverlay, continueButton);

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
        // Reached only when a lookup returned null; the exception ends view creation.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();

        // Releases the destroyed view hierarchy, since the fragment instance can outlive its view.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");

        // getActivity() is null when the fragment is detached; only the status-bar color is
        // skipped then.
        Activity activity = getActivity();

        if (activity != null)
        {
            Window window = activity.getWindow();

            if (window != null)
            {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());

        Intrinsics.checkNotNullExpressionValue(
            preferences,
            "getDefaultSharedPreferences(...)"
        );

        // A missing key yields null, which leads to openSignIn() instead of a fetch.
        String token = preferences.getString("tokenKey", null);

        // setValue takes effect synchronously, so the token is stored in the view model before the
        // fetch is launched.
        if (token != null)
        {
            ((CardDataViewModel) viewModel.getValue())
                .tokenStore
                .setValue(token);

            CardDataViewModel viewModel =
                (CardDataViewModel) this.viewModel.getValue();

            // The coroutine lives in the view model's scope, so it keeps running after this view
            // is destroyed and ends only when the view model is cleared or the fetch returns.
            BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FetchCardDataCoroutineKt.fetchCardData(viewModel, continuation)
            );
        }
        else
        {
            openSignIn();
        }

        // sharedModel() reads the activity's ViewModelStore, so this LiveData is the same instance
        // for the activity and for any fragment of it that asks for ProfileViewModel.
        LiveData cardResult = sharedModel().cardResult;

        // Both observers use getViewLifecycleOwner() as owner and are registered whether or not a token was found.
        cardResult.observe(
            getViewLifecycleOwner(),
            new FunctionWrapper(new CardDataObserverLambda(this, 0), 3)
        );

        ( (CardDataViewModel) viewModel.getValue() )
            .dataResult
            .observe(
                getViewLifecycleOwner(),
                new FunctionWrapper(new CardDataObserverLambda(this, 1), 3)
            );

        // Listeners are set after both observers are registered; checkNotNull throws
        // NullPointerException if onCreateView did not produce a binding.
        CardDataBinding currentBinding = binding;

        Intrinsics.checkNotNull(currentBinding);

        currentBinding.backButton
            .setOnClickListener(
                new CardDataClickListener(this, 0)
            );

        CardDataBinding buttonBinding = binding;

        Intrinsics.checkNotNull(buttonBinding);

        // The continue button gets its own listener instance, told apart from the back button's
        // only by the second constructor argument.
        buttonBinding.continueButton
            .setOnClickListener(
                new CardDataClickListener(this, 1)
            );
    }

    /**
     * Shows the overlay and starts the animated logo for true, hides the overlay for false;
     * callers must stay within the view's lifetime because binding is read each time.
     */
    public final void setLoadingState(boolean isLoading)
    {
        if (isLoading)
        {
            CardDataBinding currentBinding = binding;

            Intrinsics.checkNotNull(currentBinding);

            currentBinding.loadingOverlay
                .setVisibility(View.VISIBLE);

            // Glide.with(this) ties the request to the fragment's lifecycle; the animated logo is
            // loaded again into the loader image on every call with true.
            RequestBuilder loadRequest = Glide
                .with(this)
                .load(R.raw.logo_animated);

            CardDataBinding logoBinding = binding;

            Intrinsics.checkNotNull(logoBinding);

            loadRequest.into(logoBinding.logo);
        }
        else
        {
            CardDataBinding currentBinding = binding;

            Intrinsics.checkNotNull(currentBinding);

            // GONE also takes the overlay out of layout; the loader image keeps its last loaded
            // content.
            currentBinding.loadingOverlay
                .setVisibility(View.GONE);
        }
    }

    /** CardDataActivity's view model: the loaded profile, with the card number and expiry. */
    public final ProfileViewModel sharedModel()
    {
        // Each call builds a new ViewModelProvider, but get() returns the instance already held in
        // the activity's store and creates one only on the first request; requireActivity() throws
        // IllegalStateException when the fragment is not attached.
        return new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
    }
}
