/*
 * Builds the first how-it-works page: it inflates its layout, requires button2 and text, stores a
 * binding with the root and that button, and attaches a ClickHandler to the button after the view
 * is created. The binding is cleared when the view is destroyed.
 */
package com.dalbetro.smac_card.fragments.mismacco.how_it_works;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.Fragment;

import app.ui.callbacks.ClickHandler;

import Y5.MiSmaccoHowItWorks1Binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetro.smac_card.R;

import kotlin.jvm.internal.Intrinsics;

public final class MiSmaccoHowItWorks1Fragment extends Fragment {

    public MiSmaccoHowItWorks1Binding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.mismacco_how_it_works_1, container, false);
        // Here the missing ID is chosen after a lookup fails rather than before it, which gives
        // the same message: button2 if the button is absent, otherwise text.
        int missingId;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.button2);
        if (button != null) {
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.text)) != null) {
                this.binding = new MiSmaccoHowItWorks1Binding((ConstraintLayout) inflate, button);
                return (ConstraintLayout) inflate;
            }
            missingId = R.id.text;
        } else {
            missingId = R.id.button2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        MiSmaccoHowItWorks1Binding binding = this.binding;
        // Throws NullPointerException if the view was not created through onCreateView above,
        // since binding is only set there.
        Intrinsics.checkNotNull(binding);
        binding.button.setOnClickListener(new ClickHandler(26, this));
    }
}
