/*
 * Hosts the exchange flow in a layout wrapped by NavHostActivityBinding and logs out when
 * profileData reports UNAUTHENTICATED or SESSION_EXPIRED. Unlike the card screens, it neither
 * reads the token nor calls loadProfile in onCreate. It only reacts to failures its view model
 * already holds or later receives.
 */
package com.dalbetro.smac_card.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.preference.PreferenceManager;

import app.auth2.AuthFailure;
import app.auth2.BaseActivity;
import app.auth2.ProfileViewModel;
import app.ui.callbacks.ExchangeProvider;
import app.ui.callbacks.InsetsAndCollectionFactory;

import com.dalbetro.smac_card.R;

import databinding.NavHostActivityBinding;

import kotlin.jvm.internal.Reflection;

/**
 * Hosts the exchange screens (request money, pay by QR, split a bill). Its ProfileViewModel is the
 * one the fragments reach through getMainViewModel(); an ended session logs out.
 */
public final class ExchangeActivity extends BaseActivity {
    public static final int NONE = 0;
    public NavHostActivityBinding binding;
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
            new ExchangeProvider(this, 1),
            new ExchangeProvider(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        // The view found by status_bar_view is used as both binding arguments, so
        // binding.container is this same layout.
        androidx.constraintlayout.widget.ConstraintLayout root = findViewById(R.id.status_bar_view);
        this.binding = new NavHostActivityBinding(root, root);
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, new InsetsAndCollectionFactory(2));
        ((ProfileViewModel) viewModel.getValue()).profileData.observe(this, failure -> {
            if (failure == AuthFailure.UNAUTHENTICATED || failure == AuthFailure.SESSION_EXPIRED) {
                logout();
            }
        });
    }

    /** Clears the stored token and restarts at login with no transition animation. */
    public final void logout() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Putting null for tokenKey is the same as removing the key; commit() stores the change
        // before the login activity starts.
        preferences.edit().putString("tokenKey", null).commit();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK together with NEW_TASK finishes this activity and the rest of its task, so
        // Back from the login does not return here.
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
