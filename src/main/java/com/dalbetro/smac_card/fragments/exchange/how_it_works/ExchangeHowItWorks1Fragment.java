/*
 * Inflates the how_it_works_1 layout, checks that it has its required views and wires its next
 * button. onCreateView must run first because it fills binding. onViewCreated reads that binding
 * and throws if it is null. onDestroyView clears the binding, so the fragment holds no views once
 * its view is gone.
 */
package com.dalbetro.smac_card.fragments.exchange.how_it_works;

import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import app.ui.callbacks.ClickHandler;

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

public final class ExchangeHowItWorks1Fragment extends BaseFragment {
    public HowItWorks1Binding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.how_it_works_1, container, false);

        // Each lookup first sets missingId to the ID it is about to check, so a null result leaves
        // that ID for the exception below. For example, a layout without next_button fails with
        // "Missing required view with ID: " followed by that resource's full name.
        int missingId = R.id.next_button;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.next_button);
        if (button != null) {
            missingId = R.id.text_view;
            // text_view must exist but is not kept in the binding.
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.text_view)) != null) {
                ConstraintLayout root = (ConstraintLayout) inflate;
                this.binding = new HowItWorks1Binding(root, button);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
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
        HowItWorks1Binding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.nextButton.setOnClickListener(new ClickHandler(16, this));
    }
}
