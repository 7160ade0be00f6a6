/*
 * Builds the main tabbed screen by tying the bottom navigation to the nav host's NavController.
 * The shared ProfileViewModel is created lazily, watched through two MainSessionHandler observers
 * and asked to load the profile. The profile is loaded only when a token is stored; otherwise
 * logout runs at once, clearing tokenKey and starting LoginActivity in a new, emptied task.
 */
package com.dalbetro.smac_card.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;

import app.auth2.BaseActivity;
import app.auth2.ProfileViewModel;
import app.ui.callbacks.FunctionWrapper;
import app.ui.callbacks.InsetsAndCollectionFactory;
import app.ui.callbacks.MainProvider;
import app.ui.callbacks.MainSessionHandler;

import com.dalbetro.smac_card.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Reflection;

/**
 * The signed-in user's main screen: the home, stores, events and fuel-receipt tabs under a bottom
 * navigation. An ended session (or no token) goes back to the login.
 */
public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    public final ViewModelLazy viewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    public MainActivity() {
        // The kind-0 provider is made first but passed last, as the factory producer; kind 1
        // serves as the store producer.
        MainProvider factoryProducer = new MainProvider(this, 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new MainProvider(this, 1),
                factoryProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        View container = findViewById(R.id.mMainActivityLayout);
        ViewCompat.setOnApplyWindowInsetsListener(container, new InsetsAndCollectionFactory(6));
        // The cast assumes the layout's nav_host_fragment is a NavHostFragment; if the lookup
        // returns null, getNavController() throws.
        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = navHost.getNavController();
        BottomNavigationView bottomNavigation = findViewById(R.id.R_BottomNavigationView);
        // Menu item ids are matched to destination ids, so tapping a tab navigates and the
        // selected tab follows the current destination.
        NavigationUI.setupWithNavController(bottomNavigation, navController);
        ProfileViewModel profileViewModel = (ProfileViewModel) viewModel.getValue();
        // Handler kind 0 watches profileData and is registered before loadProfile is called.
        profileViewModel.profileData.observe(this, new FunctionWrapper(new MainSessionHandler(this, 0), 6));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String token = preferences.getString("tokenKey", null);
        if (token != null) {
            profileViewModel.loadProfile(token);
        } else {
            logout();
        }
        // This observer is attached even after logout has started the login, because the call
        // comes after the token check.
        profileViewModel.messages.observe(this, new FunctionWrapper(new MainSessionHandler(this, 1), 6));
    }

    /** Removes the token (commit) and opens the login in an emptied task, without animation. */
    public final void logout() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        // A null value removes the key, just as remove("tokenKey") would.
        editor.putString("tokenKey", null);
        editor.commit();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
