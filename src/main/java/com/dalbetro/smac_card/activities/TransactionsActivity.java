/*
 * Hosts a navigation fragment container in a ConstraintLayout root, applies an insets listener to
 * that root, and observes the state LiveData of a ProfileViewModel for as long as the activity
 * lives. The view model is built through ViewModelLazy on the first getValue() in onCreate, with
 * its store and factory supplied by two TransactionsProvider instances. logout() clears the stored
 * token and replaces the whole task with LoginActivity.
 */
package com.dalbetro.smac_card.activities;

import com.dalbetro.smac_card.R;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import app.auth2.BaseActivity;
import app.auth2.ProfileViewModel;

import app.binding.TransactionsBinding;

import observers.ObserverLambda;

import app.ui.callbacks.FunctionWrapper;
import app.ui.callbacks.InsetsAndCollectionFactory;
import app.ui.callbacks.TransactionsProvider;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.preference.PreferenceManager;

public final class TransactionsActivity extends BaseActivity
{
    /**
     * Set in the static initializer rather than inline, so it is not a compile-time constant and
     * other classes read the field at run time instead of inlining 0.
     */
    public static final int DEFAULT_MODE;

    static
    {
        DEFAULT_MODE = 0;
    }

    public TransactionsActivity()
    {
        // The provider built with index 0 (the factory) goes third to ViewModelLazy and index 1
        // (the store) second; index 2 (creation extras) has no place in Lifecycle 2.3.1.
        TransactionsProvider viewModelProducer = new TransactionsProvider(this, 0);
        // Nothing is created here; the ProfileViewModel is fetched or created on the first
        // getValue() and cached for every later call.
        viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
            new TransactionsProvider(this, 1),
            viewModelProducer
        );
    }

    public final ViewModelLazy viewModel;
    public TransactionsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false; setContentView attaches it below.
        View view = getLayoutInflater().inflate(R.layout.activity_transactions, null, false);

        // The cast requires the layout root to be a ConstraintLayout, otherwise a
        // ClassCastException ends onCreate.
        ConstraintLayout root = (ConstraintLayout) view;

        // The layout must contain its fragment container
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment) == null)
        {
            String resourceName = view.getResources().getResourceName(R.id.nav_host_fragment);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = new TransactionsBinding(root, root);

        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        setContentView(root);

        TransactionsBinding currentBinding = binding;

        if (currentBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ConstraintLayout insetsTarget = currentBinding.root;

        InsetsAndCollectionFactory insetsListener = new InsetsAndCollectionFactory(12);

        // The observer below uses the activity as lifecycle owner, so it stays registered until
        // the activity is destroyed.
        ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, insetsListener);

        ((ProfileViewModel) viewModel.getValue())
            .state
            .observe(
                this,
                new FunctionWrapper(new ObserverLambda(11, this), 11)
            );
    }

    /**
     * The session has ended: clears the token and opens the login as a new task, like
     * ProfileActivity.logout().
     */
    public final void logout() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Putting null is the same as removing the key, and commit() writes synchronously, so the
        // token is already gone when LoginActivity starts.
        preferences.edit().putString("tokenKey", null).commit();
        Intent intent = new Intent(this, LoginActivity.class);
        // Together with NEW_TASK this clears every activity in the current task, so the back
        // button cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Zero for both arguments turns off the enter and exit animations.
        overridePendingTransition(0, 0);
    }
}
