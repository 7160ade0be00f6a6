/*
 * Inflates the fourth how-it-works page, checks that its button and text view exist, keeps a
 * binding to the root and the button, and gives that button a ClickHandler once the view is
 * created. The binding lives from onCreateView to onDestroyView, and onViewCreated relies on it
 * having been set.
 */
package com.dalbetro.smac_card.fragments.mismacco.how_it_works;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.Fragment;

import app.ui.callbacks.ClickHandler;

import Y5.MiSmaccoHowItWorks4Binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetro.smac_card.R;

import kotlin.jvm.internal.Intrinsics;

public final class MiSMaccoHowItWorks4Fragment extends Fragment {

    public MiSmaccoHowItWorks4Binding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.mismacco_how_it_works_4, container, false);
        // missingId is moved forward before each lookup, so the exception names the first required
        // view the layout lacks; if button1 is found but text is not, the message names text.
        int missingId = R.id.button1;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.button1);
        if (button != null) {
            missingId = R.id.text;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
            if (textView != null) {
                // The text view is only checked for presence; the binding keeps just the root and
                // the button.
                this.binding = new MiSmaccoHowItWorks4Binding((ConstraintLayout) inflate, button);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be released while the fragment may live on,
        // for example on the back stack; any later use of binding fails the null check.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        MiSmaccoHowItWorks4Binding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.button.setOnClickListener(new ClickHandler(25, this));
    }
}
