package com.dalbetro.smac_card.fragments.mismacco.need_help;

import J2.k_2;

import M0.t_2;

import X5.ClickHandler;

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

import e7.i;

public final class NeedHelp2Fragment extends t_2 {

    public NeedHelp1Binding binding;

    /**
     * Inflates privates_help_1 into the same NeedHelp1Binding class used by NeedHelp1Fragment. The
     * lookup order here is button1, image, text, and that order decides which ID the exception
     * reports.
     */
    @Override
    public final View B(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        i.f(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.privates_help_1, container, false);
        int missingId = R.id.button1;
        Button button = (Button) k_2.a(inflate, R.id.button1);
        if (button != null) {
            missingId = R.id.image;
            ZoomImage zoomImage = (ZoomImage) k_2.a(inflate, R.id.image);
            if (zoomImage != null) {
                if (((TextView) k_2.a(inflate, R.id.text)) != null) {
                    this.binding = new NeedHelp1Binding((ConstraintLayout) inflate, button, zoomImage);
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i.e(constraintLayout, "getRoot(...)");
                    return constraintLayout;
                }
                missingId = R.id.text;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void D() {
        B0 = true;
        this.binding = null;
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        i.f(view, "view");
        NeedHelp1Binding binding = this.binding;
        i.c(binding);
        binding.button.setOnClickListener(new ClickHandler(28, this));
        Intent intent = Q().getIntent();
        // -1 stands for an absent extra. In that case the image keeps whatever the layout gives
        // it.
        int GASSTATION_ID = intent.getIntExtra("GASSTATION_ID", -1);

        if (GASSTATION_ID != -1) {
            // Generic picture, replaced by a station-specific one for IDs up to 19
            int id = p().getIdentifier("scontrino", "drawable", R().getPackageName());
            // For example, ID 3 loads "contanti_3" rather than the carta_ picture that
            // NeedHelp1Fragment uses. From 20 upward "scontrino" stays. Any value at or below 19
            // except -1 builds a contanti_ name.
            if (GASSTATION_ID <= 19) {
                id = p().getIdentifier("contanti_" + GASSTATION_ID, "drawable", R().getPackageName());
            }
            binding.image.setImageDrawable(p().getDrawable(id, null));
        }
    }
}
