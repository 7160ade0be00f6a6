/*
 * Shows a success screen. Its message comes from a required "successString" navigation argument
 * and its icon from an optional "icon" argument that defaults to ic_success. onCreateView inflates
 * the layout, checks that its required views exist and keeps three of them in a
 * SuccessMessageBinding. onViewCreated then tints the status bar with the success colour,
 * validates and applies the arguments, and attaches the next button's click handler.
 */
package com.dalbetro.smac_card.fragments.profile;

import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import base.BaseFragment;

import listeners.SuccessMessageBinding;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.navigation2.SuccessMessageFragmentArgs;

import app.payment.ClickDispatcher;

import com.google.android.material.button.MaterialButton;
import com.dalbetro.smac_card.R;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessMessageFragment extends BaseFragment {
    public SuccessMessageBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(R.layout.fragment_success_message, container, false);
        // i names the view being looked up, so the exception below reports the first missing one.
        // The two guidelines are only checked for presence.
        int i = R.id.messageText;
        ImageView infoIcon = null;
        TextView messageText = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.messageText);
        if (messageText != null) {
            i = R.id.nextBtn;
            MaterialButton nextBtn = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.nextBtn);
            if (nextBtn != null) {
                i = R.id.nextGuideline;
                if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.nextGuideline)) != null) {
                    i = R.id.startGuideline;
                    if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.startGuideline)) != null) {
                        i = R.id.infoIcon;
                        infoIcon = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.infoIcon);
                        if (infoIcon != null) {
                            // This SuccessMessageBinding object serves as the view binding, holding the
                            // root, the message, the button and the icon.
                            binding = new SuccessMessageBinding((ConstraintLayout) viewInflate, messageText, nextBtn, infoIcon,13);
                            Intrinsics.checkNotNullExpressionValue(viewInflate, "getRoot(...)");
                            return viewInflate;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; binding is only used again after a later onCreateView has
        // rebuilt it.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.success_status_bar, window);
            }
        }

        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            // The class loader is set before any value is read so that the bundle can unmarshal
            // values whose classes belong to the app.
            bundle2.setClassLoader(SuccessMessageFragmentArgs.class.getClassLoader());

            // A missing key and a key holding null are separate failures, and each throws
            // IllegalArgumentException before any view changes. For example, arguments that carry
            // only an icon fail at this check.
            if (!bundle2.containsKey("successString")) {
                throw new IllegalArgumentException(
                        "Required argument \"successString\" is missing and does not have an android:defaultValue");
            }

            String successString = bundle2.getString("successString");
            if (successString == null) {
                throw new IllegalArgumentException(
                        "Argument \"successString\" is marked as non-null but was passed a null value.");
            }

            // Falls back to the default icon when none is passed
            int icon = bundle2.containsKey("icon")
                    ? bundle2.getInt("icon")
                    : R.drawable.ic_success;

            // With arguments holding successString "Saved" and no icon, the text reads Saved and
            // the icon is ic_success. Without an arguments bundle this block is skipped, and the
            // layout's own text and icon remain.
            binding.messageText.setText(successString);
            binding.infoIcon.setImageResource(icon);
        }

        // Set even when there are no arguments, so the button responds either way. ClickDispatcher
        // receives this fragment together with the integer 6.
        binding.nextBtn.setOnClickListener(new ClickDispatcher( 6,this));
    }
}
