package com.dalbetro.smac_card.fragments.divide.how_it_works;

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
 * First "how it works" page. Only the next button is kept in the binding; the TextView is only
 * checked for presence.
 */
public final class DivideHowItWorks1Fragment extends BaseFragment{
    public DivideHowItWorks1Binding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // i tracks the ID being looked up, so a missing view is named in the exception below.
        View inflate = inflater.inflate(2131558485, container, false);
        int i = 2131362525;
        Button button = (Button) ViewBindings.findChildViewById(inflate, 2131362525);
        if (button != null) {
            i = 2131362808;
            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362808)) != null) {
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
     * The binding is released here. The view-based methods assume it is non-null only between
     * onCreateView and this call.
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
        // Safe to dereference here because onCreateView has just set the binding.
        kBinding.nextButton.setOnClickListener(new ClickHandler(14, this));

    }
}
