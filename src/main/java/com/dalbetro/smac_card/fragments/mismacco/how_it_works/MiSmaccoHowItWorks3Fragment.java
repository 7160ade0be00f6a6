/*
 * Third how-it-works page, built like the second: it inflates its own layout but reuses
 * HowItWorks2Binding, so that layout must hold button1, button2 and text, or inflation ends in a
 * NullPointerException naming the first one missing. After view creation both buttons get a
 * HowItWorks3ClickListener for this fragment; the binding is held only between onCreateView and
 * onDestroyView.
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

import r6.HowItWorks3ClickListener;

public final class MiSmaccoHowItWorks3Fragment extends Fragment {

    public HowItWorks2Binding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.mismacco_how_it_works_3, container, false);
        int missingId = R.id.button1;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.button1);
        if (button != null) {
            missingId = R.id.button2;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.button2);
            if (button2 != null) {
                missingId = R.id.text;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
                if (textView != null) {
                    // The text view is only checked; HowItWorks2Binding carries just the root and
                    // the two buttons.
                    this.binding = new HowItWorks2Binding((ConstraintLayout) inflate, button, button2);
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                    return constraintLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the destroyed view be collected; when a new view is created,
        // onCreateView sets a fresh binding before onViewCreated runs again.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        HowItWorks2Binding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // button1 gets argument 0 and button2 gets argument 1, the reverse of the pairing on the
        // second page.
        binding.button1.setOnClickListener(new HowItWorks3ClickListener(this, 0));
        HowItWorks2Binding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.button2.setOnClickListener(new HowItWorks3ClickListener(this, 1));
    }
}
