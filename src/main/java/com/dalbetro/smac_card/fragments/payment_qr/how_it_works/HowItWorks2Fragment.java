/*
 * Shows the second how-it-works step, which has a previous and a next button. onCreateView
 * inflates fragment_how_it_works2, requires both buttons and the title, and keeps the two buttons
 * with the root in a HowItWorks2Binding. onViewCreated wires each button to its own
 * ButtonClickListener; the two listeners share this fragment and differ only in their second
 * argument. onDestroyView clears the binding.
 */
package com.dalbetro.smac_card.fragments.payment_qr.how_it_works;

import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import bindings.HowItWorks2Binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetro.smac_card.R;

import kotlin.jvm.internal.Intrinsics;

import app.payment.ButtonClickListener;

public final class HowItWorks2Fragment extends BaseFragment {

    public HowItWorks2Binding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_how_it_works2, container, false);
        // Lookups run previous, next, title. id holds the one being searched, so the exception
        // names the first missing view.
        int id = R.id.mPrevious;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.mPrevious);
        if (button != null) {
            id = R.id.mHowItWorksNextButton;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.mHowItWorksNextButton);
            if (button2 != null) {
                id = R.id.mHowItWorksTitle;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.mHowItWorksTitle)) != null) {
                    // The root must be a ConstraintLayout. The title is checked for presence but
                    // not stored in the binding.
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new HowItWorks2Binding(root, button, button2);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is non-null only between onCreateView and this call, so the listeners must be
        // attached before the view is destroyed.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        HowItWorks2Binding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Both listeners take this fragment: 0 is passed for the next button and 1 for the
        // previous one, and ButtonClickListener decides what each tap does.
        binding.nextButton.setOnClickListener(new ButtonClickListener(this, 0));
        HowItWorks2Binding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.previousButton.setOnClickListener(new ButtonClickListener(this, 1));
    }
}
