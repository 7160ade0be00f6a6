/*
 * Shows the deductible totals inside a root padded for the system bars and display cutouts. It
 * sends the user back to login when the view model's state reports an ended session. The view
 * model is built lazily on the first getValue() in onCreate. logout then wipes the stored token
 * before starting LoginActivity in a fresh task.
 */
package com.dalbetro.smac_card.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.preference.PreferenceManager;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import app.auth2.BaseActivity;
import app.auth2.ProfileViewModel;
import app.ui.callbacks.AlleliaAccessor;
import kotlin.jvm.internal.Reflection;

/**
 * Host of the yearly deductible totals (AlleliaFragment). Like TransactionsActivity it pads its
 * root for the system bars and watches the session (ProfileViewModel.state), logging out when the
 * session has ended.
 */
public final class AlleliaActivity extends BaseActivity {
    /**
     * The accessor with kind 1 is passed as the store producer and the one with kind 0 as the
     * factory producer. Nothing is created until getValue() is called.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
        new AlleliaAccessor(this, 1),
        new AlleliaAccessor(this, 0)
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_allelia, null, false);
        setContentView(root);
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            // Combining the cutout type with the bar types takes the larger inset on each side, so
            // on a notched screen the top padding covers both. Left and right padding stay 0.
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(0, bars.top, 0, bars.bottom);
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        ((ProfileViewModel) viewModel.getValue()).state.observe(this, value -> {
            Resource resource = (Resource) value;
            // A null resource gives a null status, which matches neither case, so no logout
            // happens.
            Status status = resource != null ? resource.getStatus() : null;
            if (status == Status.UNAUTHORIZED || status == Status.UNAVAILABLE) {
                logout();
            }
        });
    }

    /** Clears the token and opens the login as a new task, like ProfileActivity.logout(). */
    public final void logout() {
        // Writing null for tokenKey has the same effect as removing the key. commit() writes
        // before returning, so the login screen already sees no token.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("tokenKey", null).commit();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
