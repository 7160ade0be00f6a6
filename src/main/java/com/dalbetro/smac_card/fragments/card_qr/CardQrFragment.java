/*
 * Shows the card's QR image in a screen inflated from fragment_card_qr. onCreateView checks that
 * the button, image, logo and title views exist and keeps the button and image in binding.
 * onViewCreated observes cardData of the activity-wide ProfileViewModel for the view's lifetime
 * and sets the button's click handler. binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.dalbetro.smac_card.fragments.card_qr;

import com.dalbetro.smac_card.R;
import androidx.lifecycle.ViewModelProvider;

import app.auth2.ProfileViewModel;

import databinding.QrCodeBinding;

import androidx.viewbinding.ViewBindings;

import observers.ObserverLambda;

import base.BaseFragment;

import app.ui.callbacks.FunctionWrapper;

import app.ui.callbacks.ClickHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class CardQrFragment extends BaseFragment {
    public QrCodeBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view.
        View inflate = inflater.inflate(R.layout.fragment_card_qr, container, false);
        // Every required child must exist; the id of the first missing one is reported
        int i = R.id.qrButton;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.qrButton);
        if (button != null) {
            i = R.id.qrImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.qrImage);
            if (imageView != null) {
                i = R.id.qrLogo;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.qrLogo);
                if (imageView2 != null) {
                    i = R.id.qrTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.qrTitle);
                    if (textView != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        // Only the button and the QR image are kept; the logo and the title are
                        // only checked for presence.
                        this.binding = new QrCodeBinding(root, button, imageView);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // i holds the id of the first view that was not found, and its resource name is put into
        // the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the destroyed view hierarchy is not held after the view goes away.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Tied to the view lifecycle, so the observer stops at onDestroyView and is registered
        // again when the view is recreated.
        getSharedViewModel().cardData.observe(getViewLifecycleOwner(), new FunctionWrapper(new ObserverLambda(16, this), 16));
        this.binding.button.setOnClickListener(new ClickHandler(9, this));
    }

    /** CardQrActivity's view model: the loaded profile, whose card number is drawn. */
    public final ProfileViewModel getSharedViewModel() {
        // Scoped to the activity, so each call and each fragment in that activity gets the same
        // instance; requireActivity throws when the fragment is not attached.
        return new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
    }
}
