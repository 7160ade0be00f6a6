/*
 * Shows the first sign-in choice screen, with sign-in and register buttons. onCreateView requires
 * four views in initial_login_fragment and builds the binding. onViewCreated makes the status bar
 * area transparent, loads the background and logo with Glide and wires both buttons. It then moves
 * on to oldSessionFragment if a refresh token is stored, and onDestroyView clears the binding.
 */
package com.dalbetro.smac_card.fragments.login;

import C0.InitialLoginBinding;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;

import views.WindowUtils;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.dalbetro.smac_card.R;

import kotlin.jvm.internal.Intrinsics;

import app.login.InitialLoginClickListener;

public final class InitialLoginFragment extends Fragment {
    public InitialLoginBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.initial_login_fragment, container, false);
        // missingId follows the lookup order register_button, register_image, sign_in_button,
        // sign_in_image, so the exception names the first one missing from the layout.
        int missingId = R.id.register_button;
        MaterialButton registerBtn = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.register_button);
        if (registerBtn != null) {
            missingId = R.id.register_image;
            ImageView registerImg = (ImageView) ViewBindings.findChildViewById(inflate, R.id.register_image);
            if (registerImg != null) {
                missingId = R.id.sign_in_button;
                MaterialButton signInBtn = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.sign_in_button);
                if (signInBtn != null) {
                    missingId = R.id.sign_in_image;
                    ImageView signInImg = (ImageView) ViewBindings.findChildViewById(inflate, R.id.sign_in_image);
                    if (signInImg != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        binding = new InitialLoginBinding(
                                root, registerBtn, registerImg,
                                signInBtn, signInImg, 14);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Transparency is set in two places: the window's status bar colour through
                // WindowUtils, and the status_bar_view in the activity's layout. Each is skipped
                // if the activity, window or view is missing.
                WindowUtils.setStatusBarColor(view, R.color.transparent, window);
            }
        }

        activity = getActivity();
        if (activity != null) {
            View viewById = activity.findViewById(R.id.status_bar_view);
            if (viewById != null) {
                viewById.setBackgroundColor(requireContext().getColor(R.color.transparent));
            }
        }

        // Glide.with(this) ties these loads to this fragment's lifecycle, so they are paused or
        // cleared with it. The binding is checked before each into() call.
        RequestBuilder request = Glide.with(this).load(R.drawable.sign_in_fragment_background);
        InitialLoginBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        request.into(binding.backgroundImage);

        RequestBuilder request2 = Glide.with(this).load(R.drawable.app_logo_login);
        InitialLoginBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        request2.into(binding2.logoImage);

        InitialLoginBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        // Listeners are attached before the session check, so the buttons already work when no
        // navigation happens.
        binding3.signInButton.setOnClickListener(new InitialLoginClickListener(this,0));
        InitialLoginBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.registerButton.setOnClickListener(new InitialLoginClickListener(this,1));

        // refreshTokenKey is read from the default shared preferences, and any non-null value
        // counts; its content is not checked here.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(...)");
        // An already stored session skips this screen
        if (prefs.getString("refreshTokenKey", null) != null) {
            NavBackStackEntry currentBackStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
            // Navigates only while initialLoginFragment is the current destination, where this
            // action is defined; from another destination, NavController would throw because it
            // cannot resolve the action.
            if (currentBackStackEntry != null && currentBackStackEntry.getDestination().getId() == R.id.initialLoginFragment) {
                NavHostFragment.findNavController(this).navigate(R.id.action_initialLoginFragment_to_oldSessionFragment, null, null);
            }
        }
    }
}
