/*
 * Shows the authenticator screen only while a session token exists. onCreate sets the layout,
 * watches profileData for an authentication failure, then asks ProfileViewModel to load the
 * profile with the stored token. A missing token, or a reported UNAUTHENTICATED or SESSION_EXPIRED
 * failure, leads to logout, which drops the token and restarts at the login screen.
 */
package com.dalbetro.smac_card.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.preference.PreferenceManager;

import app.auth2.AuthFailure;
import app.auth2.BaseActivity;
import app.auth2.ProfileViewModel;
import app.ui.callbacks.AuthenticatorAccessor;

import com.dalbetro.smac_card.R;

import kotlin.jvm.internal.Reflection;

/** The authenticator's one-time code, with its countdown. */
public final class AuthenticatorActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    public final ViewModelLazy viewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    public AuthenticatorActivity() {
        // Kind 1 supplies the view-model store and kind 0 the factory; the ProfileViewModel is
        // built on the first getValue().
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new AuthenticatorAccessor(this, 1),
                new AuthenticatorAccessor(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticator);
        ProfileViewModel profileViewModel = (ProfileViewModel) viewModel.getValue();
        profileViewModel.profileData.observe(this, failure -> {
            if (failure == AuthFailure.UNAUTHENTICATED || failure == AuthFailure.SESSION_EXPIRED) {
                logout();
            }
        });
        String token = PreferenceManager.getDefaultSharedPreferences(this).getString("tokenKey", null);
        // With no token stored, the profile is never requested and the user goes straight to
        // login.
        if (token != null) {
            profileViewModel.loadProfile(token);
        } else {
            logout();
        }
    }

    /** Removes the token (commit) and opens the login in an emptied task, without animation. */
    public final void logout() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.edit().remove("tokenKey").commit();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. Together they finish this activity
        // and the rest of its task, so Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
