/*
 * Second how-it-works page: it inflates its layout, requires button1, button2 and text in that
 * order, and binds the root with both buttons. After view creation each button gets its own
 * HowItWorks2ClickListener built on this fragment, differing only in the second argument. The
 * binding is cleared in onDestroyView, so the listeners are attached anew for every new view.
 */
package com.dalbetro.smac_card.fragments.mismacco.how_it_works;

import androidx.fragment.app.Fragment;

import Y5.HowItWorks2Binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetro.smac_card.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import r6.HowItWorks2ClickListener;

public final class MiSmaccoHowItWorks2Fragment extends Fragment {

    public HowItWorks2Binding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.mismacco_how_it_works_2, container, false);
        // Lookups run in the order button1, button2, text; the first one that returns null stops
        // the chain, and its ID, held in missingId, goes into the exception message.
        int missingId = R.id.button1;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.button1);
        if (button != null) {
            missingId = R.id.button2;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.button2);
            if (button2 != null) {
                missingId = R.id.text;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
                if (textView != null) {
                    this.binding = new HowItWorks2Binding((ConstraintLayout) inflate, button, button2);
                    return (ConstraintLayout) inflate;
                }
            }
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
        HowItWorks2Binding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Here button2 gets argument 0 and button1 gets argument 1; the third page pairs them the
        // other way round.
        binding.button2.setOnClickListener(new HowItWorks2ClickListener(this, 0));
        HowItWorks2Binding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.button1.setOnClickListener(new HowItWorks2ClickListener(this, 1));
    }
}
