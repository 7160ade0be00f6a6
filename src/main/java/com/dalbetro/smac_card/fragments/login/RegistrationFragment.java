/*
 * Shows the registration form. onCreateView looks up every required view and builds the binding;
 * onViewCreated fills the month dropdown, wires the two buttons and observes
 * RegistrationViewModel's registrationResult. The binding is assigned only in onCreateView and
 * read by every later method. showProgress toggles the loader overlay, and showErrorDialog opens a
 * generic dialog only while this fragment is the current destination.
 */
package com.dalbetro.smac_card.fragments.login;

import com.dalbetro.smac_card.R;
import auth.RegistrationViewModel;

import databinding.RegistrationBinding;

import app.auth2.AppUtilsKt;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.ViewModelLazy;

import app.ui.callbacks.FunctionWrapper;
import app.ui.SingleEventMediatorLiveData;

import app.login.RegistrationClickListener;
import app.login.RegistrationOwnerProvider;
import app.login.RegistrationToGenericDialogAction;

import androidx.navigation.NavBackStackEntry;

import observers.ObserverLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

public final class RegistrationFragment extends Fragment {
    /**
     * Resolved on first getValue; onViewCreated is the only method here that reads it, to reach
     * registrationResult.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), 
            new RegistrationOwnerProvider(this, 0),
            new RegistrationOwnerProvider(this, 2)
    );
    /**
     * Assigned only in onCreateView, after every required view has been found; the other methods
     * null-check it on each read.
     */
    public RegistrationBinding binding;
    /**
     * Item source for birthMonthDropdown, recreated each time the view is created.
     */
    public ArrayAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.registration_fragment, container, false);
        // id names the view being looked up at each step, so when any lookup returns null the
        // nested checks fall through to the exception with that view's name.
        int id = R.id.back_button;
        MaterialButton submit = (MaterialButton) ViewBindings.findChildViewById(view, R.id.back_button);
        if (submit != null) {
            id = R.id.card_registration;
            // card_registration, card_registration_title, otpImage, logo_image, oldPasswordLabel
            // and title must exist, but they are not passed to the binding.
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_registration) != null) {
                id = R.id.card_registration_title;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.card_registration_title) != null) {
                    id = R.id.otpImage;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.otpImage) != null) {
                        id = R.id.card_number_layout;
                        TextInputLayout name = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.card_number_layout);
                        if (name != null) {
                            id = R.id.cognome_layout;
                            TextInputLayout email = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.cognome_layout);
                            if (email != null) {
                                id = R.id.day_layout;
                                TextInputLayout phone = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.day_layout);
                                if (phone != null) {
                                    id = R.id.email_input_layout;
                                    TextInputLayout address = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.email_input_layout);
                                    if (address != null) {
                                        id = R.id.loader;
                                        ImageView progressImage = (ImageView) ViewBindings.findChildViewById(view, R.id.loader);
                                        if (progressImage != null) {
                                            id = R.id.loaderBackground;
                                            ConstraintLayout progressContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loaderBackground);
                                            if (progressContainer != null) {
                                                id = R.id.logo_image;
                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.logo_image) != null) {
                                                    id = R.id.reasonDropdown;
                                                    MaterialAutoCompleteTextView city = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.reasonDropdown);
                                                    if (city != null) {
                                                        id = R.id.reasonLayout;
                                                        TextInputLayout cityLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.reasonLayout);
                                                        if (cityLayout != null) {
                                                            id = R.id.nome_layout;
                                                            TextInputLayout birthDate = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.nome_layout);
                                                            if (birthDate != null) {
                                                                id = R.id.oldPasswordLabel;
                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.oldPasswordLabel) != null) {
                                                                    id = R.id.passwordLayout;
                                                                    TextInputLayout password = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.passwordLayout);
                                                                    if (password != null) {
                                                                        id = R.id.phoneTextField;
                                                                        TextInputLayout confirmPassword = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.phoneTextField);
                                                                        if (confirmPassword != null) {
                                                                            id = R.id.registration_button;
                                                                            Button secondButton = (Button) ViewBindings.findChildViewById(view, R.id.registration_button);
                                                                            if (secondButton != null) {
                                                                                id = R.id.telephone_layout;
                                                                                TextInputLayout confirmCode = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.telephone_layout);
                                                                                if (confirmCode != null) {
                                                                                    id = R.id.title;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                                                                                        id = R.id.year_layout;
                                                                                        TextInputLayout terms = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.year_layout);
                                                                                        if (terms != null) {
                                                                                            // The binding keeps the sixteen views passed here,
                                                                                            // root first, and its constructor takes them by
                                                                                            // position in exactly this order.
                                                                                            this.binding = new RegistrationBinding(
                                                                                                    (ConstraintLayout) view,
                                                                                                    submit,
                                                                                                    name,
                                                                                                    email,
                                                                                                    phone,
                                                                                                    address,
                                                                                                    progressImage,
                                                                                                    progressContainer,
                                                                                                    city,
                                                                                                    cityLayout,
                                                                                                    birthDate,
                                                                                                    password,
                                                                                                    confirmPassword,
                                                                                                    secondButton,
                                                                                                    confirmCode,
                                                                                                    terms
                                                                                            );
                                                                                            // The inflated root is both the binding's root and
                                                                                            // the view returned to the fragment manager.
                                                                                            Intrinsics.checkNotNullExpressionValue((ConstraintLayout) view, "getRoot(...)");
                                                                                            return view;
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
        }
        // Reached only after a failed lookup; if year_layout is missing, for example, id still
        // holds R.id.year_layout and the message ends with that entry's full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Runs after onCreateView, so binding is already set; it styles the status bar, then fills the
     * dropdown and wires the buttons, and starts observing last.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The status bar is coloured only when there is an activity with a window, and
        // status_bar_view only when the activity contains it; each step is skipped otherwise.
        Activity act = this.getActivity();
        if (act != null) {
            Window window = act.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }

        Activity act2 = this.getActivity();
        if (act2 != null) {
            View requireViewByIdCompat = act2.findViewById(R.id.status_bar_view);
            if (requireViewByIdCompat != null) {
                requireViewByIdCompat.setBackgroundColor(this.requireContext().getColor(R.color.primary_color));
            }
        }

        // A new adapter over AppUtilsKt.months is built for every new view, inflating each row
        // from dropdown_item, and the field is replaced so it always refers to the adapter
        // currently in use.
        this.adapter = new ArrayAdapter(this.requireContext(), R.layout.dropdown_item, AppUtilsKt.months);

        RegistrationBinding b = this.binding;

        Intrinsics.checkNotNull(b);

        MaterialAutoCompleteTextView cityEditText = b.birthMonthDropdown;
        cityEditText.setAdapter(this.adapter);

        b = this.binding;

        Intrinsics.checkNotNull(b);

        Button secondButton = b.secondButton;
        // Both buttons use the RegistrationClickListener class and differ only in its second
        // argument.
        secondButton.setOnClickListener(new RegistrationClickListener(this, 0));

        b = this.binding;

        Intrinsics.checkNotNull(b);

        MaterialButton submit = b.submitButton;
        submit.setOnClickListener(new RegistrationClickListener(this, 1));

        // Observed with the view lifecycle owner, so the observer is removed with the view; a
        // recreated view registers one new observer rather than adding a second one.
        SingleEventMediatorLiveData registrationResult = ((RegistrationViewModel) this.viewModel.getValue()).registrationResult;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        ObserverLambda observer = new ObserverLambda(20, this);
        FunctionWrapper wrapper = new FunctionWrapper(observer, 21);
        registrationResult.observe(viewLifecycleOwner, wrapper);
    }

    /**
     * showProgress(true) shows the loader overlay and starts Glide loading the animated logo into
     * progressImage, tied to this fragment's lifecycle; showProgress(false) only hides the
     * overlay.
     */
    public final void showProgress(boolean visible) {
        if (visible) {
            RegistrationBinding binding = this.binding;

            Intrinsics.checkNotNull(binding);
            binding.progressContainer.setVisibility(View.VISIBLE);
            // The load is issued again on every show call, so calling it twice in a row starts the
            // animation again.
            RequestBuilder decodeType = Glide.with(this).load(R.raw.logo_animated);
            binding = this.binding;

            Intrinsics.checkNotNull(binding);
            decodeType.into(binding.progressImage);
        } else {
            RegistrationBinding binding = this.binding;

            Intrinsics.checkNotNull(binding);

            binding.progressContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Reassigning text ensures the dialog config always gets a message: the given text, or the
     * general error string when text is null.
     */
    public final void showErrorDialog(String text) {
        if (text == null) {
            text = this.getString(R.string.general_error_message);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        }

        // Only the message is set; the other three config values stay null.
        GenericDialogConfig config = new GenericDialogConfig(text, null, null, null);
        RegistrationToGenericDialogAction action = new RegistrationToGenericDialogAction(config);
        // The current entry must be RegistrationFragment: once the dialog is shown it becomes the
        // current entry, so a second call before it closes is dropped, and a call after this
        // screen has been left does nothing.
        NavBackStackEntry c = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        if (c != null && c.getDestination().getId() == R.id.RegistrationFragment) {
            NavHostFragment.findNavController(this).navigate(action);
        }
    }
}
