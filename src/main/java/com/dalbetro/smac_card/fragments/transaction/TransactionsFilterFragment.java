/*
 * Shows a full-screen dialog where the user filters the movements list by operation type,
 * deducibility, amount range and date period. onCreateView resolves every required child view into
 * a TransactionsFilterBinding or throws. onViewCreated fills the two dropdowns from the fixed type
 * lists, starts a resource load in the shared MovementsViewModel, observes its LiveData fields and
 * wires indexed click and item listeners. Filter state lives in that view model, so listeners and
 * observers read and write it there, and applyFilters copies the typed amounts into it before
 * asking it to filter and reload. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.dalbetro.smac_card.fragments.transaction;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.auth2.AppUtilsKt;

import layouts.TransactionsFilterBinding;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.network.response.DeducibilityType;

import kotlin.jvm.internal.Reflection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;


import app.movements.FilterClickListener;
import app.movements.FilterDateSetListener;
import app.movements.FilterItemClickListener;
import app.movements.FilterOpType;
import app.movements.FragmentViewModelSupplier;
import app.movements.LoadResourceData;
import app.movements.MovementsViewModel;
import app.movements.TransactionsFilterObserver;

import app.ui.callbacks.FunctionWrapper;

/**
 * Transaction filter dialog: filters by type, deducibility, amount and time period.
 */
public final class TransactionsFilterFragment extends DialogFragment {

    // view model
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(MovementsViewModel.class),
            new FragmentViewModelSupplier(this, 0),
            new FragmentViewModelSupplier(this, 2)
            );

    /**
     * Formats as two-digit day, two-digit month and four-digit year separated by slashes, using
     * the device locale read once when the fragment is constructed.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    // dropdown(s) items & adapter(s)
    public final List<FilterOpType> transactionTypes = CollectionsKt.listOf(new FilterOpType[]{
        FilterOpType.ALL,
        FilterOpType.TAX,
        FilterOpType.RECHARGE,
        FilterOpType.PAYM_RECHARGE,
        FilterOpType.PAYM_TAX,
        FilterOpType.EXCHANGE
    });

    /**
     * Order matters. onViewCreated builds the dropdown labels in list order, so adapter position i maps to
     * element i of this list, and the same holds for transactionTypes.
     */
    public final List<DeducibilityType> alleliaTypes = CollectionsKt.listOf(new DeducibilityType[]{
        DeducibilityType.DEDUC_QUOTA_SMAC,
        DeducibilityType.NON_DEDUC_QUOTA_SMAC,
        DeducibilityType.CARBURANTI,
        DeducibilityType.CORSI_SPORTIVI_NON_AGO,
        DeducibilityType.DEDUC_DA_ACCERTARE_IGR
    });

    /**
     * Assigned in onViewCreated, not at construction, so these are null until it has run.
     */
    public ArrayAdapter typeAdapter;
    public ArrayAdapter adapter;
    /**
     * Filled in onViewCreated with one label per alleliaTypes entry, five in all.
     */
    public ArrayAdapter deducibilityAdapter;

    // binding
    public TransactionsFilterBinding binding;

    /**
     * Looks up each required child view in a fixed order, nesting every lookup inside the previous
     * null check. The first missing view sets id and falls through to the exception at the end;
     * otherwise all stored views go into the binding and the root is returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the DialogFragment places the returned root
        // itself.
        View view = inflater.inflate(R.layout.fragment_transactions_filter, container, false);
        // Holds the id of the first view found missing and is used only to build the exception
        // message.
        int id;
        // The lookup order decides which id is reported. For example, if actionButton and
        // categoryAutoCompleted exist but categoryInput is absent, the chain stops there and
        // reports R.id.categoryInput even if later views are missing too.
        Button actionButton = (Button) ViewBindings.findChildViewById(view, R.id.actionButton);
        if (actionButton != null) {
            MaterialAutoCompleteTextView categoryAutoCompleted = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.categoryAutoCompleted);
            if (categoryAutoCompleted != null) {
                TextInputLayout categoryInput = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.categoryInput);
                if (categoryInput != null) {
                    MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.cancelButton);
                    if (cancelButton != null) {
                        MaterialAutoCompleteTextView alleliaAutoCompleted = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.alleliaAutoCompleteTextView);
                        if (alleliaAutoCompleted != null) {
                            TextInputLayout alleliaInput = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.alleliaInput);
                            if (alleliaInput != null) {
                                // Which binding field each view fills is set by its position in
                                // the binding constructor call, not by these local names. For
                                // example, the view with id category_dropdown is passed right
                                // after alleliaInput.
                                MaterialAutoCompleteTextView maxAmountAutoCompleted = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.category_dropdown);
                                if (maxAmountAutoCompleted != null) {
                                    TextInputLayout maxAmountInput = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.max_amount_layout);
                                    if (maxAmountInput != null) {
                                        // The title text views, cards, icons and category_layout
                                        // are fetched only to confirm they exist; their references
                                        // are not kept.
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.filter_title) != null) {
                                            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.filter_type_card) != null) {
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.filter_type_title) != null) {
                                                    MaterialAutoCompleteTextView minAmountAutoCompleted = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.from_date_text);
                                                    if (minAmountAutoCompleted != null) {
                                                        if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.category_layout) != null) {
                                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.icon_amount) != null) {
                                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.icon_category) != null) {
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.icon_period) != null) {
                                                                        MaterialCardView maxAmountThreeMonthsCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.last_three_months_card);
                                                                        if (maxAmountThreeMonthsCard != null) {
                                                                            MaterialCardView maxAmountSixMonthsCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.last_six_months_card);
                                                                            if (maxAmountSixMonthsCard != null) {
                                                                                MaterialCardView maxAmountOneYearCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.last_year_card);
                                                                                if (maxAmountOneYearCard != null) {
                                                                                    ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(view, R.id.loader);
                                                                                    if (loadingImage != null) {
                                                                                        ConstraintLayout progressLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loaderBackground);
                                                                                        if (progressLayout != null) {
                                                                                            TextInputLayout startDateInput = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.period_end_layout);
                                                                                            if (startDateInput != null) {
                                                                                                if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.period_card) != null) {
                                                                                                    TextInputLayout endDateInput = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.period_start_layout);
                                                                                                    if (endDateInput != null) {
                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.period_title) != null) {
                                                                                                            Button resetButton = (Button) ViewBindings.findChildViewById(view, R.id.reset_button);
                                                                                                            if (resetButton != null) {
                                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.to_amount_title) != null) {
                                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.to_date_title) != null) {
                                                                                                                        MaterialAutoCompleteTextView startDateTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.to_date_text);
                                                                                                                        if (startDateTextView != null) {
                                                                                                                            TextInputLayout minAmountInput = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.min_amount_layout);
                                                                                                                            if (minAmountInput != null) {
                                                                                                                                // Arguments are matched by position. Swapping two
                                                                                                                                // views of the same type still compiles but wires
                                                                                                                                // the wrong widget into a binding field.
                                                                                                                                binding = new TransactionsFilterBinding(
                                                                                                                                        (ConstraintLayout) view,
                                                                                                                                        actionButton,
                                                                                                                                        categoryAutoCompleted,
                                                                                                                                        categoryInput,
                                                                                                                                        cancelButton,
                                                                                                                                        alleliaAutoCompleted,
                                                                                                                                        alleliaInput,
                                                                                                                                        maxAmountAutoCompleted,
                                                                                                                                        maxAmountInput,
                                                                                                                                        minAmountAutoCompleted,
                                                                                                                                        maxAmountThreeMonthsCard,
                                                                                                                                        maxAmountSixMonthsCard,
                                                                                                                                        maxAmountOneYearCard,
                                                                                                                                        loadingImage,
                                                                                                                                        progressLayout,
                                                                                                                                        startDateInput,
                                                                                                                                        endDateInput,
                                                                                                                                        resetButton,
                                                                                                                                        startDateTextView,
                                                                                                                                        minAmountInput
                                                                                                                                );

                                                                                                                                // getDialog() is null when the fragment is not shown
                                                                                                                                // as a dialog. In that case, or when the window or
                                                                                                                                // its attributes are missing, the slide animation is
                                                                                                                                // simply not set.
                                                                                                                                Dialog dialog = getDialog();
                                                                                                                                if (dialog != null) {
                                                                                                                                    Window window = dialog.getWindow();
                                                                                                                                    if (window != null) {
                                                                                                                                        WindowManager.LayoutParams params = window.getAttributes();
                                                                                                                                        if (params != null) {
                                                                                                                                            // Writes into the live attributes object returned by
                                                                                                                                            // getAttributes; no setAttributes call follows.
                                                                                                                                            params.windowAnimations = R.style.DialogSlideAnimation;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }

                                                                                                                                // The root held by the binding is the same view
                                                                                                                                // inflated at the start of this method.
                                                                                                                                ConstraintLayout root1 = binding.root;
                                                                                                                                return root1;
                                                                                                                            }
                                                                                                                            // Each else branch records the id whose lookup
                                                                                                                            // failed at that depth; they unwind innermost first,
                                                                                                                            // and this one belongs to min_amount_layout, the
                                                                                                                            // last lookup.
                                                                                                                            id = R.id.min_amount_layout;
                                                                                                                        } else {
                                                                                                                            id = R.id.to_date_text;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.to_date_title;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.to_amount_title;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.reset_button;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.period_title;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.period_start_layout;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.period_card;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.period_end_layout;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.loaderBackground;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.loader;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.last_year_card;
                                                                                }
                                                                            } else {
                                                                                id = R.id.last_six_months_card;
                                                                            }
                                                                        } else {
                                                                            id = R.id.last_three_months_card;
                                                                        }
                                                                    } else {
                                                                        id = R.id.icon_period;
                                                                    }
                                                                } else {
                                                                    id = R.id.icon_category;
                                                                }
                                                            } else {
                                                                id = R.id.icon_amount;
                                                            }
                                                        } else {
                                                            id = R.id.category_layout;
                                                        }
                                                    } else {
                                                        id = R.id.from_date_text;
                                                    }
                                                } else {
                                                    id = R.id.filter_type_title;
                                                }
                                            } else {
                                                id = R.id.filter_type_card;
                                            }
                                        } else {
                                            id = R.id.filter_title;
                                        }
                                    } else {
                                        id = R.id.max_amount_layout;
                                    }
                                } else {
                                    id = R.id.category_dropdown;
                                }
                            } else {
                                id = R.id.alleliaInput;
                            }
                        } else {
                            id = R.id.alleliaAutoCompleteTextView;
                        }
                    } else {
                        id = R.id.cancelButton;
                    }
                } else {
                    id = R.id.categoryInput;
                }
            } else {
                id = R.id.categoryAutoCompleted;
            }
        } else {
            // The outermost branch: actionButton, the first lookup, was missing, so no other view
            // was checked.
            id = R.id.actionButton;
        }
        // Thrown instead of returning a view with gaps, so onViewCreated can dereference binding fields
        // without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so views destroyed with the dialog are not retained. Observers registered with
        // getViewLifecycleOwner are removed at the same point, so they do not touch the null
        // binding.
        binding = null;
    }

    /**
     * Runs on every resume, after the dialog and its window exist, so size and background are
     * applied each time.
     */
    @Override
    public final void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Both arguments equal MATCH_PARENT, so the dialog window covers the full width
                // and height.
                window.setLayout(-1, -1);  // match parent layout
            }
        }
        // Fetches the dialog again. Each block null-checks independently, so a missing dialog or
        // window skips that step without error.
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            Window window1 = dialog1.getWindow();
            if (window1 != null) {
                // A transparent window background leaves only the inflated layout to draw the
                // visible background.
                window1.setBackgroundDrawableResource(android.R.color.transparent);  // set background transparent
            }
        }
    }

    /**
     * Requires the binding from onCreateView. Every observer is tied to getViewLifecycleOwner, so
     * it is removed when the view is destroyed and added again on the next onViewCreated rather
     * than duplicated.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // dropdown(s) set-up
        ArrayList typeLabels;
        // collectionSizeOrDefault returns the real size, 6 here, because transactionTypes is a
        // Collection; the 10 applies only to other Iterables.
        typeLabels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(this.transactionTypes, 10));  // create a list of labels to populate the ComboBox
        for (FilterOpType it : (Iterable<FilterOpType>) transactionTypes) {  // iterate over the transaction types
            // labelRes is a string resource id, so each label is resolved through getString in the
            // fragment's current configuration.
            typeLabels.add(getString(it.labelRes));  // add each label to the list
        }
        // requireContext throws if the fragment is not attached; here the view exists, so it is
        // attached. dropdown_item is the row layout for every entry.
        this.typeAdapter = new ArrayAdapter<>(requireContext(),
                R.layout.dropdown_item,
                typeLabels);  // create an ArrayAdapter with the transaction type labels
        this.binding.categoryAutoCompleted.setAdapter(this.typeAdapter);  // set the adapter for the type ComboBox

        ArrayList alleliaLabels;
        // Same sizing as the type labels, giving 5 for the five deducibility entries.
        alleliaLabels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(this.alleliaTypes, 10));  // create a list of labels to populate the ComboBox
        for (DeducibilityType it : (Iterable<DeducibilityType>) alleliaTypes) {  // iterate over the deducibility types
            // getDescr() is passed to getString, so it returns a string resource id rather than
            // text.
            alleliaLabels.add(getString(it.getDescr()));  // add each label to the list
        }
        this.deducibilityAdapter = new ArrayAdapter<>(requireContext(),
                R.layout.dropdown_item,
                alleliaLabels);  // create an ArrayAdapter with the deducibility type labels
        // After this, the deducibility dropdown's position i is the label of alleliaTypes element
        // i.
        this.binding.alleliaAutoCompleteTextView.setAdapter(this.deducibilityAdapter);  // set the adapter for the deducibility ComboBox

        // load resource data and observe its page state
        MovementsViewModel viewModel = getViewModel();
        // Launched in the view model's scope, not the fragment's, so the load survives view
        // recreation and is cancelled only when the view model is cleared. Each onViewCreated call
        // starts another load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadResourceData(viewModel).invoke(c));  // launch a coroutine to load resource data
        // categoriesResource is watched by observer index 0, which receives its page-state
        // updates.
        LiveData pageStateLive = getViewModel().categoriesResource;  // get the LiveData page state from the view model
        LifecycleOwner owner = getViewLifecycleOwner();
        // Each LiveData gets its own index: 0 for page state, 1 for minAmount, 2 for startDate, 3
        // for endDate, 4 for errorMessage, 5 for deducibilityFilter and 6 for maxAmount.
        TransactionsFilterObserver observer = new TransactionsFilterObserver(this, 0);  // create an observer of the LiveData page state
        pageStateLive.observe(owner, new FunctionWrapper(observer, 21));

        // add listener
        this.binding.categoryAutoCompleted.setOnItemClickListener(new FilterItemClickListener(this, 0));

        // Item listeners are told apart only by the integer: 0 for the type dropdown, 1 for
        // extraFilterAutoCompleted and 2 for the deducibility dropdown.
        this.binding.extraFilterAutoCompleted.setOnItemClickListener(new FilterItemClickListener(this, 1));

        this.binding.alleliaAutoCompleteTextView.setOnItemClickListener(new FilterItemClickListener(this, 2));

        ((MaterialButton) this.binding.actionButton).setOnClickListener(new FilterClickListener(this, 0));

        // Click listeners share one class, indexed 0 to 9 in registration order. 0 is action, 1
        // cancel, 2 reset, 3 to 5 the three-month, six-month and one-year cards, 6 and 8 the
        // category and alleliaInput end icons, 7 fromDateLayout and 9 toDateText.
        this.binding.cancelButton.setOnClickListener(new FilterClickListener(this, 1));

        this.binding.resetButton.setOnClickListener(new FilterClickListener(this, 2));

        this.binding.threeMonthsCard.setOnClickListener(new FilterClickListener(this, 3));

        this.binding.sixMonthsCard.setOnClickListener(new FilterClickListener(this, 4));

        this.binding.oneYearCard.setOnClickListener(new FilterClickListener(this, 5));

        // setEndIconOnClickListener replaces the TextInputLayout's default end-icon action with
        // listener 6.
        this.binding.categoryInput.setEndIconOnClickListener(new FilterClickListener(this, 6));

        this.binding.fromDateLayout.setOnClickListener(new FilterClickListener(this, 7));

        this.binding.alleliaInput.setEndIconOnClickListener(new FilterClickListener(this, 8));

        // Listener 9 goes on the text view itself, while listener 7 for the start side goes on its
        // layout.
        this.binding.toDateText.setOnClickListener(new FilterClickListener(this, 9));

        // observe main view model LiveData objects (for setting the respective UI element)
        LiveData startDateLive = getViewModel().startDate;  // get the LiveData start date from the view model (similarly for end date)
        LifecycleOwner owner5 = getViewLifecycleOwner();
        TransactionsFilterObserver observer10 = new TransactionsFilterObserver(this, 2);
        // LiveData sends its latest value to a new observer once the owner is started, so the
        // start date field fills from existing view-model state without waiting for a change.
        startDateLive.observe(owner5, new FunctionWrapper(observer10, 21));

        // Observed like startDate, with observer index 3.
        LiveData endDateLive = getViewModel().endDate;

        LifecycleOwner owner6 = getViewLifecycleOwner();
        TransactionsFilterObserver observer11 = new TransactionsFilterObserver(this, 3);
        endDateLive.observe(owner6, new FunctionWrapper(observer11, 21));

        // The field observed here is selectedCategory, registered under index 4.
        LiveData errorMessage = getViewModel().selectedCategory;
        LifecycleOwner owner7 = getViewLifecycleOwner();
        TransactionsFilterObserver observer12 = new TransactionsFilterObserver(this, 4);
        errorMessage.observe(owner7, new FunctionWrapper(observer12, 21));

        // deducibilityFilter is registered under index 5.
        LiveData groupedMovementsLive = getViewModel().deducibilityFilter;
        LifecycleOwner owner8 = getViewLifecycleOwner();
        TransactionsFilterObserver observer13 = new TransactionsFilterObserver(this, 5);
        groupedMovementsLive.observe(owner8, new FunctionWrapper(observer13, 21));

        // maxAmount is registered under index 6.
        LiveData maxAmountLive = getViewModel().maxAmount;
        LifecycleOwner owner9 = getViewLifecycleOwner();
        TransactionsFilterObserver observer14 = new TransactionsFilterObserver(this, 6);

        maxAmountLive.observe(owner9, new FunctionWrapper(observer14, 21));

        // minAmount is registered last although its index is 1. The index selects the observer
        // branch, not the registration order.
        LiveData minAmountLive = getViewModel().minAmount;
        LifecycleOwner owner10 = getViewLifecycleOwner();
        TransactionsFilterObserver observer15 = new TransactionsFilterObserver(this, 1);
        minAmountLive.observe(owner10, new FunctionWrapper(observer15, 21));

        // Defaults of false mean that a flag with no value yet counts as disabled.
        boolean showFiscal = false;
        boolean showRecharge = false;
        boolean showExpense = false;
        boolean showP2P = false;

        // read which operation types are enabled
        Boolean bool = (Boolean) getViewModel().fiscalEnabled.getValue();
        // getValue reads the current value once. If a flag has not been set yet, this sees null
        // and the default stays false, and nothing below runs again when the flag changes later,
        // because no observer is attached.
        if (bool != null) {
            showFiscal = bool;
        }

        bool = (Boolean) getViewModel().rechargeEnabled.getValue();
        if (bool != null) {
            showRecharge = bool;
        }

        // Same null-to-false rule for the expense flag.
        bool = (Boolean) getViewModel().expenseEnabled.getValue();
        if (bool != null) {
            showExpense = bool;
        }

        // Same rule for the p2p flag.
        bool = (Boolean) getViewModel().p2pEnabled.getValue();
        if (bool != null) {
            showP2P = bool;
        }

        // set the default text of the type dropdown for these combinations of enabled types
        if (showFiscal && !showRecharge && !showExpense && !showP2P) {  // only fiscal op in
            // Only the five combinations tested set a default; any other, including all four flags
            // on or all off, leaves the dropdown text unchanged. For example, fiscal and expense
            // on with the rest off skips the first two tests and matches the third, showing
            // paym_tax.
            MaterialAutoCompleteTextView autoCompleteTextView = this.binding.categoryAutoCompleted;
            FilterOpType selectedItem = FilterOpType.ALL;
            // Passing false makes the AutoCompleteTextView take the text without filtering, so the
            // suggestion list does not pop up.
            autoCompleteTextView.setText(getString(R.string.tax), false);

        } else if (!showFiscal && showRecharge && !showExpense && !showP2P) {  // only recharge op in
            MaterialAutoCompleteTextView autoCompleteTextView = this.binding.categoryAutoCompleted;
            FilterOpType selectedItem = FilterOpType.ALL;
            autoCompleteTextView.setText(getString(R.string.recharge), false);

        } else if (showFiscal && !showRecharge && showExpense && !showP2P) {
            MaterialAutoCompleteTextView autoCompleteTextView = this.binding.categoryAutoCompleted;
            FilterOpType selectedItem = FilterOpType.ALL;
            autoCompleteTextView.setText(getString(R.string.paym_tax), false);

        } else if (!showFiscal && showRecharge && showExpense && !showP2P) {
            MaterialAutoCompleteTextView autoCompleteTextView = this.binding.categoryAutoCompleted;
            FilterOpType selectedItem = FilterOpType.ALL;
            // Recharge with expense, and fiscal and p2p off, shows paym_recharge.
            autoCompleteTextView.setText(getString(R.string.paym_recharge), false);

        } else if (!showFiscal && !showRecharge && !showExpense && showP2P) {  // only p2p op in
            MaterialAutoCompleteTextView autoCompleteTextView = this.binding.categoryAutoCompleted;
            FilterOpType selectedItem = FilterOpType.ALL;
            // P2P alone shows the exchange label; P2P combined with any other type matches no
            // branch.
            autoCompleteTextView.setText(getString(R.string.exchange), false);
        }
    }

    // apply the selected filters
    public final void applyFilters() {
        // Both bounds are written before filterMovements and reloadMovements run, so filtering sees
        // the values from this call.
        MovementsViewModel viewModel = getViewModel();

        // getEditText may be null. The ternary then gives String.valueOf the string "null", which
        // fails to parse, so the max filter becomes null.
        EditText editText = binding.maxAmountInput.getEditText();  // set max amount filter
        // The trimmed text is parsed with toFloatOrNull: " 12.5 " becomes 12.5f, while an empty
        // field or "12,5" gives null. An unparsable entry therefore clears the bound instead of
        // throwing.
        Float maxAmount = StringsKt.toFloatOrNull(StringsKt.trim((CharSequence) String.valueOf(editText != null ? editText.getText() : null)).toString());
        // setValue must run on the main thread, so applyFilters must be called from it.
        viewModel.maxAmountFilter.setValue(maxAmount);

        MovementsViewModel viewModel2 = getViewModel();

        EditText editText2 = binding.minAmountInput.getEditText();  // set min amount filter
        Float minAmount = StringsKt.toFloatOrNull(StringsKt.trim((CharSequence) String.valueOf(editText2 != null ? editText2.getText() : null)).toString());
        // Min and max are stored independently, with no comparison; a minimum above the maximum is
        // passed on unchanged.
        viewModel2.minAmountFilter.setValue(minAmount);

        getViewModel().filterMovements();  // filter the transactions
        // Runs right after filterMovements in the same call, with both amount bounds already set.
        getViewModel().reloadMovements();

        // if the filters destination is currently shown, navigate up
        NavBackStackEntry value = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        // Navigates up only when the current destination is filtersFragment. A null back-stack
        // entry or any other destination leaves navigation unchanged.
        if (value != null && value.getDestination().getId() == R.id.filtersFragment) {
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    // update the card colors based on selected dates
    public final void updateCardColors() {
        // Nothing changes unless both dates are set; if either is null, the three cards keep their
        // previous colours.
        Date endDate = (Date) getViewModel().endDate.getValue();  // get the end date from the view model
        if (endDate != null) {
            Date startDate = (Date) getViewModel().startDate.getValue();
            if (startDate != null) {
                Calendar calendar = Calendar.getInstance();
                // Reference starts count back from now: three months, six months and one year.
                // Calendar.add clamps the day, so the 31st minus three months into a 30-day month
                // lands on the 30th.
                calendar.add(Calendar.MONTH, -3);
                Calendar calendar2 = Calendar.getInstance();
                calendar2.add(Calendar.MONTH, -6);
                Calendar calendar3 = Calendar.getInstance();
                calendar3.add(Calendar.YEAR, -1);
                // Each stored date is compared to its reference through AppUtilsKt.isSameDay, and
                // the end date must also match today for a card to be active. Branches are tested
                // in order and each sets all three colours, so at most one card shows
                // filter_card_active.
                if (AppUtilsKt.isSameDay(startDate, calendar.getTime()) && AppUtilsKt.isSameDay(endDate, new Date())) {
                    // set selected color for three months and unselected for others
                    binding.threeMonthsCard.setCardBackgroundColor(requireContext().getColor(R.color.filter_card_active));
                    // Colours are resolved through requireContext on every call, so this method
                    // needs an attached fragment and a live binding.
                    binding.sixMonthsCard.setCardBackgroundColor(requireContext().getColor(R.color.filter_default_background));
                    binding.oneYearCard.setCardBackgroundColor(requireContext().getColor(R.color.filter_default_background));
                } else if (AppUtilsKt.isSameDay(startDate, calendar2.getTime()) && AppUtilsKt.isSameDay(endDate, new Date())) {
                    // set selected color for six months and unselected for others
                    binding.threeMonthsCard.setCardBackgroundColor(requireContext().getColor(R.color.filter_default_background));
                    binding.sixMonthsCard.setCardBackgroundColor(requireContext().getColor(R.color.filter_card_active));
                    binding.oneYearCard.setCardBackgroundColor(requireContext().getColor(R.color.filter_default_background));
                } else if (AppUtilsKt.isSameDay(startDate, calendar3.getTime()) && AppUtilsKt.isSameDay(endDate, new Date())) {
                    // set selected color for one year and unselected for others
                    binding.threeMonthsCard.setCardBackgroundColor(requireContext().getColor(R.color.filter_default_background));
                    binding.sixMonthsCard.setCardBackgroundColor(requireContext().getColor(R.color.filter_default_background));
                    binding.oneYearCard.setCardBackgroundColor(requireContext().getColor(R.color.filter_card_active));
                } else {
                    // if no match, reset all cards to unselected color
                    binding.threeMonthsCard.setCardBackgroundColor(requireContext().getColor(R.color.filter_default_background));
                    binding.sixMonthsCard.setCardBackgroundColor(requireContext().getColor(R.color.filter_default_background));
                    binding.oneYearCard.setCardBackgroundColor(requireContext().getColor(R.color.filter_default_background));
                }
            }
        }
    }

    /**
     * The view model comes from viewModel$delegate on first use, and later calls return the same
     * instance. FragmentViewModelSupplier 0 supplies the ViewModelStore and 2 supplies the
     * factory, so sharing depends on which store index 0 yields.
     */
    public final MovementsViewModel getViewModel() {
        return (MovementsViewModel) viewModel$delegate.getValue();
    }

    /**
     * Opens the picker at the stored start date, or at today when none is set. The chosen date
     * goes to FilterDateSetListener index 0.
     */
    public final void showDatePickerFrom() {
        Calendar calendar = Calendar.getInstance();

        Date startDate = (Date) getViewModel().startDate.getValue();  // get the start date from the view model
        if (startDate == null) {
            startDate = new Date();
        }

        // Calendar.MONTH is zero-based, matching what DatePickerDialog expects, so the month is
        // passed on without adjusting.
        calendar.setTime(startDate);  // set the calendar to the start date

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                requireActivity(),
                new FilterDateSetListener(this, 0),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
                );
        datePickerDialog.show();  // show the date picker dialog
    }

    /**
     * Mirror of showDatePickerFrom for the end date: it starts from endDate or today, and the
     * result goes to FilterDateSetListener index 1.
     */
    public final void showDatePickerTo() {
        Calendar calendar = Calendar.getInstance();

        Date endDate = (Date) getViewModel().endDate.getValue();  // get the end date from the view model
        if (endDate == null) {
            endDate = new Date();
        }

        calendar.setTime(endDate);  // set the calendar to the end date

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                requireActivity(),
                new FilterDateSetListener(this, 1),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
                );
        datePickerDialog.show();  // show the date picker dialog
    }

    // set the loading state of the UI based on parameter
    public final void setLoadingVisible(boolean visible) {
        // Each call with true starts a new Glide load of the animated logo. Glide.with(this) ties
        // that request to this fragment's lifecycle.
        if (visible) {
            binding.progressLayout.setVisibility(View.VISIBLE);  // show progressLayout

            Glide.with(this)
                    .load(R.raw.logo_animated)
                    .into(binding.loadingImage);  // load loading gif into the loading image

        } else {
            // Hiding only changes visibility; the image keeps its last content and no Glide
            // request is cleared here.
            binding.progressLayout.setVisibility(View.GONE);  // hide progressLayout
        }
    }
}
