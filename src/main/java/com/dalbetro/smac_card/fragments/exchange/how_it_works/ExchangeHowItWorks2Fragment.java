/*
 * Inflates the how_it_works_2 layout, which must contain a back button, a next button and a text
 * view, and wires both buttons. onCreateView builds the binding only when back_button, next_button
 * and text_view all exist. onViewCreated then attaches the listeners, and onDestroyView drops the
 * binding so no views outlive the fragment's view.
 */
package com.dalbetro.smac_card.fragments.exchange.how_it_works;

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

import app.exchange.HowItWorksClickListener;

public final class ExchangeHowItWorks2Fragment extends BaseFragment {
    public HowItWorks2Binding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.how_it_works_2, container, false);

        int missingId = R.id.back_button;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.back_button);
        if (button != null) {
            missingId = R.id.next_button;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.next_button);
            if (button2 != null) {
                missingId = R.id.text_view;
                // text_view is only checked for presence and is not passed to the binding. If it
                // or an earlier button is missing, missingId still holds that view's ID for the
                // exception below.
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.text_view)) != null) {
                    ConstraintLayout root = (ConstraintLayout) inflate;
                    this.binding = new HowItWorks2Binding(root, button, button2);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        HowItWorks2Binding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Both buttons get the same listener class, told apart by the second argument: 0 for back
        // and 1 for next. The binding is re-read and checked before each use, so a call after
        // onDestroyView fails at once instead of touching a stale view.
        binding.backButton.setOnClickListener(new HowItWorksClickListener(this, 0));
        HowItWorks2Binding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.nextButton.setOnClickListener(new HowItWorksClickListener(this, 1));
    }
}
