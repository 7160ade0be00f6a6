/*
 * Inflates the exchange help layout and checks that five child views exist: the close button, two
 * guidelines, the help nav host and the help title. Only when all five are found does it build a
 * HowItWorksBinding, show the layout, tint the status bar and attach the close-button and
 * window-insets listeners. The checks form one nested chain, so a layout that lacks any of these
 * ids ends in a NullPointerException naming that id, and the screen is never set up.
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

public final class ExchangeHowItWorksActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    /**
     * Assigned only after every required view is found, so it stays null if onCreate throws.
     */
    public HowItWorksBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_exchange_how_it_works, null, false);
        // Required child views are looked up in turn; the id of the first missing one is reported
        int missingId = R.id.btn_close_help;
        // The cast assumes the view with this id is a Button. Any other view type fails here with
        // a ClassCastException rather than reaching the null check.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_close_help);
        if (button != null) {
            missingId = R.id.guideline_help_top;
            if (ViewBindings.findChildViewById(view, R.id.guideline_help_top) != null) {
                missingId = R.id.guideline_help_bottom;
                if (ViewBindings.findChildViewById(view, R.id.guideline_help_bottom) != null) {
                    missingId = R.id.help_nav_host;
                    if (ViewBindings.findChildViewById(view, R.id.help_nav_host) != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        // help_title is only checked for presence; the found view is not kept.
                        // Trace: a layout with every id except help_title passes the four outer
                        // checks and fails here, missingId becomes help_title, and the exception
                        // names it.
                        if (ViewBindings.findChildViewById(view, R.id.help_title) != null) {
                            this.binding = new HowItWorksBinding(layout, button, layout);
                            setContentView(layout);

                            Window window = getWindow();
                            if (window != null) {
                                window.setStatusBarColor(getColor(R.color.how_it_works_bar));
                            }

                            binding.button.setOnClickListener(new ClickHandler(2, this));
                            ConstraintLayout container = binding.container;
                            InsetsAndCollectionFactory insetsListener = new InsetsAndCollectionFactory(3);
                            ViewCompat.setOnApplyWindowInsetsListener(container, insetsListener);
                            return;
                        }
                        missingId = R.id.help_title;
                    }
                }
            }
        }
        // getResourceName turns the integer id into its package:type/entry name so the message is
        // readable. This line is reached only when some lookup above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
