/*
 * Opens the receipt help screen. It inflates the layout, confirms the close button, both
 * guidelines and the nav host, then stores a HowItWorksBinding, shows the root, colours the status
 * bar with primary_color, and adds an insets listener built with 9 and a close-button ClickHandler
 * built with 5. Unlike the other help screens, it never looks up help_title, so a layout without
 * that id still opens.
 */
package com.dalbetro.smac_card.activities;

import com.dalbetro.smac_card.R;
import androidx.viewbinding.ViewBindings;

import app.auth2.BaseActivity;

import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.InsetsAndCollectionFactory;

import databinding.HowItWorksBinding;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.ViewCompat;

public final class ReceiptNeedHelpActivity extends BaseActivity {
    public static final int STABLE;
    /**
     * Set only when all four lookups succeed, otherwise null.
     */
    public HowItWorksBinding binding;

    static {
        STABLE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_receipt_need_help, null, false);
        // Required child views are looked up in turn; the id of the first missing one is reported
        int missingId = R.id.btn_close_help;
        // If this id belongs to a non-Button view, the cast throws ClassCastException instead of
        // the missing-view message.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_close_help);
        if (button != null) {
            missingId = R.id.guideline_help_top;
            if (ViewBindings.findChildViewById(view, R.id.guideline_help_top) != null) {
                missingId = R.id.guideline_help_bottom;
                if (ViewBindings.findChildViewById(view, R.id.guideline_help_bottom) != null) {
                    missingId = R.id.help_nav_host;
                    // Trace: with the button and guidelines present but no help_nav_host,
                    // missingId already holds help_nav_host. Control drops to the throw, whose
                    // message names that id.
                    if (ViewBindings.findChildViewById(view, R.id.help_nav_host) != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        this.binding = new HowItWorksBinding(layout, button, layout);
                        setContentView(layout);

                        Window window = getWindow();
                        if (window != null) {
                            // The colour is skipped when getWindow() returns null.
                            window.setStatusBarColor(getColor(R.color.primary_color));
                        }
                        ConstraintLayout container = binding.container;
                        InsetsAndCollectionFactory insetsListener = new InsetsAndCollectionFactory(9);
                        ViewCompat.setOnApplyWindowInsetsListener(container, insetsListener);

                        binding.button.setOnClickListener(new ClickHandler(5, this));
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
