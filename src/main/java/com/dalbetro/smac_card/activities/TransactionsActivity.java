package com.dalbetro.smac_card.activities;

import D.l_2;

import J2.k_2;

import app.auth2.BaseActivity;
import app.auth2.ProfileViewModel;

import app.binding.TransactionsBinding;

import app.observers.ObserverLambda;

import app.ui.LiveDataObserverWrapper;
import app.ui.callbacks.InsetsAndCollectionFactory;
import app.ui.callbacks.TransactionsProvider;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import e7.i;
import e7.r_2;

import java.util.WeakHashMap;

import w0.A_2;
import w0.J_2;

/**
 * Activity whose content is the inflated layout. It observes ProfileViewModel state for as long as
 * this activity is alive.
 */
public final class TransactionsActivity extends BaseActivity
{
    public static final int DEFAULT_MODE;

    static
    {
        DEFAULT_MODE = 0;
    }

    public TransactionsActivity()
    {
        // The provider built with index 0 goes third to l_2, and indices 1 and 2 go second and
        // fourth, so keep each index in its position.
        TransactionsProvider viewModelProducer = new TransactionsProvider(this, 0);
        viewModel = new l_2(
            r_2.a(ProfileViewModel.class),
            new TransactionsProvider(this, 1),
            viewModelProducer,
            new TransactionsProvider(this, 2)
        );
    }

    public final l_2 viewModel;
    public TransactionsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent and without attaching; setContentView attaches the root
        // below.
        View view = getLayoutInflater().inflate(2131558447, null, false);

        // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
        // ClassCastException here.
        ConstraintLayout root = (ConstraintLayout) view;

        // The layout must contain its fragment container
        if ((FragmentContainerView) k_2.a(view, 2131362507) == null)
        {
            String resourceName = view.getResources().getResourceName(2131362507);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The same root is passed for both binding arguments.
        binding = new TransactionsBinding(root, root);

        i.e(root, "getRoot(...)");

        setContentView(root);

        TransactionsBinding currentBinding = binding;

        if (currentBinding == null)
        {
            i.k("binding");
            throw null;
        }

        ConstraintLayout insetsTarget = currentBinding.root;

        InsetsAndCollectionFactory insetsListener = new InsetsAndCollectionFactory(12);

        WeakHashMap viewTags = J_2.a;

        A_2.l(insetsTarget, insetsListener);

        ((ProfileViewModel) viewModel.getValue())
            .state
            .e(
                this,
                new LiveDataObserverWrapper(new ObserverLambda(11, this), 11)
            );
    }
}
