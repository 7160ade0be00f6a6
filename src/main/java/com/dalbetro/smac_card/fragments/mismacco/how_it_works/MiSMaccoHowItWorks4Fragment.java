package com.dalbetro.smac_card.fragments.mismacco.how_it_works;

import J2.k_2;

import M0.t_2;

import X5.ClickHandler;

import Y5.HowItWorks1Binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetro.smac_card.R;

import e7.i;

public final class MiSMaccoHowItWorks4Fragment extends t_2 {

    public HowItWorks1Binding binding;

    /**
     * Inflates how_it_works_1. Both button1 and text must be present, but only the button is kept
     * in the binding. A missing text view still aborts with the exception below.
     */
    @Override
    public final View B(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        i.f(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.how_it_works_1, container, false);
        // missingId is moved ahead of each lookup, so the exception names the first absent view in
        // the order button1, then text.
        int missingId = R.id.button1;
        Button button = (Button) k_2.a(inflate, R.id.button1);
        if (button != null) {
            missingId = R.id.text;
            TextView textView = (TextView) k_2.a(inflate, R.id.text);
            if (textView != null) {
                this.binding = new HowItWorks1Binding((ConstraintLayout) inflate, button);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i.e(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Clears the binding set in B. Anything that reads binding after this sees null.
     */
    @Override
    public final void D() {
        B0 = true;
        this.binding = null;
    }

    /**
     * Expects B to have run and set binding. The single button gets a ClickHandler built with this
     * fragment.
     */
    @Override
    public final void M(View view, Bundle savedInstanceState) {
        i.f(view, "view");
        HowItWorks1Binding binding = this.binding;
        i.c(binding);
        binding.button.setOnClickListener(new ClickHandler(25, this));
    }
}
