/*
 * Inflates the divide_how_it_works_1 layout, which must contain back_button and text_view, and
 * wires one click handler. onCreateView builds a DivideHowItWorks1Binding from the root and the
 * back button. onViewCreated attaches a ClickHandler to that binding's nextButton, and
 * onDestroyView sets binding to null, so onViewCreated depends on onCreateView having run first.
 */
package com.dalbetro.smac_card.fragments.exchange.how_it_works;

import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import app.ui.callbacks.ClickHandler;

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

public final class ExchangeHowItWorks3Fragment extends BaseFragment {
    public DivideHowItWorks1Binding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.divide_how_it_works_1, container, false);

        int missingId = R.id.back_button;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.back_button);
        if (button != null) {
            missingId = R.id.text_view;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.text_view)) != null) {
                ConstraintLayout root = (ConstraintLayout) inflate;
                this.binding = new DivideHowItWorks1Binding(root, button);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        // Reached only when a lookup returned null. missingId then holds the ID of that view,
        // back_button or text_view, and getResourceName turns it into a readable name for the
        // message.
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
        DivideHowItWorks1Binding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // ExchangeHowItWorks1Fragment passes 16 to the same ClickHandler class; this screen passes
        // 17.
        binding.nextButton.setOnClickListener(new ClickHandler(17, this));
    }
}
