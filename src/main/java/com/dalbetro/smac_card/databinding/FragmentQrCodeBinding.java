/*
 * Finds the five required child views of the QR scanner layout and keeps them, with the
 * ConstraintLayout root, as final fields. inflate builds the view and hands it to bind. bind looks
 * up each child by id in a fixed order and either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package com.dalbetro.smac_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.utils.camera.GraphicOverlay;

/** Binding of fragment_qr_code (the payment QR scanner). */
public final class FragmentQrCodeBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final Button button;
    public final Button secondaryButton;
    public final PreviewView previewView;
    public final GraphicOverlay graphicOverlay;

    private FragmentQrCodeBinding(ConstraintLayout root, ImageView imageView, Button button, Button secondaryButton,
            PreviewView previewView, GraphicOverlay graphicOverlay) {
        this.root = root;
        this.imageView = imageView;
        this.button = button;
        this.secondaryButton = secondaryButton;
        this.previewView = previewView;
        this.graphicOverlay = graphicOverlay;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentQrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout parameters, and attaching is left to the next step. When
        // attachToParent is true, parent must not be null.
        View view = inflater.inflate(R.layout.fragment_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentQrCodeBinding bind(View view) {
        // id always holds the id just looked up, so a failed lookup names that view in the
        // message. For example, with image_view and button present but secondary_button missing,
        // the message names secondary_button.
        int id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.secondary_button;
                Button secondaryButton = ViewBindings.findChildViewById(view, id);
                if (secondaryButton != null) {
                    id = R.id.preview_view;
                    PreviewView previewView = ViewBindings.findChildViewById(view, id);
                    if (previewView != null) {
                        id = R.id.graphic_overlay;
                        GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(view, id);
                        if (graphicOverlay != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type fails here with a ClassCastException.
                            return new FragmentQrCodeBinding((ConstraintLayout) view, imageView, button, secondaryButton,
                                    previewView, graphicOverlay);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
