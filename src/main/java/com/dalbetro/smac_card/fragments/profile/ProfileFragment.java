/*
 * Shows the user's profile screen: a back button, a name, a vertically scrolling menu list backed
 * by MenuAdapter, and a loading overlay. The adapter is created once with the fragment and
 * reattached each time the view is built, while the binding lives only from onCreateView to
 * onDestroyView. onViewCreated observes the activity-scoped ProfileViewModel's state. onResume,
 * which comes after it, asks that model to load the profile with the token stored in default
 * shared preferences under "tokenKey", so the observer is already registered when a load starts.
 */
package com.dalbetro.smac_card.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

import app.auth2.ProfileViewModel;

import androidx.preference.PreferenceManager;

import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import base.BaseFragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation2.MenuAdapter;
import app.ui.callbacks.FunctionWrapper;
import app.navigation2.ResourceObserver;

import app.payment.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalbetro.smac_card.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import bindings.ProfileBinding;

public final class ProfileFragment extends BaseFragment {

    /**
     * Non-null only while the view exists; onDestroyView clears it after detaching the adapter.
     */
    public ProfileBinding binding;

    /**
     * Outlives each view: onDestroyView detaches it and onViewCreated attaches it again, so the
     * items it holds are kept when the view is recreated.
     */
    public final MenuAdapter adapter;

    public ProfileFragment() {
        // Starts with an empty item list so the adapter can be attached before any profile data
        // arrives.
        MenuAdapter menuAdapter = new MenuAdapter();
        menuAdapter.items = new ArrayList<>();
        adapter = menuAdapter;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(R.layout.fragment_profile, container, false);

        // i tracks the id being looked up so the throw names the missing view. balance, cardId,
        // imageView3, textView7 and topConstraintLayout are checked for presence but not kept in
        // the binding.
        int i = R.id.backButton;

        ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(viewInflate, R.id.backButton);
        if (imageButton != null) {
            i = R.id.balance;

            if ((TextView)ViewBindings.findChildViewById(viewInflate, R.id.balance) != null) {
                i = R.id.cardId;

                if ((TextView)ViewBindings.findChildViewById(viewInflate, R.id.cardId) != null) {
                    i = R.id.imageView3;

                    if ((ImageView)ViewBindings.findChildViewById(viewInflate, R.id.imageView3) != null) {
                        i = R.id.loader;

                        ImageView amount = (ImageView)ViewBindings.findChildViewById(viewInflate, R.id.loader);
                        if (amount != null) {
                            i = R.id.loaderBackground;

                            ConstraintLayout success = (ConstraintLayout)ViewBindings.findChildViewById(viewInflate, R.id.loaderBackground);
                            if (success != null) {
                                i = R.id.name;

                                TextView name = (TextView)ViewBindings.findChildViewById(viewInflate, R.id.name);
                                if (name != null) {
                                    i = R.id.recyclerView;

                                    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(viewInflate, R.id.recyclerView);
                                    if (recyclerView != null) {
                                        i = R.id.textView7;

                                        if ((TextView)ViewBindings.findChildViewById(viewInflate, R.id.textView7) != null) {
                                            i = R.id.textView8;

                                            TextView textView4 = (TextView)ViewBindings.findChildViewById(viewInflate, R.id.textView8);

                                            if (textView4 != null) {
                                                i = R.id.topConstraintLayout;

                                                if ((ConstraintLayout)ViewBindings.findChildViewById(viewInflate, R.id.topConstraintLayout) != null) {

                                                    binding = new ProfileBinding((ConstraintLayout) viewInflate, imageButton, amount, success, name, recyclerView,
                                                            textView4, 13);

                                                    ConstraintLayout constraintLayout = (ConstraintLayout)viewInflate;
                                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                    return constraintLayout;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // The binding is dropped because the view tree is gone.
        super.onDestroyView();
        // Detaching the adapter unregisters this RecyclerView from it. Because the adapter lives
        // as long as the fragment, skipping this step would keep the destroyed RecyclerView
        // reachable. The call must come before binding is cleared because it reads binding.
        this.binding.recyclerView.setAdapter(null);
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, including a return to this screen from another one, so the profile
        // is reloaded each time. With no stored token nothing is loaded, and the screen keeps
        // whatever state the view model already holds.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.requireContext());
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
        String token = preferences.getString("tokenKey", null);
        if(token != null) {
            getMainViewModel().load(token);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {

        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }

        view.getContext();
        // The literal 1 is RecyclerView.VERTICAL, and false keeps the normal rather than reversed
        // order, so menu items run from top to bottom.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(view.getContext(), 1, false);
        ProfileBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        binding1.recyclerView.setLayoutManager(layoutManager);
        ProfileBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.recyclerView.setAdapter(adapter);
        // Gives the adapter a reference back to this fragment. It is set again on each view
        // creation and is not cleared in onDestroyView.
        adapter.fragment = this;

        ProfileBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.backButton.setOnClickListener(new ClickDispatcher(5, this));

        // Because the observer uses the view lifecycle owner, it is removed when the view is
        // destroyed, and a recreated view does not receive each update twice. The result of the
        // load started in onResume arrives through this observer.
        getMainViewModel().state.observe(this.getViewLifecycleOwner(), new FunctionWrapper( new ResourceObserver(3,this),2));
    }

    /**
     * Passing true shows loaderBackground and loads the animated logo into loader; passing false
     * hides the overlay with GONE. Like the other binding reads, it needs a live view.
     */
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            ConstraintLayout countries = this.binding.loaderBackground;
            Intrinsics.checkNotNull(countries);
            countries.setVisibility(View.VISIBLE);
            RequestBuilder requestBuilder = Glide.with(this).load(R.raw.logo_animated);
            ImageView amount = this.binding.loader;
            Intrinsics.checkNotNull(amount);

            requestBuilder.into(amount);
            return;
        }
        ConstraintLayout countries2 = this.binding.loaderBackground;
        Intrinsics.checkNotNull(countries2);
        countries2.setVisibility(View.GONE);
    }

    /** ProfileActivity's view model: the profile and the session. */
    public final ProfileViewModel getMainViewModel() {
        // Each call builds a provider on the activity's ViewModelStore, which keeps one shared
        // instance per activity.
        return new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
    }
}
