package com.dalbetro.smac_card.fragments.payment_qr.how_it_works;

import J2.k_2;

import M0.t_2;

import Y5.DivideHowItWorks1Binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetro.smac_card.R;

import e7.i;

import app.payment.ClickDispatcher;

/**
 * Last how-it-works page: it has mPrevious but no next button, and holds its views in a
 * DivideHowItWorks1Binding.
 */
public final class HowItWorks3Fragment extends t_2 {

    public DivideHowItWorks1Binding binding;

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.f(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_how_it_works3, container, false);
        // mPrevious and mHowItWorksTitle must both exist; only mPrevious is kept, and id names the
        // lookup that failed.
        int id = R.id.mPrevious;
        Button button = (Button) k_2.a(view, R.id.mPrevious);
        if (button != null) {
            id = R.id.mHowItWorksTitle;
            if (((TextView) k_2.a(view, R.id.mHowItWorksTitle)) != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new DivideHowItWorks1Binding(root, button);
                i.e(root, "getRoot(...)");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Clears the binding so views are not held until B rebuilds it.
     */
    @Override
    public final void D() {
        B0 = true;
        binding = null;
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        i.f(view, "view");

        DivideHowItWorks1Binding binding = this.binding;
        i.c(binding);
        // binding.button is the mPrevious view found in B.
        binding.button.setOnClickListener(new ClickDispatcher(3, this));
    }
}
