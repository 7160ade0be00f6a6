/*
 * Shows the third how-it-works step. onCreateView inflates fragment_how_it_works3, requires the
 * mPrevious button and the title, and keeps the button with the root in a
 * DivideHowItWorks1Binding. onViewCreated attaches a ClickDispatcher to that button, and
 * onDestroyView clears the binding.
 */
package com.dalbetro.smac_card.fragments.payment_qr.how_it_works;

import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import bindings.DivideHowItWorks1Binding;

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

public final class HowItWorks3Fragment extends BaseFragment {

    public DivideHowItWorks1Binding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_how_it_works3, container, false);
        // Only mPrevious is looked up among the buttons. id names whichever of the two required
        // views is missing first in the exception below.
        int id = R.id.mPrevious;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.mPrevious);
        if (button != null) {
            id = R.id.mHowItWorksTitle;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.mHowItWorksTitle)) != null) {
                // The root must be a ConstraintLayout; the title is checked but not kept.
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new DivideHowItWorks1Binding(root, button);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this call binding is null until the next onCreateView.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        DivideHowItWorks1Binding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The mPrevious button stored in onCreateView is exposed here as button, and its tap goes
        // to a ClickDispatcher that receives this fragment.
        binding.button.setOnClickListener(new ClickDispatcher(3, this));
    }
}
