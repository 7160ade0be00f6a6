/*
 * Shows a screen whose view model is loaded with the stored token, and reacts to that view model's
 * loginResult. onCreateView inflates the layout, checks each required child and builds an
 * AuthenticatorBinding. onViewCreated colors the status bar and wires the back button, then either
 * puts the token into tokenStore and launches FetchAuthenticatorCoroutine in the view model's
 * scope, or calls openSignIn() when no token is stored. setLoadingState and every other binding
 * use work only between onCreateView and onDestroyView, while binding is non-null.
 */
package com.dalbetro.smac_card.fragments.authenticator;

import com.dalbetro.smac_card.R;
import views.WindowUtils;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelLazy;

import kotlin.LazyKt;
import androidx.preference.PreferenceManager;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.authenticator.AuthenticatorViewModel;
import app.authenticator.FetchAuthenticatorCoroutine;
import app.authenticator.ViewModelFactory;
import app.authenticator.ViewModelOwnerGetter;

import base.BaseFragment;

import app.binding.AuthenticatorBinding;

import lambdas.FunctionLambda;

import observers.ObserverLambda;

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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.ui.callbacks.FunctionWrapper;
import app.ui.callbacks.ClickHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

public final class AuthenticatorFragment extends BaseFragment
{
    public AuthenticatorFragment()
    {
        // The lambda built from this fragment is wrapped in a second lambda and passed to O5_2.a
        // with LazyThreadSafetyMode.NONE. The one trailingLazy feeds both owner getters and the factory, so all
        // three share it.
        FunctionLambda ownerLambda = new FunctionLambda(1, this);

        FunctionLambda lambda = new FunctionLambda(2, ownerLambda);

        // LazyThreadSafetyMode.NONE takes no lock; the value is computed once on first read and
        // must not be read from several threads at the same time.
        Lazy trailingLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            lambda
        );

        // ViewModelLazy caches the instance after its first successful getValue(), so the owner
        // lookup and the factory run only on that first call.
        viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(AuthenticatorViewModel.class),
            new ViewModelOwnerGetter(trailingLazy, 0),
            new ViewModelFactory(this, trailingLazy, 0)
        );
    }

    public final ViewModelLazy viewModel;
    public Job job;
    /**
     * Non-null only from a successful onCreateView until onDestroyView; each access goes through
     * checkNotNull, which throws NullPointerException outside that window.
     */
    public AuthenticatorBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_authenticator, container, false);

        // Tracks the id of the child view being looked up, for the error message
        int missingId = R.id.backButton;
        // Each lookup sets missingId before it runs, so when a view is absent the nested checks
        // fall through to the throw below with that id; for example, if otpLabel is missing,
        // missingId holds R.id.otpLabel and the message names it.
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
                                    missingId = R.id.otpCard;
                                    if ((CardView) ViewBindings.findChildViewById(view, R.id.otpCard) != null)
                                    {
                                        missingId = R.id.otpText;
                                        TextView labelText = (TextView) ViewBindings.findChildViewById(view, R.id.otpText);
                                        if (labelText != null)
                                        {
                                            missingId = R.id.otpLabel;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.otpLabel) != null)
                                            {
                                                missingId = R.id.countdownText;
                                                TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.countdownText);
                                                if (valueText != null)
                                                {
                                                    missingId = R.id.title;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null)
                                                    {
                                                        missingId = R.id.topConstraintLayout;
                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.topConstraintLayout) != null)
                                                        {
                                                            ConstraintLayout root;
                                                            // The root must be a ConstraintLayout; only the back
                                                            // button, the loader image, its background and the
                                                            // otpText and countdownText views are kept, under
                                                            // the names logo, loadingOverlay, labelText and
                                                            // valueText, while the other looked-up views are
                                                            // only checked for presence.
                                                            binding = new AuthenticatorBinding(root = (ConstraintLayout) view, backButton,
                                                                    logo, loadingOverlay, labelText, valueText);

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
        // Reached only when a lookup returned null; the exception ends view creation.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();

        // Dropping the binding lets go of the destroyed view hierarchy, since the fragment
        // instance can outlive its view.
        binding = null;

        Job currentJob = job;

        // A null job means nothing to cancel; a null cause makes the job cancel with a default
        // CancellationException.
        if (currentJob != null)
        {
            currentJob.cancel((CancellationException) null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");

        // getActivity() is null when the fragment is detached; the status-bar color is then
        // skipped and the rest of the setup still runs.
        Activity activity = getActivity();

        if (activity != null)
        {
            Window window = activity.getWindow();

            if (window != null)
            {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }

        AuthenticatorBinding currentBinding = binding;

        // Throws NullPointerException if onCreateView did not set the binding.
        Intrinsics.checkNotNull(currentBinding);

        currentBinding.backButton
            .setOnClickListener(
                new ClickHandler(6, this)
            );

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());

        Intrinsics.checkNotNullExpressionValue(
            preferences,
            "getDefaultSharedPreferences(...)"
        );

        // A missing key yields null, which leads to openSignIn() instead of a fetch.
        String token = preferences.getString("tokenKey", null);

        if (token != null)
        {
            ((AuthenticatorViewModel) viewModel.getValue())
                .tokenStore
                .setValue(token);

            // tokenStore is updated with setValue, which takes effect synchronously, so the token
            // is already stored when the coroutine below is launched.
            AuthenticatorViewModel viewModel = (AuthenticatorViewModel) this.viewModel.getValue();

            // The coroutine runs in the view model's scope, so it is cancelled when the view model
            // is cleared, not when this view is destroyed.
            BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new FetchAuthenticatorCoroutine(viewModel).invoke(continuation)
            );
        }
        else
        {
            openSignIn();
        }

        // This observer is registered whether or not a token was found, with getViewLifecycleOwner() as owner.
        LiveData loginResult = ((AuthenticatorViewModel) viewModel.getValue())
            .loginResult;

        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so a recreated view does not stack observers and none fires while binding is
        // null.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        loginResult.observe(
            lifecycleOwner,
            new FunctionWrapper(new ObserverLambda(13, this), 13)
        );
    }

    public final void setLoadingState(boolean isLoading)
    {
        if (isLoading)
        {
            AuthenticatorBinding currentBinding = binding;

            Intrinsics.checkNotNull(currentBinding);

            currentBinding.loadingOverlay.setVisibility(View.VISIBLE);

            // Glide.with(this) ties the request to the fragment's lifecycle; the animated logo is
            // loaded into the loader image again on every call with true.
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

            // GONE also takes the overlay out of layout; the loader image keeps whatever Glide
            // last loaded into it.
            currentBinding.loadingOverlay.setVisibility(View.GONE);
        }
    }
}
