/*
 * Opens the recharge navigation layout after checking for nav_host_fragment and keeps a
 * NavHostActivityBinding over it. It registers a window-insets listener on the binding's
 * container, then observes profileData from a lazily created ProfileViewModel with an
 * ObserverLambda.
 */
package com.dalbetro.smac_card.activities;

import com.dalbetro.smac_card.R;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import observers.ObserverLambda;

import app.auth2.BaseActivity;
import app.auth2.ProfileViewModel;

import app.ui.callbacks.FunctionWrapper;
import app.ui.callbacks.InsetsAndCollectionFactory;
import app.ui.callbacks.RechargeProvider;

import databinding.NavHostActivityBinding;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Reflection;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class RechargeActivity extends BaseActivity {
    public static final int STABLE;
    public NavHostActivityBinding binding;
    /**
     * The RechargeProvider built with 1 is the store producer and the one built with 0 the factory
     * producer. Creation waits until getValue() in onCreate, and the instance is cached after
     * that.
     */
    public final ViewModelLazy viewModel;

    static {
        STABLE = 0;
    }

    public RechargeActivity() {
        RechargeProvider factoryProducer = new RechargeProvider(this, 0);
        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new RechargeProvider(this, 1),
                factoryProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_recharge, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // Failing this check throws before binding or setContentView, so no listener or observer
        // is registered.
        if (ViewBindings.findChildViewById(view, R.id.nav_host_fragment) == null) {
            String resourceName = view.getResources().getResourceName(R.id.nav_host_fragment);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new NavHostActivityBinding(layout, layout);
        setContentView(layout);
        ConstraintLayout container = binding.container;
        InsetsAndCollectionFactory insetsListener = new InsetsAndCollectionFactory(10);
        ViewCompat.setOnApplyWindowInsetsListener(container, insetsListener);
        LiveData profileData = ((ProfileViewModel) viewModel.getValue()).profileData;
        ObserverLambda observer = new ObserverLambda(9, this);
        // The wrapped observer runs only while the activity is at least started, and is dropped
        // automatically on destroy.
        profileData.observe(this, new FunctionWrapper(observer, 9));
    }
}
