/*
 * Shows a dialog that fills the screen on a transparent background, with an optional icon, an HTML
 * message and one action button, all taken from a GenericDialogConfig. The config comes from
 * configHolder, a lazy value read in onViewCreated. onCreateView must have built the binding
 * before that, onStart stretches the window and clears its background, and onDestroyView drops the
 * binding. The button's listener receives the same config, so the click's effect is decided in
 * that listener.
 */
package com.dalbetro.smac_card.fragments.generic_dialog;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.DialogFragment;

import databinding.GenericDialogBinding;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.dalbetro.smac_card.R;

import app.allelia.MerchantClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import k6.GenericDialogArgs;
import k6.GenericDialogOwnerProvider;
import k6.SetPasswordViewModel;

import kotlin.text.StringsKt;

import androidx.core.content.res.ResourcesCompat;

public final class GenericDialogFragment extends DialogFragment {
    /**
     * Resolved on the first getValue() call only; the value is cast to GenericDialogArgs and its
     * config field is read.
     */
    public final Lazy configHolder = LazyKt.lazy(new GenericDialogOwnerProvider(this, 3));
    /**
     * ViewModelLazy creates or reuses a SetPasswordViewModel only when it is first read. It uses
     * the store from the provider with selector 0 and the factory from the provider with selector
     * 2.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SetPasswordViewModel.class), new GenericDialogOwnerProvider(this, 0), new GenericDialogOwnerProvider(this, 2));
    public GenericDialogBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.generic_dialog_fragment, container, false);
        int missingId = R.id.button;
        Button btn = (Button) ViewBindings.findChildViewById(inflate, R.id.button);
        if (btn != null) {
            missingId = R.id.card_view;
            // card_view and both guidelines are checked for presence only; the binding keeps the
            // root, the button, the icon and the text view.
            if (((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.card_view)) != null) {
                missingId = R.id.centralGuideline;
                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.centralGuideline)) != null) {
                    missingId = R.id.centralGuideline2;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.centralGuideline2)) != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        missingId = R.id.icon;
                        ImageView img = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
                        if (img != null) {
                            missingId = R.id.text;
                            TextView txtView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
                            if (txtView != null) {
                                binding = new GenericDialogBinding(constraintLayout,btn,img,txtView);
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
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
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, so the dialog window covers the
                // screen. This runs after super.onStart() has shown the dialog, and it is skipped
                // if there is no dialog or no window.
                window.setLayout(-1, -1);
            }
        }

        dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // With a transparent window background, only the layout's own views, such as the
                // card, are drawn over the screen beneath.
                window.setBackgroundDrawableResource(R.color.transparent);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        GenericDialogConfig config = ((GenericDialogArgs) this.configHolder.getValue()).config;
        Number image = config.getIcon();
        Spanned spanned = null;
        // A null icon leaves whatever image the layout defines; otherwise the resource ID is
        // loaded as a drawable with no theme.
        if (image != null) {
            int imgId = image.intValue();
            GenericDialogBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ImageView img = binding.tertiaryView;
            Resources res = getResources();
            img.setImageDrawable(ResourcesCompat.getDrawable(res, imgId, null));
        }
        // Html.FROM_HTML_MODE_LEGACY exists only from API 24 (N), so older devices use the
        // one-argument fromHtml. In both branches a null or blank primary text, such as "  ", sets
        // the text to null and empties the view, while "<b>Hi</b>" shows Hi in bold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            GenericDialogBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            TextView txtView = binding.secondaryView;
            String primaryText = config.getPrimaryText();
            txtView.setText(primaryText != null && !StringsKt.isBlank(primaryText)
                    ? Html.fromHtml(config.getPrimaryText(), Html.FROM_HTML_MODE_LEGACY) : spanned);
        } else {
            GenericDialogBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            TextView txtView = binding.secondaryView;
            String primaryText = config.getPrimaryText();
            txtView.setText(primaryText != null && !StringsKt.isBlank(primaryText)
                    ? Html.fromHtml(config.getPrimaryText()) : spanned);
        }
        String actionText = config.getActionText();
        // A null action text keeps the button label from the layout.
        if (actionText != null) {
            GenericDialogBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.primaryButton.setText(actionText);
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Touches outside the dialog do not dismiss it; this call does not change how the back
            // key behaves.
            dialog.setCanceledOnTouchOutside(false);
        }

        GenericDialogBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The listener gets this fragment, selector 1 and the config, so its response can depend
        // on values in the config.
        binding.primaryButton.setOnClickListener(new MerchantClickListener(this, 1, config));
    }
}
