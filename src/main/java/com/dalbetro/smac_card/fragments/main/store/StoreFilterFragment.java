/*
 * Shows the store filter screen as a bottom sheet dialog backed by a StoreViewModel that is
 * obtained lazily. onCreateView inflates the layout and builds the binding, throwing as soon as a
 * required child view is absent. onViewCreated then expands the sheet and starts two view-model
 * coroutines. It also attaches the click, item and text listeners and observes the view model's
 * option, selection and state data with the view lifecycle owner. applyFiltersAndClose asks the
 * view model to apply the filters and then leaves the screen. setLoading shows or hides the
 * loading overlay. Code must read the binding only between onCreateView and onDestroyView, because
 * onDestroyView sets it to null.
 */
package com.dalbetro.smac_card.fragments.main.store;

import com.dalbetro.smac_card.R;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import app.storefilter.StoreFilterBinding;

import views.WindowUtils;

import android.app.Activity;
import android.app.Dialog;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.events.SearchTextWatcher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.store.StoreViewModel;
import app.store.BottomSheetExpandListener;
import app.store.StoreFilterClickListener;
import app.store.FilterItemClickListener;
import app.store.FragmentViewModelProvider;
import app.store.FetchMerchantCoroutineKt;
import app.store.LoadStoreDetailSuspendKt;
import app.store.StoreFilterUpdater;

import androidx.navigation.NavBackStackEntry;

import app.ui.callbacks.FunctionWrapper;

public final class StoreFilterFragment extends BottomSheetDialogFragment {
    /**
     * Nothing is created until getValue() is first called. The first FragmentViewModelProvider
     * supplies the ViewModelStore and the second supplies the factory, so the store owner the
     * first one picks decides which instance this fragment shares.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StoreViewModel.class), new FragmentViewModelProvider(this, 0), new FragmentViewModelProvider(this, 2));

    /**
     * Non-null only from the end of onCreateView until onDestroyView; the methods below
     * dereference it without checks.
     */
    public StoreFilterBinding binding;

    public ArrayAdapter categoryAdapter;

    public ArrayAdapter stationAdapter;

    public ArrayAdapter discountAdapter;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false, so the fragment machinery adds the view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_store_filter, viewGroup, false);
        // missingId is moved forward just before each lookup, so when a lookup fails the throw
        // below names that view. For example, if applyButton is found but bottomSheet is not, the
        // ifs fall through with missingId equal to R.id.bottomSheet.
        int missingId = R.id.applyButton;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.applyButton);
        if (button != null) {
            missingId = R.id.bottomSheet;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.bottomSheet);
            if (constraintLayout != null) {
                missingId = R.id.btn_close_help;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_close_help);
                if (materialButton != null) {
                    missingId = R.id.discountDropdown;
                    MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.discountDropdown);
                    if (materialAutoCompleteTextView != null) {
                        missingId = R.id.discountLayout;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.discountLayout);
                        if (textInputLayout != null) {
                            missingId = R.id.loader;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.loader);
                            if (imageView != null) {
                                missingId = R.id.loaderBackground;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.loaderBackground);
                                if (constraintLayout2 != null) {
                                    missingId = R.id.reset_button;
                                    Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.reset_button);
                                    if (button2 != null) {
                                        missingId = R.id.searchInput;
                                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.searchInput);
                                        if (textInputLayout2 != null) {
                                            missingId = R.id.storesCategoryDropdown;
                                            MaterialAutoCompleteTextView materialAutoCompleteTextView2 = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.storesCategoryDropdown);
                                            if (materialAutoCompleteTextView2 != null) {
                                                missingId = R.id.storesCategoryLayout;
                                                TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.storesCategoryLayout);
                                                if (textInputLayout3 != null) {
                                                    missingId = R.id.taxDiscountDropdown;
                                                    MaterialAutoCompleteTextView materialAutoCompleteTextView3 = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.taxDiscountDropdown);
                                                    if (materialAutoCompleteTextView3 != null) {
                                                        missingId = R.id.taxDiscountLayout;
                                                        TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.taxDiscountLayout);
                                                        if (textInputLayout4 != null) {
                                                            // The cast assumes the layout's root is a
                                                            // CoordinatorLayout; any other root type raises
                                                            // ClassCastException here instead of the
                                                            // missing-view error.
                                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                                            this.binding = new StoreFilterBinding(coordinatorLayout, button, constraintLayout, materialButton, materialAutoCompleteTextView, textInputLayout, imageView, constraintLayout2, button2, textInputLayout2, materialAutoCompleteTextView2, textInputLayout3, materialAutoCompleteTextView3, textInputLayout4);
                                                            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
                                                            return coordinatorLayout;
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
        // Reached only when one of the nested lookups returned null; no binding has been assigned
        // at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the destroyed view hierarchy. Any later call to setLoading
        // or onViewCreated's listeners before a new view exists would fail on the null binding.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        // The status bar is tinted only when the fragment is attached to an activity that has a
        // window; otherwise this step is skipped silently.
        if (activity != null && (window = activity.getWindow()) != null) {
            WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
        }
        // BottomSheetBehavior.from requires the view's layout params to be CoordinatorLayout
        // params carrying a BottomSheetBehavior, and throws IllegalArgumentException otherwise, so
        // the layout must declare that behavior on this child.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((ConstraintLayout) this.binding.bottomSheet);
        Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
        // Hideable plus skipCollapsed makes a downward drag hide the sheet instead of stopping at
        // the peek height. State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens
        // fully.
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        behavior.setState(3);
        StoreViewModel viewModel = getViewModel();
        // Launched in viewModelScope, so the work is tied to the view model rather than the view
        // and is not cancelled when the view is destroyed. The two launches are independent and
        // their completion order is not fixed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> FetchMerchantCoroutineKt.coFetchMerchant(viewModel, c));
        StoreViewModel viewModel2 = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> LoadStoreDetailSuspendKt.loadStoreDetail(viewModel2, c));
        ((MaterialButton) this.binding.materialButton).setOnClickListener(new StoreFilterClickListener(this, 1));
        ((Button) this.binding.secondButton).setOnClickListener(new StoreFilterClickListener(this, 2));
        // Observers use the view lifecycle owner, so they are removed at onDestroyView.
        // Registering them again on the next onViewCreated therefore does not stack duplicates.
        getViewModel().firstFilterOptions.observe(getViewLifecycleOwner(), new FunctionWrapper(new StoreFilterUpdater(this, 5), 12));
        getViewModel().secondFilterOptions.observe(getViewLifecycleOwner(), new FunctionWrapper(new StoreFilterUpdater(this, 6), 12));
        ((MaterialAutoCompleteTextView) this.binding.firstDropdown).setOnItemClickListener(new FilterItemClickListener(1, this));
        ((MaterialAutoCompleteTextView) this.binding.secondDropdown).setOnItemClickListener(new FilterItemClickListener(2, this));
        getViewModel().firstFilterSelection.observe(getViewLifecycleOwner(), new FunctionWrapper(new StoreFilterUpdater(this, 0), 12));
        getViewModel().secondFilterSelection.observe(getViewLifecycleOwner(), new FunctionWrapper(new StoreFilterUpdater(this, 1), 12));
        ((Button) this.binding.firstButton).setOnClickListener(new StoreFilterClickListener(this, 0));
        SearchTextWatcher searchTextWatcher = new SearchTextWatcher(1, this);
        // getEditText() can return null when the TextInputLayout holds no EditText, in which case
        // no search watcher is attached.
        TextView editText = ((TextInputLayout) this.binding.searchInput).getEditText();
        if (editText != null) {
            editText.addTextChangedListener(searchTextWatcher);
        }
        getViewModel().thirdFilterOptions.observe(getViewLifecycleOwner(), new FunctionWrapper(new StoreFilterUpdater(this, 2), 12));
        getViewModel().thirdFilterSelection.observe(getViewLifecycleOwner(), new FunctionWrapper(new StoreFilterUpdater(this, 3), 12));
        ((MaterialAutoCompleteTextView) this.binding.thirdDropdown).setOnItemClickListener(new FilterItemClickListener(0, this));
        getViewModel().filterOptionState.observe(getViewLifecycleOwner(), new FunctionWrapper(new StoreFilterUpdater(this, 4), 12));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The cast holds because BottomSheetDialogFragment.onCreateDialog returns a
        // BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // The listener runs each time the dialog is shown, after its views are laid out.
        dialog.setOnShowListener(new BottomSheetExpandListener());
        return dialog;
    }

    public final void applyFiltersAndClose() {
        // Filters are applied before any navigation, so the view model's state is updated even
        // when no pop happens below.
        getViewModel().applyFilters();
        // Leave the filter destination if it is the one currently shown.
        NavBackStackEntry entry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        // If the current entry is a different destination, nothing is popped. A second call made
        // after the screen has already been left therefore does not pop the screen underneath.
        if (entry != null && entry.getDestination().getId() == R.id.storeFilterFragment) {
            NavHostFragment.findNavController(this).popBackStack();
        }
    }

    public final StoreViewModel getViewModel() {
        // The first call creates or retrieves the view model through the lazy holder; later calls
        // return the same instance.
        return (StoreViewModel) this.viewModel.getValue();
    }

    /**
     * Needs a live binding, so it may only be called while the view exists. Passing true restarts
     * the Glide animation load each time; passing false only hides the overlay.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            ((ConstraintLayout) this.binding.loadingLayout).setVisibility(View.VISIBLE);
            Glide.with(this).load(R.raw.logo_animated).into((ImageView) this.binding.loadingImage);
        } else {
            ((ConstraintLayout) this.binding.loadingLayout).setVisibility(View.GONE);
        }
    }
}
