/*
 * Builds the fuel-receipt entry screen on top of a shared ReceiptViewModel. onCreateView inflates
 * the layout and binds its views. onViewCreated then fills the station description, picks the hint
 * for the station type, subscribes updaters to the view model's date, amount, number, quantity,
 * time and send-result values, and builds the date and time pickers that click handlers open.
 * setLoading and showErrorDialog are the helpers for the sending state and for failures. The
 * binding field is only valid between onCreateView and onDestroyView, so everything that touches
 * views must run in that window.
 */
package com.dalbetro.smac_card.fragments.mismacco;

import androidx.lifecycle.ViewModelLazy;

import databinding.ReceiptBinding;

import androidx.navigation.fragment.NavHostFragment;

import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import androidx.navigation.NavBackStackEntry;

import base.BaseFragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.nav.ReceiptClickHandler;
import app.dialog.nav.ReceiptFieldUpdater;
import app.dialog.nav.ActionReceiptFragmentToGenericDialogFragment;
import app.dialog.nav.ReceiptUpdaterHolder;
import app.dialog.nav.ReceiptViewModel;
import app.dialog.nav.ReceiptViewModelFactoryProvider;
import app.ui.callbacks.FunctionWrapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.network.response.GasStation;
import com.dalbetro.smac_card.network.response.GasStationType;

import kotlin.jvm.internal.Reflection;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.StringsKt;

import types.GasStationTypeResolver;

/**
 * The public fields are passed to handler and updater objects via this, so the fragment is the
 * state they share.
 */
public final class ReceiptFragment extends BaseFragment {

    /**
     * The view model is created on the first getValue call, not when the fragment is built, using
     * the two provider objects for its store and factory.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReceiptViewModel.class), new ReceiptViewModelFactoryProvider(this, 0), new ReceiptViewModelFactoryProvider(this, 2));
    public MaterialDatePicker datePicker;
    public ReceiptBinding binding;
    public MaterialTimePicker timePicker;

    /**
     * Formats as two-digit day, two-digit month and four-digit year, joined by slashes, using
     * Italian locale rules.
     */
    public final SimpleDateFormat dateFormat;

    public ReceiptFragment() {
        super();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY);
        this.dateFormat = simpleDateFormat;
    }

    public final ReceiptViewModel getViewModel() {
        return (ReceiptViewModel) viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_receipt, container, false);
        // i always holds the id of the latest lookup, so the exception below can name the view
        // that was missing.
        int i = R.id.aliasInputLayout;
        TextInputLayout editText = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.aliasInputLayout);
        if (editText != null) {
            i = R.id.btnBack;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnBack);
            if (imageButton != null) {
                i = R.id.btnConfirm;
                Button limitInputLayout = (Button) ViewBindings.findChildViewById(view, R.id.btnConfirm);
                if (limitInputLayout != null) {
                    i = R.id.dateInput;
                    TextInputEditText loadingImage = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.dateInput);
                    if (loadingImage != null) {
                        i = R.id.dateLayout;
                        TextInputLayout loadingLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.dateLayout);
                        if (loadingLayout != null) {
                            i = R.id.timeProfile;
                            TextInputLayout priceInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.timeProfile);
                            if (priceInputLayout != null) {
                                i = R.id.timeInput;
                                TextInputEditText sendButton = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.timeInput);
                                if (sendButton != null) {
                                    i = R.id.timeLayout;
                                    TextInputLayout serialInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.timeLayout);
                                    if (serialInputLayout != null) {
                                        i = R.id.serialInputIcon;
                                        ImageView serialInputIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.serialInputIcon);
                                        if (serialInputIcon != null) {
                                            i = R.id.sendLoadingImage;
                                            ImageView btnNegative = (ImageView) ViewBindings.findChildViewById(view, R.id.sendLoadingImage);
                                            if (btnNegative != null) {
                                                i = R.id.sendLoadingFrame;
                                                ConstraintLayout btnSend = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.sendLoadingFrame);
                                                if (btnSend != null) {
                                                    i = R.id.sourceApplicationText;
                                                    TextView priceText = (TextView) ViewBindings.findChildViewById(view, R.id.sourceApplicationText);
                                                    if (priceText != null) {
                                                        i = R.id.sendButton;
                                                        MaterialButton limitInput = (MaterialButton) ViewBindings.findChildViewById(view, R.id.sendButton);
                                                        if (limitInput != null) {
                                                            i = R.id.hint;
                                                            TextInputLayout dateLabel = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.hint);
                                                            if (dateLabel != null) {
                                                                i = R.id.news;
                                                                TextInputLayout sendAnother = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.news);
                                                                if (sendAnother != null) {
                                                                    // The layout's root must be a ConstraintLayout,
                                                                    // otherwise this cast throws ClassCastException.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    this.binding = new ReceiptBinding(root, editText, imageButton, limitInputLayout, loadingImage, loadingLayout, priceInputLayout, sendButton, serialInputLayout, btnNegative, btnSend, limitInput, dateLabel, sendAnother);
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
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; the message names the resource of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here; any view access after
        // this point would throw.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Tinting is skipped when the fragment is not attached to an activity or the activity has
        // no window.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }

        View header;
        Activity hostActivity = getActivity();
        // The header is looked up in the activity's layout, not in this fragment's view, and is
        // left unchanged if it is absent.
        if (hostActivity != null && (header = hostActivity.findViewById(R.id.header)) != null) {
            header.setBackgroundColor(this.requireContext().getColor(R.color.primary_color));
        }

        // When no station is selected, the field is set to null and shows as empty.
        TextView textInputEditText = ((TextInputLayout) binding.timeProfile).getEditText();
        if (textInputEditText != null) {
            GasStation station = (GasStation) getViewModel().selectedGasStation.getValue();
            textInputEditText.setText(station != null ? station.getGss_description() : null);
        }

        GasStation station = (GasStation) getViewModel().selectedGasStation.getValue();
        // The station's gss_gssc_SR value decides the type; it is null when nothing is selected,
        // and the resolver handles that case.
        Integer source = station != null ? Integer.valueOf(station.getGss_gssc_SR()) : null;
        GasStationType kind = GasStationTypeResolver.fromSource(source);

        // Only MASER replaces the hint; GILBARCO and FORTECH keep the hint from the layout, and
        // any other constant throws.
        switch (kind) {
            case MASER:
                TextInputLayout bound = (TextInputLayout) binding.hint;
                bound.setHint(R.string.receipt_maser_hint);
                break;

            case GILBARCO:
            case FORTECH:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Each observer is tied to the view lifecycle, so LiveData removes it in onDestroyView and
        // no update reaches a null binding.
        getViewModel().receiptDate.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new ReceiptFieldUpdater(this, 0), 16));
        getViewModel().totalAmount.observe(getViewLifecycleOwner(), new FunctionWrapper(new ReceiptFieldUpdater(this, 3), 16));
        getViewModel().receiptNumber.observe(getViewLifecycleOwner(), new FunctionWrapper(new ReceiptFieldUpdater(this, 4), 16));
        getViewModel().quantity.observe(getViewLifecycleOwner(), new FunctionWrapper(new ReceiptFieldUpdater(this, 5), 16));
        getViewModel().receiptTime.observe(getViewLifecycleOwner(), new FunctionWrapper(new ReceiptFieldUpdater(this, 6), 16));

        ((ImageButton) binding.btnBack).setOnClickListener(new ReceiptClickHandler(this, 5));

        // Single date, today preselected, any day allowed, opened on the current month.
        long timeInMillis = MaterialDatePicker.todayInUtcMilliseconds();
        // A validator that allows dates from Long.MIN_VALUE onward accepts every day, so nothing
        // in the calendar is disabled.
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        constraintsBuilder.setValidator(DateValidatorPointForward.from(Long.MIN_VALUE));
        CalendarConstraints constraints = constraintsBuilder.build();
        MaterialDatePicker datePickerDialog = MaterialDatePicker.Builder.datePicker()
                .setSelection(timeInMillis)
                .setCalendarConstraints(constraints)
                .setTitleText(R.string.receipt_date_title)
                .build();
        // A new picker is built and stored on each onViewCreated, replacing any picker built for
        // an earlier view.
        datePicker = datePickerDialog;
        // Starts at 00:00, which is what the picker shows when no time is stored.
        MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_24H);
        builder.setMinute(0);
        builder.setHour(0);

        // Preselect the previously chosen "HH:mm" time
        String time = (String) getViewModel().receiptTime.getValue();
        // isBlank rejects both empty strings and whitespace-only strings, so these keep the 00:00
        // default.
        if (time != null && !StringsKt.isBlank(time)) {
            // A limit of 0 means no split limit. The stored value must contain a colon and numeric
            // hour and minute parts; otherwise get(1) or parseInt throws.
            List list = StringsKt.split((CharSequence) getViewModel().receiptTime.getValue(), new String[] {":"}, false, 0);
            int hour = Integer.parseInt((String) list.get(0));
            // For "14:30" the picker opens on 14 and 30.
            builder.setHour(hour);
            builder.setMinute(Integer.parseInt((String) list.get(1)));
        }

        // Keyboard input mode opens text fields for hour and minute instead of the clock dial.
        MaterialTimePicker timePickerDialog = builder.setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD).setTitleText(R.string.receipt_time_title).build();

        timePicker = timePickerDialog;
        ((TextInputEditText) binding.dateInput).setOnClickListener(new ReceiptClickHandler(this, 0));
        ((TextInputEditText) binding.timeInput).setOnClickListener(new ReceiptClickHandler(this, 1));

        // Date confirmation goes through ReceiptUpdaterHolder wrapping updater 1, while time
        // confirmation uses click handler 2.
        if (datePicker != null) datePicker.addOnPositiveButtonClickListener(new ReceiptUpdaterHolder(new ReceiptFieldUpdater(this, 1)));
        if (timePicker != null) timePicker.addOnPositiveButtonClickListener(new ReceiptClickHandler(this, 2));

        ((Button) binding.btnConfirm).setOnClickListener(new ReceiptClickHandler(this, 3));

        // The result of sending the receipt is observed like the field values, through updater 2,
        // for as long as the view exists.
        getViewModel().sendReceiptResource.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new ReceiptFieldUpdater(this, 2), 16));

        ((MaterialButton) binding.sendButton).setOnClickListener(new ReceiptClickHandler(this, 4));
    }

    /**
     * Shows or hides the overlay frame that covers the form while a receipt is being sent.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            ((ConstraintLayout) binding.sendLoadingFrame).setVisibility(View.VISIBLE);
            // Glide.with(this) ties the request to the fragment's lifecycle; the animated logo is
            // loaded only when loading starts, and hiding only changes visibility.
            RequestBuilder requestBuilder = Glide.with(this).load(R.raw.logo_animated);
            requestBuilder.into((ImageView) this.binding.sendLoadingImage);
        } else {
            ((ConstraintLayout) binding.sendLoadingFrame).setVisibility(View.GONE);
        }
    }

    /**
     * A null message falls back to the general error text, so the dialog always has text to show.
     */
    public final void showErrorDialog(String message) {
        if (message == null) {
            message = getString(R.string.general_error_message);
        }

        // Only the message is set; the other three config values are left null.
        GenericDialogConfig config = new GenericDialogConfig(message, null, null, null);
        ActionReceiptFragmentToGenericDialogFragment actionErr = new ActionReceiptFragmentToGenericDialogFragment(config);
        // The destination check below guards navigate, which throws when the action is not found
        // from the current destination, for example when the dialog is already showing.
        NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();

        // Navigate only while this fragment is still the current destination
        if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.receiptFragment) {
            NavHostFragment.findNavController(this).navigate(actionErr);
        }

    }
}
