/*
 * Builds the unlock screen from fragment_unlock and connects it to a lazily created
 * LockUnlockViewModel. onCreateView checks that each required child view exists and keeps the
 * buttons and the loading views in a binding. onViewCreated sets listeners on three binding
 * buttons and observes the view model's unlockEvent for as long as the view lives. setLoading
 * shows or hides an overlay with an animated logo, and it needs the binding, which exists only
 * from onCreateView to onDestroyView.
 */
package com.dalbetro.smac_card.fragments.profile.lock_unlock;

import com.dalbetro.smac_card.R;
import app.card.action.LockUnlockViewModel;
import app.card.action.UnlockClickListener;
import app.ui.callbacks.FunctionWrapper;
import app.navigation2.ResourceObserver;

import app.ui.SingleEventMediatorLiveData;

import holder.UnlockBinding;

import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import lambdas.FunctionLambda;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import base.BaseFragment;

import app.authenticator.ViewModelFactory;
import app.authenticator.ViewModelOwnerGetter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Reflection;

public final class UnlockFragment extends BaseFragment {
    public UnlockBinding binding;
    /**
     * Resolves the view model on the first getValue() call and then returns the same instance.
     */
    public final ViewModelLazy viewModel;

    public UnlockFragment() {
        FunctionLambda ownerProducer = new FunctionLambda(21, this);
        // The owner is computed once, on first use, and the store getter and the factory share it.
        // LazyThreadSafetyMode.NONE adds no locking, so the first access must not race across
        // threads.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FunctionLambda(22, ownerProducer));
        this.viewModel = new ViewModelLazy( Reflection.getOrCreateKotlinClass(LockUnlockViewModel.class),
                new ViewModelOwnerGetter(owner, 22),
                new ViewModelFactory(this, owner, 11));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_unlock, container, false);

        // id tracks the view being looked up, so a null lookup leaves the name of the missing view
        // for the exception. For example, if unlockButton is absent, the message names
        // R.id.unlockButton.
        int id = R.id.attentionText;
        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.attentionText) != null) {
            id = R.id.back_button;
            Button btnOk = (Button) ViewBindings.findChildViewById(inflate, R.id.back_button);
            if (btnOk != null) {
                id = R.id.backButton;
                ImageButton btnCardHeaderAvatar = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.backButton);
                if (btnCardHeaderAvatar != null) {
                    id = R.id.loader;
                    ImageView ivCardProfilePicture = (ImageView) ViewBindings.findChildViewById(inflate, R.id.loader);
                    if (ivCardProfilePicture != null) {
                        id = R.id.loaderBackground;
                        ConstraintLayout clCardProfilePictureOverlay = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.loaderBackground);
                        if (clCardProfilePictureOverlay != null) {
                            id = R.id.messageText;
                            // attentionText and messageText must exist, but they are not kept in
                            // the binding.
                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.messageText) != null) {
                                id = R.id.unlockButton;
                                Button actionButton = (Button) ViewBindings.findChildViewById(inflate, R.id.unlockButton);
                                if (actionButton != null) {
                                    // The layout's root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                    this.binding = new UnlockBinding(root, btnOk, btnCardHeaderAvatar, ivCardProfilePicture, clCardProfilePictureOverlay, actionButton, 21);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the destroyed view be collected. setLoading called after this
        // throws NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The status bar is recoloured only when an activity and its window are present.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }

        // binding is non-null here because onCreateView has already returned the root.
        this.binding.button.setOnClickListener(new UnlockClickListener(this, 0));
        this.binding.imageButton.setOnClickListener(new UnlockClickListener(this, 1));
        this.binding.secondButton.setOnClickListener(new UnlockClickListener(this, 2));

        SingleEventMediatorLiveData unlockEvent = ((LockUnlockViewModel) this.viewModel.getValue()).unlockEvent;
        // The view's lifecycle removes this observer when the view is destroyed, so it never runs
        // against a null binding.
        LifecycleOwner owner = getViewLifecycleOwner();
        ResourceObserver observer = new ResourceObserver(4, this);
        unlockEvent.observe(owner, new FunctionWrapper(observer, 3));
    }

    public final void setLoading(boolean loading) {
        if (loading) {
            binding.loadingOverlay.setVisibility(View.VISIBLE);
            // Glide.with(this) ties the load to this fragment's lifecycle, and the animation is
            // loaded again each time loading is switched on.
            RequestBuilder requestBuilder = Glide.with(this).load(R.raw.logo_animated);
            requestBuilder.into(binding.loadingImage);
        } else {
            // GONE also takes the overlay out of layout.
            binding.loadingOverlay.setVisibility(View.GONE);
        }
    }
}
