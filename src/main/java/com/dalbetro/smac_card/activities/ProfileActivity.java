/*
 * Loads and shows the signed-in profile. After the nav_host_fragment check it observes profileData
 * and reads "tokenKey" from default preferences. With a token it asks the ProfileViewModel to load
 * that profile; with none it calls logout(). It then observes messages. Both observers are
 * ProfileStatusHandler instances, built with 0 and 1, and are tied to this activity's lifecycle.
 */
package com.dalbetro.smac_card.activities;

import com.dalbetro.smac_card.R;
import androidx.lifecycle.ViewModelLazy;

import androidx.preference.PreferenceManager;

import androidx.viewbinding.ViewBindings;

import app.auth2.BaseActivity;
import app.auth2.ProfileViewModel;

import app.ui.callbacks.FunctionWrapper;
import app.ui.callbacks.ProfileProvider;
import app.ui.callbacks.ProfileStatusHandler;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Reflection;

public final class ProfileActivity extends BaseActivity {
    public static final int STABLE;
    /**
     * Created on the first getValue() in onCreate and cached for the later calls. The
     * ProfileProvider built with 1 is the store producer and the one built with 0 the factory
     * producer.
     */
    public final ViewModelLazy viewModel;

    static {
        STABLE = 0;
    }

    public ProfileActivity() {
        ProfileProvider factoryProducer = new ProfileProvider(this, 0);
        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new ProfileProvider(this, 1),
                factoryProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_profile, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        if (ViewBindings.findChildViewById(view, R.id.nav_host_fragment) == null) {
            String resourceName = view.getResources().getResourceName(R.id.nav_host_fragment);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(layout);
        LiveData profileData = ((ProfileViewModel) viewModel.getValue()).profileData;
        ProfileStatusHandler profileHandler = new ProfileStatusHandler(this, 0);
        // Registering before loadProfile is not needed for delivery. LiveData dispatches only once
        // the activity is started, and then sends the latest value, so a result set during
        // onCreate still arrives.
        profileData.observe(this, new FunctionWrapper(profileHandler, 2));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String token = preferences.getString("tokenKey", null);
        if (token != null) {
            ((ProfileViewModel) viewModel.getValue()).loadProfile(token);
        } else {
            // logout() starts LoginActivity and returns, so onCreate still goes on to observe
            // messages.
            logout();
        }
        LiveData messages = ((ProfileViewModel) viewModel.getValue()).messages;
        ProfileStatusHandler messagesHandler = new ProfileStatusHandler(this, 1);
        messages.observe(this, new FunctionWrapper(messagesHandler, 2));
    }

    public final void logout() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        // A null value removes "tokenKey", and commit() saves that before the new task is started.
        editor.putString("tokenKey", null);
        editor.commit();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, including this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
