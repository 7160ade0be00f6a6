/*
 * Inflates the login layout, which must contain a nav_host_fragment child, and wraps it in a
 * NavHostActivityBinding. It then registers a window-insets listener on the binding's container.
 * No view model or preferences are used here.
 */
package com.dalbetro.smac_card.activities;

import com.dalbetro.smac_card.R;
import androidx.viewbinding.ViewBindings;

import app.auth2.BaseActivity;

import app.ui.callbacks.InsetsAndCollectionFactory;

import databinding.NavHostActivityBinding;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

public final class LoginActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    public NavHostActivityBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // Only presence is checked. A layout without nav_host_fragment throws a
        // NullPointerException naming that id before setContentView, so nothing is shown.
        if (ViewBindings.findChildViewById(view, R.id.nav_host_fragment) == null) {
            String resourceName = view.getResources().getResourceName(R.id.nav_host_fragment);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root layout is passed as both binding arguments.
        this.binding = new NavHostActivityBinding(layout, layout);
        setContentView(layout);
        ConstraintLayout container = binding.container;
        InsetsAndCollectionFactory insetsListener = new InsetsAndCollectionFactory(5);
        ViewCompat.setOnApplyWindowInsetsListener(container, insetsListener);
    }
}
