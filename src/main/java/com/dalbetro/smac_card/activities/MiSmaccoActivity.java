/*
 * Shows the MiSmacco layout once its nav_host_fragment child is confirmed. It then observes
 * profileData on a lazily created ProfileViewModel, using an ObserverLambda wrapped in a
 * FunctionWrapper. No binding object is kept; the inflated root is used directly as the content
 * view.
 */
package com.dalbetro.smac_card.activities;

import com.dalbetro.smac_card.R;
import app.ui.callbacks.FunctionWrapper;

import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import observers.ObserverLambda;

import app.auth2.BaseActivity;
import app.auth2.ProfileViewModel;

import app.ui.callbacks.MiSmaccoProvider;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Reflection;

public final class MiSmaccoActivity extends BaseActivity {
    public static final int STABLE;
    /**
     * ViewModelLazy creates the view model on the first getValue(), here in onCreate after
     * super.onCreate, and returns the cached instance afterwards. The MiSmaccoProvider built with
     * 1 is the store producer and the one built with 0 the factory producer.
     */
    public final ViewModelLazy viewModel;

    static {
        STABLE = 0;
    }

    public MiSmaccoActivity() {
        MiSmaccoProvider factoryProducer = new MiSmaccoProvider(this, 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new MiSmaccoProvider(this, 1),
                factoryProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_mi_smacco, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        if (ViewBindings.findChildViewById(view, R.id.nav_host_fragment) == null) {
            String resourceName = view.getResources().getResourceName(R.id.nav_host_fragment);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(layout);
        LiveData profileData = ((ProfileViewModel) viewModel.getValue()).profileData;
        ObserverLambda observer = new ObserverLambda(8, this);
        // LiveData delivers to this observer only while the activity is at least started, and
        // removes it automatically when the activity is destroyed.
        profileData.observe(this, new FunctionWrapper(observer, 8));
    }
}
