/*
 * Inflates the contacts layout, confirms that ten expected child views are present, and wraps the
 * root in a ContactsBinding. onCreateView builds the binding, onViewCreated colours the status bar
 * and attaches a click listener to the button, and onDestroyView drops the binding again. The
 * binding is therefore non-null only between view creation and view destruction. If any expected
 * view is absent, creation stops with a NullPointerException that names that view's resource.
 */
package com.dalbetro.smac_card.fragments.profile;

import com.dalbetro.smac_card.R;
import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import base.BaseFragment;

import registration.ContactsBinding;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.payment.ClickDispatcher;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen bound through ContactsBinding. Only the image button is kept in the binding;
 * the other views are looked up only to check that they exist.
 */
public final class ContactsFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. Code that reads it outside that window
     * gets null.
     */
    public ContactsBinding binding;

    @Override // fragment.BaseFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false: the parent only supplies layout params, and the fragment manager
        // adds the returned view itself.
        View view = layoutInflater.inflate(R.layout.fragment_contacts, viewGroup, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.backButton;
        // Each check stores its id in missingId before the lookup, so a failure reports the first
        // absent view. For example, if emailText is missing, the chain stops at that test and the
        // message ends with emailText's resource name.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (imageButton != null) {
            missingId = R.id.emailCard;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.emailCard) != null) {
                missingId = R.id.emailText;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.emailText) != null) {
                    missingId = R.id.phoneCard;
                    if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.phoneCard) != null) {
                        missingId = R.id.messageText;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.messageText) != null) {
                            missingId = R.id.phoneLabel;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.phoneLabel) != null) {
                                missingId = R.id.phoneText;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.phoneText) != null) {
                                    missingId = R.id.contactsTitle;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.contactsTitle) != null) {
                                        missingId = R.id.webCard;
                                        if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.webCard) != null) {
                                            missingId = R.id.webText;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.webText) != null) {
                                                // The cast assumes the layout root is a
                                                // ConstraintLayout. Any other root type throws
                                                // ClassCastException here.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                this.binding = new ContactsBinding(root, imageButton);
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into a
        // readable package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // fragment.BaseFragment
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, for example while on the back stack, so the
        // reference to the old view tree is released here.
        this.binding = null;
    }

    @Override // fragment.BaseFragment
    public final void onViewCreated(View view, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        // getActivity() is null while the fragment is detached. In that case only the status bar
        // colouring is skipped; the listener is still attached.
        if (activity != null && (window = activity.getWindow()) != null) {
            WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
        }
        ContactsBinding contactsBinding = this.binding;
        // Throws NullPointerException if onCreateView has not set the binding.
        Intrinsics.checkNotNull(contactsBinding);
        // A new listener holding this fragment is attached on each view creation, so a recreated
        // view gets its own listener.
        contactsBinding.button.setOnClickListener(new ClickDispatcher(4, this));
    }
}
