/*
 * Help page that inflates a layout with a zoomable image, a button and a text view, binds the
 * image and the button, and after view creation attaches a ClickHandler and may swap the picture.
 * The picture depends on the integer extra GASSTATION_ID in the hosting activity's intent: if it
 * is absent the layout's image stays, otherwise a drawable is looked up by name at runtime.
 */
package com.dalbetro.smac_card.fragments.mismacco.need_help;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.Fragment;

import app.ui.callbacks.ClickHandler;

import Y5.NeedHelp1Binding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.utils.ZoomImage;

import kotlin.jvm.internal.Intrinsics;

public final class NeedHelp1Fragment extends Fragment {

    public NeedHelp1Binding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.mismacco_need_help_1, container, false);
        // The checks run in the order image, button2, text; missingId tracks the view being looked
        // up, so the exception names the first one absent.
        int missingId = R.id.image;
        ZoomImage zoomImage = (ZoomImage) ViewBindings.findChildViewById(inflate, R.id.image);
        if (zoomImage != null) {
            missingId = R.id.button2;
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.button2);
            if (button != null) {
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.text)) != null) {
                    this.binding = new NeedHelp1Binding((ConstraintLayout) inflate, zoomImage, button);
                    return (ConstraintLayout) inflate;
                }
                missingId = R.id.text;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        NeedHelp1Binding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.button.setOnClickListener(new ClickHandler(27, this));
        Intent intent = requireActivity().getIntent();
        // getIntExtra returns -1 when the extra is absent, and that value leaves the image
        // unchanged.
        int GASSTATION_ID = intent.getIntExtra("GASSTATION_ID", -1);

        if (GASSTATION_ID != -1) {
            // Generic picture, replaced by a station-specific one for IDs up to 19
            int id = getResources().getIdentifier("scontrino", "drawable", requireContext().getPackageName());
            // IDs of 19 or less use "carta_" plus the number, so 7 looks up carta_7; 20 and above
            // keep the scontrino drawable.
            if (GASSTATION_ID <= 19) {
                id = getResources().getIdentifier("carta_" + GASSTATION_ID, "drawable", requireContext().getPackageName());
            }
            // getIdentifier yields 0 when no drawable has that name, for example carta_-3 for an
            // ID of -3; the layout's own image then stays.
            if (id != 0) binding.image.setImageDrawable(getResources().getDrawable(id, null));
        }
    }
}
