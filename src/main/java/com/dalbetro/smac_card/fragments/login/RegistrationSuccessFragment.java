/*
 * Inflates the registration-success layout, checks that its required views exist and keeps them in
 * a binding. onViewCreated then recolours the status bar and the activity's root view and attaches
 * a click handler to the button. onCreateView must run before onViewCreated, because onViewCreated
 * reads the binding that onCreateView fills.
 */
package com.dalbetro.smac_card.fragments.login;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.Fragment;

import bindings.RegistrationSuccessBinding;

import app.ui.callbacks.ClickHandler;

import views.WindowUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.dalbetro.smac_card.R;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationSuccessFragment extends Fragment {

    /**
     * Set by onCreateView and null before then; onViewCreated stops with a NullPointerException if
     * it is still null.
     */
    public RegistrationSuccessBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View inflate = inflater.inflate(R.layout.registration_success, viewGroup, false);
        // id always holds the view currently being looked up, so the failure path below names the
        // first missing one. For example, if the button exists but guideline1 does not, id is
        // R.id.guideline1 when the exception is built.
        int id = R.id.button;

        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.button);

        if (materialButton != null) {
            id = R.id.guideline1;

            // The guideline and the text view are only checked for presence and are not stored in
            // the binding.
            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline1)) != null) {
                id = R.id.textView;

                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView);

                if (textView != null) {
                    ConstraintLayout root = (ConstraintLayout) inflate;
                    binding = new RegistrationSuccessBinding(root, materialButton);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }

        // Reached only when one of the lookups above returned null.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();

        // getActivity returns null when the fragment is not attached, so each access to the
        // activity is guarded.
        if (activity != null) {

            Window window = activity.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.background, window);
            }
        }

        Activity activity2 = getActivity();
        if (activity2 != null) {
            // Paints the host activity's root view as well, not only this fragment's own layout.
            View findViewById = activity2.findViewById(R.id.root);
            if (findViewById != null) {
                findViewById.setBackgroundColor(requireContext().getColor(R.color.background));
            }
        }

        RegistrationSuccessBinding registrationSuccessBinding = this.binding;
        Intrinsics.checkNotNull(registrationSuccessBinding);
        registrationSuccessBinding.button.setOnClickListener(new ClickHandler(18, this));
    }
}
