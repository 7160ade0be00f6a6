/*
 * Hosts the payment QR code navigation layout and registers a window-insets listener on its
 * container. It observes two LiveData streams from one lazily created ProfileViewModel, messages
 * and profileData, each handled by a PaymentStatusHandler (built with 0 and 1). logout() deletes
 * the stored token and restarts at LoginActivity in a fresh task.
 */
package com.dalbetro.smac_card.activities;

import com.dalbetro.smac_card.R;
import androidx.lifecycle.ViewModelLazy;

import androidx.preference.PreferenceManager;

import androidx.viewbinding.ViewBindings;

import app.auth2.BaseActivity;
import app.auth2.ProfileViewModel;

import app.ui.callbacks.FunctionWrapper;
import app.ui.callbacks.PaymentProvider;
import app.ui.callbacks.PaymentStatusHandler;

import databinding.PaymentQRCodeActivityBinding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Reflection;

import androidx.core.view.ViewCompat;

import app.ui.callbacks.InsetsAndCollectionFactory;

public final class PaymentQRCodeActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    public PaymentQRCodeActivityBinding binding;
    /**
     * The PaymentProvider built with 1 is the store producer and the one built with 0 the factory
     * producer. Both getValue() calls in onCreate return the same cached ProfileViewModel.
     */
    public final ViewModelLazy viewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    public PaymentQRCodeActivity() {
        PaymentProvider factoryProducer = new PaymentProvider(this, 0);
        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new PaymentProvider(this, 1),
                factoryProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_payment_qr_code, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // Throws before setContentView, so a layout without nav_host_fragment never shows and no
        // observers are registered.
        if (ViewBindings.findChildViewById(view, R.id.nav_host_fragment) == null) {
            String resourceName = view.getResources().getResourceName(R.id.nav_host_fragment);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new PaymentQRCodeActivityBinding(layout, layout);
        setContentView(layout);

        ConstraintLayout container = binding.container;
        InsetsAndCollectionFactory insetsListener = new InsetsAndCollectionFactory(8);
        ViewCompat.setOnApplyWindowInsetsListener(container, insetsListener);
        LiveData messages = ((ProfileViewModel) viewModel.getValue()).messages;
        PaymentStatusHandler messagesHandler = new PaymentStatusHandler(this, 0);
        // Both observers are bound to this activity's lifecycle. They receive values only once it
        // is started, and are removed on destroy.
        messages.observe(this, new FunctionWrapper(messagesHandler, 1));
        LiveData profileData = ((ProfileViewModel) viewModel.getValue()).profileData;
        PaymentStatusHandler profileHandler = new PaymentStatusHandler(this, 1);
        profileData.observe(this, new FunctionWrapper(profileHandler, 1));
    }

    /**
     * Deletes the token and leaves this activity without calling finish(). Clearing the task
     * through the intent flags is what removes it.
     */
    public final void logout() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        // Putting null removes the key, so a later getString("tokenKey", null) returns null.
        // commit() writes synchronously, so the removal is stored before LoginActivity starts.
        editor.putString("tokenKey", null);
        editor.commit();
        Intent intent = new Intent(this, LoginActivity.class);
        // Combined with NEW_TASK, CLEAR_TASK finishes every activity already in the task, so Back
        // cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Passing 0 for both animations switches the transition off.
        overridePendingTransition(0, 0);
    }
}
