package com.dalbetro.smac_card.fragments.login;

import auth.RegistrationViewModel;

import databinding.RegistrationBinding;

import app.auth2.AppUtilsKt;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.ViewModelLazy;

import app.ui.callbacks.FunctionWrapper;
import app.ui.ResourceCallback;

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

/**
 * Registration form screen: text fields, a dropdown and two buttons, with outcomes delivered
 * through registrationResult.
 */
public final class RegistrationFragment extends Fragment {
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), 
            new RegistrationOwnerProvider(this, 0),
            new RegistrationOwnerProvider(this, 2)
    );
    /**
     * Set in onCreateView; every later use goes through checkNotNull.
     */
    public RegistrationBinding binding;
    /**
     * Item source for cityEditText, recreated each time the view is created.
     */
    public ArrayAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated with attachToRoot false; the fragment framework attaches the root itself.
        View view = inflater.inflate(2131558524, container, false);
        // id always holds the view currently being checked, so the exception after the nested
        // checks names the first missing one.
        int id = 2131362007;
        MaterialButton submit = (MaterialButton) ViewBindings.findChildViewById(view, 2131362007);
        if (submit != null) {
            id = 2131362021;
            // Some views are only checked for presence and are not kept in the binding.
            if ((MaterialCardView) ViewBindings.findChildViewById(view, 2131362021) != null) {
                id = 2131362022;
                if ((TextView) ViewBindings.findChildViewById(view, 2131362022) != null) {
                    id = 2131362051;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362051) != null) {
                        id = 2131362059;
                        TextInputLayout name = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362059);
                        if (name != null) {
                            id = 2131362099;
                            TextInputLayout email = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362099);
                            if (email != null) {
                                id = 2131362138;
                                TextInputLayout phone = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362138);
                                if (phone != null) {
                                    id = 2131362201;
                                    TextInputLayout address = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362201);
                                    if (address != null) {
                                        id = 2131362400;
                                        ImageView progressImage = (ImageView) ViewBindings.findChildViewById(view, 2131362400);
                                        if (progressImage != null) {
                                            id = 2131362401;
                                            ConstraintLayout progressContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362401);
                                            if (progressContainer != null) {
                                                id = 2131362410;
                                                if ((ImageView) ViewBindings.findChildViewById(view, 2131362410) != null) {
                                                    id = 2131362469;
                                                    MaterialAutoCompleteTextView city = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, 2131362469);
                                                    if (city != null) {
                                                        id = 2131362471;
                                                        TextInputLayout cityLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362471);
                                                        if (cityLayout != null) {
                                                            id = 2131362503;
                                                            TextInputLayout birthDate = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362503);
                                                            if (birthDate != null) {
                                                                id = 2131362584;
                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362584) != null) {
                                                                    id = 2131362585;
                                                                    TextInputLayout password = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362585);
                                                                    if (password != null) {
                                                                        id = 2131362603;
                                                                        TextInputLayout confirmPassword = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362603);
                                                                        if (confirmPassword != null) {
                                                                            id = 2131362662;
                                                                            Button secondButton = (Button) ViewBindings.findChildViewById(view, 2131362662);
                                                                            if (secondButton != null) {
                                                                                id = 2131362771;
                                                                                TextInputLayout confirmCode = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362771);
                                                                                if (confirmCode != null) {
                                                                                    id = 2131362826;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131362826) != null) {
                                                                                        id = 2131362905;
                                                                                        TextInputLayout terms = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362905);
                                                                                        if (terms != null) {
                                                                                            // Reached only when all required children exist. The
                                                                                            // arguments are positional, and many share the
                                                                                            // TextInputLayout type, so swapping two still
                                                                                            // compiles. Keep RegistrationBinding's constructor
                                                                                            // order.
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
                                                                                            Intrinsics.checkNotNullExpressionValue((ConstraintLayout) view, "getRoot(...)");
                                                                                            return (View) view;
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
        // Reached only after a failed lookup; getResourceName gives a readable name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The status bar and an activity-level view get the same colour resource; each step is
        // skipped without an activity or window.
        Activity act = this.getActivity();
        if (act != null) {
            Window window = act.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, 2131100424, window);
            }
        }

        Activity act2 = this.getActivity();
        if (act2 != null) {
            // Looked up in the activity's hierarchy, not this fragment's; if it is absent, nothing
            // is recoloured.
            View requireViewByIdCompat = act2.findViewById(2131362419);
            if (requireViewByIdCompat != null) {
                requireViewByIdCompat.setBackgroundColor(this.requireContext().getColor(2131100424));
            }
        }

        // Items come from AppUtilsKt.months, and each row uses the given layout resource.
        this.adapter = new ArrayAdapter(this.requireContext(), 2131558551, AppUtilsKt.months);

        RegistrationBinding b = this.binding;

        Intrinsics.checkNotNull(b);

        MaterialAutoCompleteTextView cityEditText = b.cityEditText;
        // The adapter must be created before this line, since the dropdown takes the current field
        // value.
        cityEditText.setAdapter(this.adapter);

        b = this.binding;

        Intrinsics.checkNotNull(b);

        Button secondButton = b.secondButton;
        // Indices 0 and 1 tell the RegistrationClickListener instances apart for the two buttons.
        secondButton.setOnClickListener(new RegistrationClickListener(this, 0));

        b = this.binding;

        Intrinsics.checkNotNull(b);

        MaterialButton submit = b.submitButton;
        submit.setOnClickListener(new RegistrationClickListener(this, 1));

        ResourceCallback registrationResult = ((RegistrationViewModel) this.viewModel.getValue()).registrationResult;
        // Observed with the view lifecycle owner, so observation follows the view's lifetime.
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        ObserverLambda observer = new ObserverLambda(20, this);
        FunctionWrapper wrapper = new FunctionWrapper(observer, 21);
        registrationResult.observe(viewLifecycleOwner, wrapper);
    }

    /**
     * Needs a live binding. Showing reloads the animation each time; hiding only sets GONE and
     * leaves the image loaded.
     */
    public final void showProgress(boolean visible) {
        if (visible) {
            RegistrationBinding binding = this.binding;

            Intrinsics.checkNotNull(binding);
            binding.progressContainer.setVisibility(View.VISIBLE);
            RequestBuilder decodeType = Glide.with(this).load(2131951621);
            binding = this.binding;

            Intrinsics.checkNotNull(binding);
            decodeType.into(binding.progressImage);
        } else {
            RegistrationBinding binding = this.binding;

            Intrinsics.checkNotNull(binding);

            binding.progressContainer.setVisibility(View.GONE);
        }
    }

    public final void showErrorDialog(String text) {
        // The parameter is reassigned with a generic string resource when null, so the dialog
        // always has text.
        if (text == null) {
            text = this.getString(2132017533);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        }

        GenericDialogConfig config = new GenericDialogConfig(text, null, null, null);
        RegistrationToGenericDialogAction action = new RegistrationToGenericDialogAction(config);
        NavBackStackEntry c = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        // The dialog opens only when the back stack entry has this destination id; otherwise the
        // message is dropped.
        if (c != null && c.getDestination().getId() == 2131362663) {
            NavHostFragment.findNavController(this).navigate(action);
        }
    }
}
