/*
 * Sets up the general "how it works" help screen, following the same steps as the other help
 * activities. It inflates the layout and confirms the close button, both guidelines, the nav host
 * and the title exist. It then creates the binding, shows the root, colours the status bar, and
 * registers an insets listener built with 4 and a close-button ClickHandler built with 3. If any
 * lookup fails, it throws before setContentView, naming the first id not found.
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

public final class HowItWorksActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    public HowItWorksBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent and attachToRoot false builds the hierarchy without
        // attaching it. setContentView below is what puts it on screen.
        View view = getLayoutInflater().inflate(R.layout.activity_how_it_works, null, false);
        // Required child views are looked up in turn; the id of the first missing one is reported
        int missingId = R.id.btn_close_help;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_close_help);
        if (button != null) {
            missingId = R.id.guideline_help_top;
            if (ViewBindings.findChildViewById(view, R.id.guideline_help_top) != null) {
                missingId = R.id.guideline_help_bottom;
                if (ViewBindings.findChildViewById(view, R.id.guideline_help_bottom) != null) {
                    missingId = R.id.help_nav_host;
                    if (ViewBindings.findChildViewById(view, R.id.help_nav_host) != null) {
                        // The root must itself be a ConstraintLayout, otherwise this cast throws.
                        // It is passed to the binding twice, once as root and once as the layout
                        // argument.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        // If this check fails, the code falls through and missingId becomes
                        // help_title. For example, a layout missing only help_title produces the
                        // message "Missing required view with ID: " followed by help_title's
                        // resource name.
                        if (ViewBindings.findChildViewById(view, R.id.help_title) != null) {
                            this.binding = new HowItWorksBinding(layout, button, layout);
                            setContentView(layout);

                            Window window = getWindow();
                            if (window != null) {
                                window.setStatusBarColor(getColor(R.color.how_it_works_bar));
                            }
                            ConstraintLayout container = binding.container;
                            InsetsAndCollectionFactory insetsListener = new InsetsAndCollectionFactory(4);
                            // ViewCompat stores the listener on the container and calls it
                            // whenever window insets are dispatched to that view.
                            ViewCompat.setOnApplyWindowInsetsListener(container, insetsListener);
                            binding.button.setOnClickListener(new ClickHandler(3, this));
                            return;
                        }
                        missingId = R.id.help_title;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
