/*
 * Builds the first exchange screen from an inflated layout, keeps the views it needs in an
 * AskExchangeFirstBinding, and wires them up once the view exists. onCreateView must succeed
 * before onViewCreated or setLoading run, because both read the binding through
 * Objects.requireNonNull and throw once onDestroyView has cleared it. onViewCreated tints the
 * activity's status bar view, attaches an AskExchangeFirstClickListener with its own index to each
 * of four controls, and observes the view model's transferResource for the lifetime of the view.
 * setLoading shows or hides the progress overlay and, when showing it, starts the animated logo
 * inside it.
 */
package com.dalbetro.smac_card.fragments.exchange;

import com.dalbetro.smac_card.R;
import app.ui.callbacks.FunctionWrapper;

import androidx.lifecycle.ViewModelLazy;


import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Reflection;

import app.exchange.AskExchangeFirstClickListener;
import app.exchange.AskExchangeFirstViewModelLambda;
import app.exchange.AskExchangeViewModel;

import observers.ObserverLambda;

import databinding.AskExchangeFirstBinding;

import java.util.Objects;

public final class AskExchangeFirstFragment extends BaseFragment {

    /**
     * Holds the views only between onCreateView and onDestroyView; it is null outside that window,
     * so any method that reads it then throws.
     */
    public AskExchangeFirstBinding binding;
    /**
     * Resolved on the first getValue call, not at construction; the second and third arguments
     * supply the ViewModelStore and the factory that decide which AskExchangeViewModel instance is
     * returned.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AskExchangeViewModel.class), new AskExchangeFirstViewModelLambda(this, 0), new AskExchangeFirstViewModelLambda(this, 2));

    /**
     * Each lookup first records its id in missingId, so when a child is absent the nesting falls
     * through with that id still set; for example, if edit_text is missing, the exception names
     * edit_text's resource name. Some children are only checked for presence and are not kept in
     * the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_ask_exchange_first, container, false);
        int missingId = R.id.material_card_view;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.material_card_view);
        if (materialCardView != null) {
            missingId = R.id.edit_text;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.edit_text);
            if (editText != null) {
                missingId = R.id.back_otp_button;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.back_otp_button);
                if (materialButton != null) {
                    missingId = R.id.bottom_image;
                    if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.bottom_image) != null) {
                        missingId = R.id.pay_01a7;
                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.pay_01a7) != null) {
                            missingId = R.id.material_button2;
                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.material_button2);
                            if (materialButton2 != null) {
                                missingId = R.id.pay_0218;
                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.pay_0218) != null) {
                                    missingId = R.id.material_button3;
                                    MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.material_button3);
                                    if (materialButton3 != null) {
                                        missingId = R.id.pay_0222;
                                        if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_0222) != null) {
                                            missingId = R.id.loader;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.loader);
                                            if (imageView3 != null) {
                                                missingId = R.id.loaderBackground;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.loaderBackground);
                                                if (constraintLayout != null) {
                                                    // The root is cast straight to ConstraintLayout, so
                                                    // the layout's top element must be one or this line
                                                    // throws ClassCastException.
                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                    this.binding = new AskExchangeFirstBinding(root, materialCardView, editText, materialButton, materialButton2, materialButton3, imageView3, constraintLayout);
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
            }
        }
        // A required child view is missing from the inflated layout
        String resourceName = inflate.getResources().getResourceName(missingId);
        // Reached only when some lookup returned null; getResourceName turns the recorded id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old views be collected while the fragment itself stays
        // alive, for example on the back stack.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The status bar view is looked up in the hosting activity, not in this fragment's layout,
        // so the activity must contain status_bar_view.
        this.requireActivity().findViewById(R.id.status_bar_view).setBackgroundColor(this.requireContext().getColor(R.color.brand_blue));
        AskExchangeFirstBinding askExchangeFirstBinding = this.binding;
        Objects.requireNonNull(askExchangeFirstBinding);
        MaterialButton cancelButton = askExchangeFirstBinding.cancelButton;
        // Each listener receives this fragment and a distinct index; the index is the only thing
        // that tells the four listeners of this class apart.
        cancelButton.setOnClickListener(new AskExchangeFirstClickListener(this, 0));
        AskExchangeFirstBinding askExchangeFirstBinding2 = this.binding;
        Objects.requireNonNull(askExchangeFirstBinding2);
        MaterialCardView qrCard = askExchangeFirstBinding2.card;
        qrCard.setOnClickListener(new AskExchangeFirstClickListener(this, 1));
        AskExchangeFirstBinding askExchangeFirstBinding3 = this.binding;
        Objects.requireNonNull(askExchangeFirstBinding3);
        MaterialButton confirmButton = askExchangeFirstBinding3.confirmButton;
        // The transferResource observer registered after this is bound to getViewLifecycleOwner,
        // so it stops when the view is destroyed, and a new view adds a fresh observer instead of
        // stacking on the old one.
        confirmButton.setOnClickListener(new AskExchangeFirstClickListener(this, 2));
        ((AskExchangeViewModel) this.viewModel.getValue()).transferResource.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new ObserverLambda(17, this), 17));
        AskExchangeFirstBinding askExchangeFirstBinding4 = this.binding;
        Objects.requireNonNull(askExchangeFirstBinding4);
        MaterialButton backButton = askExchangeFirstBinding4.backButton;
        backButton.setOnClickListener(new AskExchangeFirstClickListener(this, 3));
    }

    /**
     * Visibility is the only state it toggles: true shows the container and loads the animation,
     * and Glide replaces any earlier request on that ImageView if it is shown again; false only
     * hides the container and leaves the image as it is.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            AskExchangeFirstBinding askExchangeFirstBinding = this.binding;
            Objects.requireNonNull(askExchangeFirstBinding);
            ConstraintLayout progressContainer = askExchangeFirstBinding.progressContainer;
            progressContainer.setVisibility(View.VISIBLE);
            // The animation is loaded from a raw resource through a Glide request tied to this
            // fragment, so the request follows the fragment's lifecycle.
            RequestBuilder<Drawable> progressImageBuilder = Glide.with(this).load(R.raw.logo_animated);
            AskExchangeFirstBinding askExchangeFirstBinding2 = this.binding;
            Objects.requireNonNull(askExchangeFirstBinding2);
            ImageView progressImage = askExchangeFirstBinding2.progressImage;
            progressImageBuilder.into(progressImage);
        } else {
            AskExchangeFirstBinding askExchangeFirstBinding3 = this.binding;
            Objects.requireNonNull(askExchangeFirstBinding3);
            ConstraintLayout progressContainer = askExchangeFirstBinding3.progressContainer;
            progressContainer.setVisibility(View.GONE);
        }
    }
}
