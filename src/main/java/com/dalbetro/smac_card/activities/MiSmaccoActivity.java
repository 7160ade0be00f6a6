package com.dalbetro.smac_card.activities;

import app.ui.LiveDataObserverWrapper;

import viewmodels.DivideViewModelLazy;

import J2.k_2;

import functions.ObserverLambda;

import app.auth2.BaseActivity;
import app.auth2.ProfileViewModel;

import app.ui.callbacks.MiSmaccoProvider;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.D_2;

import e7.r_2;

public final class MiSmaccoActivity extends BaseActivity {
    public static final int STABLE;
    public final DivideViewModelLazy viewModel;

    static {
        STABLE = 0;
    }

    /**
     * Only the lazy holder is built here, before the activity is created. The view model itself is
     * first requested through getValue() in onCreate, after super.onCreate().
     */
    public MiSmaccoActivity() {
        MiSmaccoProvider factoryProducer = new MiSmaccoProvider(this, 0);
        viewModel = new DivideViewModelLazy(r_2.a(ProfileViewModel.class),
                new MiSmaccoProvider(this, 1),
                factoryProducer,
                new MiSmaccoProvider(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558440, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // If this child is absent, onCreate throws before the content is set or any observer is
        // attached.
        if (k_2.a(view, 2131362507) == null) {
            String resourceName = view.getResources().getResourceName(2131362507);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // No binding is kept. The layout is only checked for one child and then shown.
        setContentView(layout);
        D_2 profileData = ((ProfileViewModel) viewModel.getValue()).profileData;
        ObserverLambda observer = new ObserverLambda(8, this);
        profileData.e(this, new LiveDataObserverWrapper(observer, 8));
    }
}
