/*
 * Shows the logout confirmation screen. onCreateView verifies five views and binds the three
 * buttons among them. onViewCreated colours the status bar and gives each button a
 * LogoutClickListener. getUserViewModel reaches the ProfileViewModel held by the hosting activity.
 * As in the other screens, the binding exists only between onCreateView and onDestroyView.
 */
package com.dalbetro.smac_card.fragments.profile;

import com.dalbetro.smac_card.R;
import androidx.lifecycle.ViewModelProvider;

import app.auth2.ProfileViewModel;

import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import session.LogoutBinding;

import base.BaseFragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.navigation2.LogoutClickListener;

public final class LogoutFragment extends BaseFragment {
    public LogoutBinding binding;

    @Override // fragment.BaseFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_logout, viewGroup, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.attentionText;
        // back_button (a Button) and backButton (an ImageButton) are separate views, and both must
        // exist. missingId shows which one failed.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.attentionText) != null) {
            missingId = R.id.back_button;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.back_button);
            if (button != null) {
                missingId = R.id.backButton;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
                if (imageButton != null) {
                    missingId = R.id.logoutButton;
                    Button otherButton = (Button) ViewBindings.findChildViewById(view, R.id.logoutButton);
                    if (otherButton != null) {
                        missingId = R.id.messageText;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.messageText) != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new LogoutBinding(root, button, imageButton, otherButton, 10);
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Converts the failing id to its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // fragment.BaseFragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view tree.
        this.binding = null;
    }

    @Override // fragment.BaseFragment
    public final void onViewCreated(View view, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        if (activity != null && (window = activity.getWindow()) != null) {
            WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
        }
        LogoutBinding logoutBinding = this.binding;
        Intrinsics.checkNotNull(logoutBinding);
        // All three buttons use the same listener class, told apart by 0, 1 and 2. Keep each index
        // paired with the same binding field when changing this code.
        logoutBinding.primaryButton.setOnClickListener(new LogoutClickListener(this, 0));
        LogoutBinding logoutBinding2 = this.binding;
        Intrinsics.checkNotNull(logoutBinding2);
        logoutBinding2.backButton.setOnClickListener(new LogoutClickListener(this, 1));
        LogoutBinding logoutBinding3 = this.binding;
        Intrinsics.checkNotNull(logoutBinding3);
        logoutBinding3.secondaryButton.setOnClickListener(new LogoutClickListener(this, 2));
    }

    /** ProfileActivity's view model: the session to end. */
    public final ProfileViewModel getUserViewModel() {
        // Scoped to requireActivity(), so this is the same instance the activity and its other
        // fragments get from their own provider. requireActivity() throws IllegalStateException if
        // the fragment is not attached.
        return new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
    }
}
