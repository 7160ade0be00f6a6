/*
 * Builds the card lock screen from fragment_lock_unlock and connects it to a lazily created
 * LockUnlockViewModel. onCreateView checks that every required child view exists and keeps some of
 * them in a binding. onViewCreated then starts loading block reasons, observes the view model's
 * data and lockEvent for as long as the view lives, and sets click listeners on three binding
 * buttons. setLoading shows or hides an overlay with an animated logo, and showErrorDialog
 * navigates to a generic dialog. The binding exists only between onCreateView and onDestroyView,
 * so any method that touches it needs the view to be alive.
 */
package com.dalbetro.smac_card.fragments.profile.lock_unlock;

import com.dalbetro.smac_card.R;
import app.card.action.ActionLockUnlockToGenericDialogArgs;
import app.card.action.BlockCardClickListener;
import app.card.action.LoadBlockReasonsCoroutineKt;
import app.card.action.LockCardObserver;
import app.card.action.LockUnlockViewModel;
import app.ui.callbacks.FunctionWrapper;

import app.ui.SingleEventMediatorLiveData;

import holder.UnlockBinding;

import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;
import androidx.navigation.fragment.NavHostFragment;

import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import lambdas.FunctionLambda;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.navigation.NavDestination;

import base.BaseFragment;

import app.authenticator.ViewModelFactory;
import app.authenticator.ViewModelOwnerGetter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import layouts.LockUnlockBinding;

public final class LockUnlockFragment extends BaseFragment {
    /**
     * Null outside the view's lifetime: it is set in onCreateView and cleared in onDestroyView.
     */
    public LockUnlockBinding binding;
    public ArrayAdapter adapter;
    /**
     * Resolves the view model on the first getValue() call and then returns the same instance.
     */
    public final ViewModelLazy viewModel;

    public LockUnlockFragment() {
        FunctionLambda ownerProducer = new FunctionLambda(19, this);
        // The owner is computed once, on first use, and the store getter and the factory share
        // this lazy so both see the same owner. LazyThreadSafetyMode.NONE adds no locking, so that
        // first access must not race across threads.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FunctionLambda(20, ownerProducer));
        this.viewModel = new ViewModelLazy( Reflection.getOrCreateKotlinClass(LockUnlockViewModel.class),
            new ViewModelOwnerGetter(owner, 20),
            new ViewModelFactory(this, owner, 10));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock_unlock, container, false);

        // id is set before each lookup, so when a lookup returns null the nested ifs fall through
        // with id naming that view. For example, if lockButton is absent, id is R.id.lockButton
        // and the exception below names it.
        int id = R.id.back_button;
        Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.back_button);
        if (cancelButton != null) {
            id = R.id.backButton;
            ImageButton btnCardHeaderAvatar = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
            if (btnCardHeaderAvatar != null) {
                id = R.id.loader;
                ImageView cardProfilePicture = (ImageView) ViewBindings.findChildViewById(view, R.id.loader);
                if (cardProfilePicture != null) {
                    id = R.id.loaderBackground;
                    ConstraintLayout clCardProfilePictureOverlay = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loaderBackground);
                    if (clCardProfilePictureOverlay != null) {
                        id = R.id.lockButton;
                        Button btnCardProfilePicture = (Button) ViewBindings.findChildViewById(view, R.id.lockButton);
                        if (btnCardProfilePicture != null) {
                            id = R.id.lockText;
                            // lockText, lockSubtitle and reasonLayout must exist, but they are not
                            // passed to the binding.
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.lockText) != null) {
                                id = R.id.lockSubtitle;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.lockSubtitle) != null) {
                                    id = R.id.reasonDropdown;
                                    MaterialAutoCompleteTextView actvReasonSelect = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.reasonDropdown);
                                    if (actvReasonSelect != null) {
                                        id = R.id.reasonLayout;
                                        if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.reasonLayout) != null) {
                                            // The layout's root must be a ConstraintLayout, or
                                            // this cast throws ClassCastException.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new LockUnlockBinding(root, cancelButton, btnCardHeaderAvatar, cardProfilePicture, clCardProfilePictureOverlay, btnCardProfilePicture, actvReasonSelect, 11);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the int ID into its readable package:type/entry name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view be collected while the fragment stays on
        // the back stack. Any code that touches binding after this point throws
        // NullPointerException.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The status bar is recoloured only when the fragment is attached and its activity has a
        // window; otherwise this step is skipped.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }

        LockUnlockViewModel value = (LockUnlockViewModel) viewModel.getValue();
        // This runs on every view creation, so coming back from the back stack loads the reasons
        // again.
        LoadBlockReasonsCoroutineKt.loadBlockReasonsCoroutine(value);

        LiveData data = ((LockUnlockViewModel) viewModel.getValue()).data;
        // Using the view's lifecycle rather than the fragment's detaches the observers when the
        // view is destroyed, before they could reach a null binding.
        LifecycleOwner owner = getViewLifecycleOwner();
        LockCardObserver dataObserver = new LockCardObserver(this, 0);
        data.observe(owner, new FunctionWrapper(dataObserver, 18));

        binding.secondButton.setOnClickListener(new BlockCardClickListener(this, 0));
        binding.imageButton.setOnClickListener(new BlockCardClickListener(this, 1));
        binding.button.setOnClickListener(new BlockCardClickListener(this, 2));

        SingleEventMediatorLiveData lockEvent = ((LockUnlockViewModel) viewModel.getValue()).lockEvent;
        LifecycleOwner eventOwner = getViewLifecycleOwner();
        LockCardObserver eventObserver = new LockCardObserver(this, 1);
        lockEvent.observe(eventOwner, new FunctionWrapper(eventObserver, 18));
    }

    public final void setLoading(boolean loading) {
        if (loading) {
            binding.loadingOverlay.setVisibility(View.VISIBLE);
            // Glide.with(this) ties the request to this fragment's lifecycle. The animation is
            // loaded again each time loading is switched on.
            RequestBuilder requestBuilder = Glide.with(this).load(R.raw.logo_animated);
            requestBuilder.into(binding.loadingImage);
        } else {
            // GONE also removes the overlay from layout; the image request is left as it is.
            binding.loadingOverlay.setVisibility(View.GONE);
        }
    }

    public final void showErrorDialog(String message) {
        String errorMessage;
        // A null message falls back to the network_error string.
        if (message == null) {
            errorMessage = getString(R.string.network_error);
        } else {
            errorMessage = message;
        }
        // Only the message is given; the config's other three values are null.
        GenericDialogConfig type = new GenericDialogConfig(errorMessage, null, null, null);
        ActionLockUnlockToGenericDialogArgs args = new ActionLockUnlockToGenericDialogArgs(type);
        // Navigate only while this screen is the current destination
        NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
        // While the error dialog is already on top, the current destination is that dialog, so a
        // second error is dropped rather than stacked.
        if (destination != null && destination.getId() == R.id.lockUnlock) {
            NavHostFragment.findNavController(this).navigate(args);
        }
    }
}
