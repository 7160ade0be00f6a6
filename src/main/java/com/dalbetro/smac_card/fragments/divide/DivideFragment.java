/*
 * Inflates the divide layout, confirms that each required child view exists, and wraps eight of
 * them plus the root in a DivideBinding. onViewCreated then loads the logo with Glide, colors the
 * activity's status bar view, and attaches five DivideClickListener instances to binding views.
 * The listeners differ only in the integer index passed with the fragment. The binding is assigned
 * in onCreateView and cleared in onDestroyView, so it is valid only between those two callbacks.
 */
package com.dalbetro.smac_card.fragments.divide;

import com.dalbetro.smac_card.R;
import base.BaseFragment;
import binding.DivideBinding;
import app.divide.DivideClickListener;
import app.divide.DivideViewModel;
import app.divide.DivideViewModelSupplier;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DivideFragment extends BaseFragment {

    /**
     * ViewModelLazy takes the view model class, then a store producer and then a factory producer,
     * so supplier 0 provides the ViewModelStore and supplier 2 the factory. No view model is built
     * until the first getValue().
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(DivideViewModel.class),
            new DivideViewModelSupplier(this, 0),
            new DivideViewModelSupplier(this, 2));
    /**
     * Set by onCreateView and nulled by onDestroyView; onViewCreated dereferences it without a
     * check, so it relies on onCreateView having returned normally.
     */
    public DivideBinding binding;

    // Binds the layout's views and fails on the first one that is missing.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_divide, container, false);

        // viewId is updated before each lookup, so if a lookup fails it still holds the ID of the
        // first view not found, and the code after the nested checks reports exactly that view.
        int viewId = R.id.material_card_view;
        MaterialCardView amountInputCard = (MaterialCardView) ViewBindings.findChildViewById(viewRoot, R.id.material_card_view);
        if (amountInputCard != null) {
            viewId = R.id.edit_text;
            EditText peopleInput = (EditText) ViewBindings.findChildViewById(viewRoot, R.id.edit_text);
            if (peopleInput != null) {
                viewId = R.id.back_otp_button;
                MaterialButton calculateButton = (MaterialButton) ViewBindings.findChildViewById(viewRoot, R.id.back_otp_button);
                if (calculateButton != null) {
                    viewId = R.id.bottom_image;
                    ImageView peopleImage = (ImageView) ViewBindings.findChildViewById(viewRoot, R.id.bottom_image);
                    if (peopleImage != null) {
                        viewId = R.id.pay_01a7;
                        // Some views are only checked for presence and are not kept; a layout
                        // without them still fails here even though the binding never uses them.
                        if ((TextView) ViewBindings.findChildViewById(viewRoot, R.id.pay_01a7) != null) {
                            viewId = R.id.material_button2;
                            MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(viewRoot, R.id.material_button2);
                            if (nextButton != null) {
                                viewId = R.id.pay_0218;
                                if ((TextView) ViewBindings.findChildViewById(viewRoot, R.id.pay_0218) != null) {
                                    viewId = R.id.material_button3;
                                    MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(viewRoot, R.id.material_button3);
                                    if (cancelButton != null) {
                                        viewId = R.id.pay_021d;
                                        if ((TextView) ViewBindings.findChildViewById(viewRoot, R.id.pay_021d) != null) {
                                            viewId = R.id.pay_0222;
                                            if ((ImageView) ViewBindings.findChildViewById(viewRoot, R.id.pay_0222) != null) {
                                                viewId = R.id.pay_022d;
                                                if ((ImageView) ViewBindings.findChildViewById(viewRoot, R.id.pay_022d) != null) {
                                                    viewId = R.id.loader;
                                                    if ((ImageView) ViewBindings.findChildViewById(viewRoot, R.id.loader) != null) {
                                                        viewId = R.id.loaderBackground;
                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(viewRoot, R.id.loaderBackground) != null) {
                                                            viewId = R.id.amount_card;
                                                            MaterialCardView amountCard = (MaterialCardView) ViewBindings.findChildViewById(viewRoot, R.id.amount_card);
                                                            if (amountCard != null) {
                                                                viewId = R.id.amount_input;
                                                                EditText amountInput = (EditText) ViewBindings.findChildViewById(viewRoot, R.id.amount_input);
                                                                if (amountInput != null) {
                                                                    // The cast assumes the layout's top-level view is a
                                                                    // ConstraintLayout; any other root type throws
                                                                    // ClassCastException.
                                                                    ConstraintLayout root = (ConstraintLayout) viewRoot;
                                                                    // Arguments are positional. Several share a type
                                                                    // (three MaterialButtons, two EditTexts, two
                                                                    // MaterialCardViews), so swapping two of them still
                                                                    // compiles but wires the wrong view.
                                                                    this.binding = new DivideBinding(
                                                                            root,
                                                                            amountInputCard,
                                                                            peopleInput,
                                                                            calculateButton,
                                                                            peopleImage,
                                                                            nextButton,
                                                                            cancelButton,
                                                                            amountCard,
                                                                            amountInput);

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
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName gives the full
        // "package:type/entry" name, so the message names the missing view and fragment creation
        // fails with a NullPointerException.
        String missingId = viewRoot.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Runs after onCreateView has returned the root, so binding is non-null here.
     */
    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        // Glide.with(this) ties the image request to this fragment's lifecycle, so the load is
        // dropped if the fragment goes away first.
        Glide.with(this).load(R.drawable.mismacco_card).into(this.binding.logoImage);
        // This view is looked up through requireActivity(), not the binding. If it is absent, findViewById
        // returns null and setBackgroundColor throws NullPointerException.
        requireActivity().findViewById(R.id.status_bar_view).setBackgroundColor(requireContext().getColor(R.color.brand_blue));

        // Each listener gets the fragment and a distinct index from 0 to 4; changing an index
        // changes which action that view triggers inside DivideClickListener.
        this.binding.firstButton.setOnClickListener(
                new DivideClickListener(this, 0));

        this.binding.firstCard.setOnClickListener(
                new DivideClickListener(this, 1));

        this.binding.secondCard.setOnClickListener(
                new DivideClickListener(this, 2));

        this.binding.thirdButton.setOnClickListener(
                new DivideClickListener(this, 3));

        this.binding.secondButton.setOnClickListener(
                new DivideClickListener(this, 4));
    }

    @Override
    public void onDestroyView() {
        // super runs first, then the binding is dropped so the fragment holds no references to the
        // destroyed view tree; any later binding use throws NullPointerException.
        super.onDestroyView();
        this.binding = null;
    }
}
