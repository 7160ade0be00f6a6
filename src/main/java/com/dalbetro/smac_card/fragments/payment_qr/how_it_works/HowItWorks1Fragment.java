/*
 * Shows the first how-it-works step. onCreateView inflates fragment_how_it_works1, requires its
 * next button and its title, and stores the button with the root in a HowItWorks1Binding.
 * onViewCreated uses that binding to attach a click handler, and onDestroyView drops it.
 */
package com.dalbetro.smac_card.fragments.payment_qr.how_it_works;

import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import bindings.HowItWorks1Binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetro.smac_card.R;

import kotlin.jvm.internal.Intrinsics;

import app.payment.ClickDispatcher;

public final class HowItWorks1Fragment extends BaseFragment {

    public HowItWorks1Binding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_how_it_works1, container, false);
        // id tracks the view being looked up, so the exception names whichever of the two is
        // missing first. The title is required but not kept.
        int id = R.id.mHowItWorksNextButton;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.mHowItWorksNextButton);
        if (button != null) {
            id = R.id.mHowItWorksTitle;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.mHowItWorksTitle)) != null) {
                // The layout root must be a ConstraintLayout for this cast to succeed.
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new HowItWorks1Binding(root, button);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the views once the view hierarchy is gone; binding is non-null only between
        // onCreateView and this call.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        HowItWorks1Binding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Relies on the binding stored by onCreateView. The ClickDispatcher receives this fragment
        // as the target of the tap.
        binding.nextButton.setOnClickListener(new ClickDispatcher(2, this));
    }
}
