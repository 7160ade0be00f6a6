/*
 * Shows the fingerprint_layout screen with three buttons and wires each of them to a
 * FingerprintClickListener. onCreateView checks that the layout has its three buttons, a guideline
 * and a text view. onViewCreated colours the status bar and attaches the listeners, and
 * onDestroyView releases the binding. openMainActivity and showErrorDialog are public helpers that
 * nothing in this class calls. showErrorDialog navigates to a generic dialog only while this
 * fragment is the current navigation destination.
 */
package com.dalbetro.smac_card.fragments.login;

import androidx.lifecycle.ViewModelLazy;

import androidx.navigation.fragment.NavHostFragment;

import views.WindowUtils;
import androidx.viewbinding.ViewBindings;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import databinding.FingerprintBinding;

import androidx.navigation.NavBackStackEntry;

import android.app.Activity;
import android.content.Intent;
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
import com.dalbetro.smac_card.activities.MainActivity;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.login.FingerprintClickListener;
import app.login.FingerprintOwnerProvider;
import app.login.FingerprintToGenericDialogAction;

import auth.LoginViewModel;

public final class FingerprintFragment extends Fragment {
    public FingerprintBinding binding;
    /**
     * The LoginViewModel is created lazily, from the store and factory given by the providers with
     * selectors 0 and 2.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new FingerprintOwnerProvider(this, 0), new FingerprintOwnerProvider(this, 2));
    public BiometricPrompt prompt;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fingerprint_layout, container, false);

        int missingId = R.id.continue_button;
        MaterialButton continueBtn = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.continue_button);
        if (continueBtn != null) {
            missingId = R.id.mid_guideline;
            // mid_guideline and txt_view are only checked for presence; the binding keeps the root
            // and the continue, next-time and turn-on buttons.
            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.mid_guideline)) != null) {
                missingId = R.id.next_time_button;
                MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.next_time_button);
                if (button1 != null) {
                    missingId = R.id.turn_on_button;
                    MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.turn_on_button);
                    if (button2 != null) {
                        missingId = R.id.txt_view;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txt_view)) != null) {
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            binding = new FingerprintBinding(
                                    root, continueBtn,
                                    button1, button2);
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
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
                // The activity or its window may be null while the fragment is detached, and then
                // the status bar colour is left unchanged.
                WindowUtils.setStatusBarColor(view, R.color.light_background, window);
            }
        }

        FingerprintBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Each button gets a FingerprintClickListener with its own selector, from 0 to 2, and the
        // binding is re-checked before each use.
        binding.primaryButton.setOnClickListener(new FingerprintClickListener(this,0));

        FingerprintBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.secondaryView.setOnClickListener(new FingerprintClickListener(this,1));

        FingerprintBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.tertiaryView.setOnClickListener(new FingerprintClickListener(this,2));
    }

    public final void openMainActivity() {
        Intent intent = new Intent(requireContext(), MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(32768);
        intent.addFlags(268435456);
        startActivity(intent);
    }

    public final void showErrorDialog(String message) {
        // A null message falls back to the general error string, so a caller without a specific
        // message still shows the general error text.
        if (message == null) {
            message = getString(R.string.general_error_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        }

        GenericDialogConfig config = new GenericDialogConfig(message, null, null, null);
        FingerprintToGenericDialogAction action = new FingerprintToGenericDialogAction(config);
        NavBackStackEntry currentBackStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();

        // Navigating only from fingerprintFragment keeps the action valid for the current
        // destination. If another destination, such as an already open error dialog, is current,
        // the error is dropped instead of letting NavController throw for an action it cannot
        // resolve.
        if (currentBackStackEntry != null && currentBackStackEntry.getDestination().getId() == R.id.fingerprintFragment) {
            NavHostFragment.findNavController(this).navigate(action);
        }
    }
}
