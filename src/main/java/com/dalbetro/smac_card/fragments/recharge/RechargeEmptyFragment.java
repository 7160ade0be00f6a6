/*
 * Builds the empty-state screen for recharges. onCreateView inflates the layout, checks that five
 * required child views exist, and stores the root, close button and action button in a
 * RechargeEmptyBinding. onViewCreated tints the status bar and gives each button a
 * CaseClickListener, and onDestroyView drops the binding. The binding is therefore usable only
 * between onCreateView and onDestroyView, and onViewCreated relies on onCreateView having set it.
 */
package com.dalbetro.smac_card.fragments.recharge;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.Fragment;

import actions.CaseClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.RechargeEmptyBinding;

import com.google.android.material.button.MaterialButton;
import com.dalbetro.smac_card.R;

import views.WindowUtils;

public final class RechargeEmptyFragment extends Fragment {

    /**
     * Set only when every required view was found; null before onCreateView returns and again
     * after onDestroyView.
     */
    public RechargeEmptyBinding binding;  // ViewBinding variable

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_empty, container, false);  // inflate the fragment layout

        // get references to child views
        int id;
        // Each lookup sits inside the previous one's null check, so the first missing view decides
        // the id in the exception. For example, if closeButton exists but messageText does not, id
        // becomes R.id.messageText.
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.closeButton);
        if (closeButton != null) {
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.messageText);
            if (messageText != null) {
                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.actionButton);
                if (actionButton != null) {
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                    if (iconView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.main);
                        if (constraintLayout != null) {
                            // The inflated view itself is the root. messageText, the icon and the
                            // main layout are only checked for presence and are not kept in the
                            // binding.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new RechargeEmptyBinding(
                                root,
                                closeButton,
                                actionButton
                                );
                            return root;  // return the root view
                        }
                        id = R.id.main;
                    } else {
                        id = R.id.icon;
                    }
                } else {
                    id = R.id.actionButton;
                }
            } else {
                id = R.id.messageText;
            }
        } else {
            id = R.id.closeButton;
        }
        // Reached only after a failed lookup; getResourceName turns the stored id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);  // set the status bar color
            }
        }
        // Both buttons use the same listener class, and only the integer tells them apart: 0 for
        // the action button, 1 for the close button.
        binding.actionButton.setOnClickListener(new CaseClickListener(this, 0));  // set onClick listeners on clickable items in the UI
        binding.closeButton.setOnClickListener(new CaseClickListener(this, 1));
    }
}
