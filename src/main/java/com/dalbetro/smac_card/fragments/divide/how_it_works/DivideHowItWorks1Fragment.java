/*
 * Shows a how-it-works step of the divide flow: it inflates the layout, binds its one button,
 * passes clicks to a ClickHandler, and clears the binding when the view is destroyed.
 */
package com.dalbetro.smac_card.fragments.divide.how_it_works;

import com.dalbetro.smac_card.R;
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

import kotlin.jvm.internal.Intrinsics;

/**
 * Its only state is the view binding, which exists between onCreateView and onDestroyView.
 */
public final class DivideHowItWorks1Fragment extends BaseFragment{
    public DivideHowItWorks1Binding binding;

    /**
     * Both qrButton and the pay_03f8 text view must exist, and i names the first one missing in
     * the exception. Only the button is kept; the binding exposes it as nextButton.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_divide_how_it_works1, container, false);
        int i = R.id.qrButton;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.qrButton);
        if (button != null) {
            i = R.id.pay_03f8;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.pay_03f8)) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                this.binding = new DivideHowItWorks1Binding(constraintLayout, button);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clearing the binding here stops the fragment holding on to the destroyed view tree. Any
     * later use fails the checkNotNull in onViewCreated until onCreateView runs again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
       this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DivideHowItWorks1Binding kBinding = this.binding;
        Intrinsics.checkNotNull(kBinding);
        // The click handler receives this fragment together with the selector 14.
        kBinding.nextButton.setOnClickListener(new ClickHandler(14, this));

    }
}
