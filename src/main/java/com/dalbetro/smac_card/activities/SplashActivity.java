/*
 * Shows the splash screen and chooses the next step from the stored token. Once four required
 * views are found, it builds a SplashBinding, shows it and registers an insets listener. If
 * "tokenKey" holds a value, it schedules a SplashTimerTask 1500 ms later on a Timer; with no token
 * it starts LoginActivity at once. Either way it observes the SplashViewModel's profileResult and
 * loads three images with Glide. onDestroy cancels any pending timer.
 */
package com.dalbetro.smac_card.activities;

import com.dalbetro.smac_card.R;
import views.SplashBinding;

import androidx.lifecycle.ViewModelLazy;

import androidx.preference.PreferenceManager;

import androidx.viewbinding.ViewBindings;

import observers.ObserverLambda;

import app.auth2.BaseActivity;

import app.ui.callbacks.FunctionWrapper;
import app.ui.callbacks.InsetsAndCollectionFactory;
import app.ui.callbacks.SplashProvider;
import app.ui.callbacks.SplashTimerTask;
import app.ui.callbacks.SplashViewModel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Reflection;

import java.util.Timer;

public final class SplashActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    public SplashBinding binding;
    public final ViewModelLazy viewModel;
    /**
     * Set only when a token exists, so a non-null value means a task may still be waiting to run.
     */
    private Timer splashTimer;

    static {
        DEFAULT_INDEX = 0;
    }

    public SplashActivity() {
        SplashProvider factoryProducer = new SplashProvider(this, 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewModel.class),
                new SplashProvider(this, 1),
                factoryProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Required child views are looked up in turn; the id of the first missing one is reported
        int missingId = R.id.bottom_image;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, R.id.bottom_image);
        if (firstImage != null) {
            missingId = R.id.middle_image;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, R.id.middle_image);
            if (secondImage != null) {
                missingId = R.id.logo_image;
                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, R.id.logo_image);
                if (thirdImage != null) {
                    missingId = R.id.status_bar_view;
                    // The status_bar_view lookup is cast to ConstraintLayout, so a different view
                    // type with that id throws ClassCastException.
                    ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.status_bar_view);
                    if (innerLayout != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new SplashBinding(root, firstImage, secondImage, thirdImage, innerLayout, 12);
                        setContentView(root);
                        ConstraintLayout container = binding.container;
                        InsetsAndCollectionFactory insetsListener = new InsetsAndCollectionFactory(11);
                        ViewCompat.setOnApplyWindowInsetsListener(container, insetsListener);
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                        String token = preferences.getString("tokenKey", null);
                        if (token != null) {
                            // Timer runs the task on its own background thread after 1500 ms, not
                            // on the main thread. The task is given this activity and the token.
                            long delay = 1500L;
                            splashTimer = new Timer();
                            splashTimer.schedule(new SplashTimerTask(this, token), delay);
                        } else {
                            // Navigation starts inside onCreate, but the rest of onCreate still
                            // runs, so the observer and Glide loads below are set up anyway.
                            navigateToLogin();
                        }
                        LiveData messages = ((SplashViewModel) this.viewModel.getValue()).profileResult;
                        ObserverLambda observer = new ObserverLambda(10, this);
                        messages.observe(this, new FunctionWrapper(observer, 10));
                        // Glide.with(this) ties each request to this activity's lifecycle, so the
                        // loads are cleared when it is destroyed.
                        Glide.with(this).load(R.raw.splash_logo).into(binding.topImage);
                        Glide.with(this).load(R.drawable.mismacco_card).into(binding.middleImage);
                        Glide.with(this).load(R.drawable.splash_bottom).into(binding.bottomImage);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Unlike logout() elsewhere, this keeps the token and leaves the default transition in place.
     * NEW_TASK with CLEAR_TASK removes the splash from the back stack.
     */
    public final void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (splashTimer != null) {
            // cancel() discards tasks that have not yet run and ends the timer thread, so a
            // SplashTimerTask cannot fire after destruction. A task already running is not
            // interrupted.
            splashTimer.cancel();
            splashTimer = null;
        }
        super.onDestroy();
    }
}
