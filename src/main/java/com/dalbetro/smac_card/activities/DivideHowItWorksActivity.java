/*
 * Sets up the bill-split tutorial screen. It inflates the layout, wraps the root and the close
 * button in a HowItWorksBinding, colours the status bar, and hooks an insets listener and a click
 * handler onto the bound views.
 */
package com.dalbetro.smac_card.activities;

import android.os.Bundle;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import app.auth2.BaseActivity;
import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.InsetsAndCollectionFactory;

import com.dalbetro.smac_card.R;

import databinding.HowItWorksBinding;

/** The bill split tutorial: its pages in a navigation host, and a button that closes it. */
public final class DivideHowItWorksActivity extends BaseActivity {
    public static final int NONE = 0;
    public HowItWorksBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divide_how_it_works);
        ConstraintLayout root = findViewById(R.id.divide_how_it_works_root);
        Button button = findViewById(R.id.btn_close_help);
        // The root view is passed twice, so binding.container and the binding's root are the same
        // layout, the one that gets the insets listener.
        this.binding = new HowItWorksBinding(root, button, root);
        getWindow().setStatusBarColor(getColor(R.color.how_it_works_bar));
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, new InsetsAndCollectionFactory(0));
        binding.button.setOnClickListener(new ClickHandler(1, this));
    }
}
