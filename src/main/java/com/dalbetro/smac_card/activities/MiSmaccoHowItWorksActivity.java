/*
 * Builds the MiSmacco help screen in the same way as the other help activities. It inflates the
 * layout and verifies the close button, top and bottom guidelines, nav host and title, stopping at
 * the first absent one with a NullPointerException naming it. On success it stores the
 * HowItWorksBinding, shows the root, tints the status bar with how_it_works_bar, and attaches an
 * insets listener built with 7 and a ClickHandler built with 4 to the close button.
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

public final class MiSmaccoHowItWorksActivity extends BaseActivity {
    public static final int STABLE;
    /**
     * Remains null unless all five lookups in onCreate succeed.
     */
    public HowItWorksBinding binding;

    static {
        STABLE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root comes from activity_mi_smacco_how_it_works. Inflating with no parent means the
        // root's own layout params are not applied until setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_mi_smacco_how_it_works, null, false);
        // Required child views are looked up in turn; the id of the first missing one is reported
        int missingId = R.id.btn_close_help;
        // A view with this id that is not a Button fails the cast with ClassCastException before
        // the null check can report it.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_close_help);
        if (button != null) {
            missingId = R.id.guideline_help_top;
            if (ViewBindings.findChildViewById(view, R.id.guideline_help_top) != null) {
                missingId = R.id.guideline_help_bottom;
                if (ViewBindings.findChildViewById(view, R.id.guideline_help_bottom) != null) {
                    missingId = R.id.help_nav_host;
                    if (ViewBindings.findChildViewById(view, R.id.help_nav_host) != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        // Trace: with the button, guidelines and nav host present but no
                        // help_title, control skips the binding, sets missingId to help_title and
                        // throws with that name.
                        if (ViewBindings.findChildViewById(view, R.id.help_title) != null) {
                            this.binding = new HowItWorksBinding(layout, button, layout);
                            setContentView(layout);

                            Window window = getWindow();
                            if (window != null) {
                                // getWindow() is checked for null, so tinting is skipped rather
                                // than failing when no window exists.
                                window.setStatusBarColor(getColor(R.color.how_it_works_bar));
                            }
                            ConstraintLayout container = binding.container;
                            InsetsAndCollectionFactory insetsListener = new InsetsAndCollectionFactory(7);
                            ViewCompat.setOnApplyWindowInsetsListener(container, insetsListener);

                            binding.button.setOnClickListener(new ClickHandler(4, this));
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
