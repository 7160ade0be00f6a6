/*
 * Builds the events screen: an event list, three filter buttons that open popups, and a search
 * field. onViewCreated wires the views and then has the shared EventsViewModel listen to three
 * database paths, replacing any listener left from an earlier view. It also observes seven
 * LiveData streams through the view's lifecycle, so UI updates stop when the view is destroyed.
 * The events adapter and the two variable filter lists are created once in the constructor and
 * reused by every view, while the date popup is filled from the fixed dateRanges list.
 * updateFilterButton switches a filter button between its selected and default look.
 */
package com.dalbetro.smac_card.fragments.events;

import com.dalbetro.smac_card.R;
import androidx.lifecycle.ViewModelLazy;

import androidx.lifecycle.LifecycleOwner;

import callbacks.EventsListListener;

import kotlin.collections.CollectionsKt;

import observers.EventsMediatorObserver;

import base.BaseFragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.firebase.database.DatabaseReference;

import app.events.PeriodFilter;
import app.events.EventsUiObserver;
import app.events.EventsViewModel;
import app.events.FilterItemClickListener;
import app.events.FilterToggleListener;
import app.events.FragmentDefaultProvider;
import app.events.FirebaseEventListener;
import app.events.ItemAdapter;
import app.events.SearchTextWatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import binding.EventsAndReceiptCameraBinding;

import app.ui.callbacks.FunctionWrapper;

import app.ui.AutoWidthPopup;

import androidx.viewbinding.ViewBindings;

/**
 * Filter data and the event adapter live in fields that outlive the view, while the binding is
 * rebuilt with each new view.
 */
public final class EventsFragment extends BaseFragment {
    /**
     * Set by onCreateView; every use in onViewCreated goes through checkNotNull.
     */
    public EventsAndReceiptCameraBinding binding;
    /**
     * Created in onViewCreated over firstFilterItems and kept in a field, unlike the date popup's
     * adapter; null until the first onViewCreated.
     */
    public ArrayAdapter firstFilterAdapter;
    /**
     * Backing list for the first filter popup. ArrayAdapter uses this same list object, so
     * changing its contents and notifying the adapter changes the popup rows.
     */
    public final ArrayList firstFilterItems;
    /**
     * Fixed, read-only list of the four PeriodFilter values; its order is the order of the date
     * popup's rows.
     */
    public final List dateRanges;
    public ArrayAdapter secondFilterAdapter;
    /**
     * Plays the same role as firstFilterItems for the second filter popup.
     */
    public final ArrayList secondFilterItems;
    /**
     * ViewModelLazy takes the store producer second and the factory producer third; here both are
     * FragmentDefaultProvider instances built on this fragment. The view model is created on the
     * first getViewModel call and cached after that.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(EventsViewModel.class),
            new FragmentDefaultProvider(this, 0),
            new FragmentDefaultProvider(this, 2)
    );
    /**
     * Created once with empty items and extra lists, so it survives view recreation and is
     * attached to each new RecyclerView.
     */
    public final ItemAdapter eventsAdapter;

    public EventsFragment() {
        ItemAdapter adapter = new ItemAdapter(0);
        adapter.items = new ArrayList();
        adapter.extra = new ArrayList();
        this.eventsAdapter = adapter;
        this.firstFilterItems = new ArrayList();
        this.dateRanges = CollectionsKt.listOf(
                new PeriodFilter[]{
                        PeriodFilter.OGGI,
                        PeriodFilter.DOMANI,
                        PeriodFilter.SETTIMANA,
                        PeriodFilter.MESE
                }
        );
        this.secondFilterItems = new ArrayList();
    }

    /**
     * Each child is checked in turn and i names the first missing one. Views such as screen_title,
     * empty_image, loader and filters_scroll are only checked for presence and are not stored.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_events, container, false);
        int i = R.id.category_button;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.category_button);
        if (button != null) {
            i = R.id.screen_title;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.screen_title)) != null) {
                i = R.id.empty_state;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.empty_state);
                if (constraintLayout != null) {
                    i = R.id.empty_image;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.empty_image)) != null) {
                        i = R.id.empty_text;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.empty_text)) != null) {
                            i = R.id.events_list;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.events_list);
                            if (recyclerView != null) {
                                i = R.id.filters_scroll;
                                if (((HorizontalScrollView) ViewBindings.findChildViewById(inflate, R.id.filters_scroll)) != null) {
                                    i = R.id.header_logo;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.header_logo)) != null) {
                                        i = R.id.loader;
                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.loader)) != null) {
                                            i = R.id.loaderBackground;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.loaderBackground)) != null) {
                                                i = R.id.period_button;
                                                Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.period_button);
                                                if (button2 != null) {
                                                    i = R.id.place_button;
                                                    Button button3 = (Button) ViewBindings.findChildViewById(inflate, R.id.place_button);
                                                    if (button3 != null) {
                                                        i = R.id.topConstraintLayout;
                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.topConstraintLayout)) != null) {
                                                            i = R.id.search_layout;
                                                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.search_layout);
                                                            if (textInputLayout != null) {
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                                // Positional arguments must follow the
                                                                // EventsAndReceiptCameraBinding constructor order;
                                                                // three of them are Buttons, so a swap would still
                                                                // compile.
                                                                this.binding = new EventsAndReceiptCameraBinding(constraintLayout2, button, constraintLayout, recyclerView, button2, button3, textInputLayout, 9);
                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                                                                return constraintLayout2;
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
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets up the list first, then three popups built the same way: anchor, adapter, background,
     * an item listener, and a button listener that opens the popup. Next it registers the database
     * listeners, the LiveData observers and the search watcher.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        view.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        EventsAndReceiptCameraBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerView) binding.eventsList).setLayoutManager(linearLayoutManager);
        EventsAndReceiptCameraBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        RecyclerView eventsRv = (RecyclerView) binding1.eventsList;
        // The adapter comes from the constructor, so any items it already holds appear at once in
        // the new list.
        eventsRv.setAdapter(eventsAdapter);
        eventsAdapter.dateFormat = this;

        AutoWidthPopup dateFilterPopup = new AutoWidthPopup(requireContext());
        EventsAndReceiptCameraBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        dateFilterPopup.setAnchorView((Button) binding2.dateFilterButton);
        Context context = requireContext();
        List list = this.dateRanges;
        // Labels come from each PeriodFilter's text resource, in dateRanges order. This adapter is
        // not stored because its local list is never referenced again.
        ArrayList collectionSizeOrDefault = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<PeriodFilter> iterator = list.iterator();
        while (iterator.hasNext()) {
            collectionSizeOrDefault.add(getString(iterator.next().getTextRes()));
        }
        dateFilterPopup.setAdapter(
                new ArrayAdapter<>(context, R.layout.item_filter_popup, collectionSizeOrDefault)
        );
        dateFilterPopup.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.bg_filter_popup));
        // The item and toggle listeners use separate selector numbers. For this popup the item
        // listener gets 2 and the toggle listener 0, so one popup's numbers differ between the two
        // listener kinds.
        dateFilterPopup.setOnItemClickListener(new FilterItemClickListener(this, dateFilterPopup, 2));
        EventsAndReceiptCameraBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((Button) binding3.dateFilterButton).setOnClickListener(new FilterToggleListener(this, dateFilterPopup, 0));

        AutoWidthPopup secondFilterPopup = new AutoWidthPopup(requireContext());
        EventsAndReceiptCameraBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        secondFilterPopup.setAnchorView((Button) binding4.secondFilterButton);
        Context context2 = requireContext();
        ArrayList secondFilterItems = this.secondFilterItems;
        // ArrayAdapter keeps secondFilterItems itself as its data, not a copy, so later changes to
        // that list show once the adapter is notified.
        ArrayAdapter secondFilterAdapter = new ArrayAdapter(context2, R.layout.item_filter_popup, secondFilterItems);
        this.secondFilterAdapter = secondFilterAdapter;

        secondFilterPopup.setAdapter(secondFilterAdapter);
        secondFilterPopup.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.bg_filter_popup));
        secondFilterPopup.setOnItemClickListener(new FilterItemClickListener(this, secondFilterPopup, 1));
        EventsAndReceiptCameraBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ((Button) binding5.secondFilterButton).setOnClickListener(new FilterToggleListener(this, secondFilterPopup, 2));

        AutoWidthPopup firstFilterPopup = new AutoWidthPopup(requireContext());
        EventsAndReceiptCameraBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        firstFilterPopup.setAnchorView((Button) binding6.firstFilterButton);
        Context context3 = requireContext();
        ArrayList filters = this.firstFilterItems;
        ArrayAdapter firstFilterAdapter = new ArrayAdapter(context3, R.layout.item_filter_popup, filters);
        this.firstFilterAdapter = firstFilterAdapter;

        firstFilterPopup.setAdapter(this.firstFilterAdapter);
        firstFilterPopup.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.bg_filter_popup));
        firstFilterPopup.setOnItemClickListener(new FilterItemClickListener(this, firstFilterPopup, 0));
        EventsAndReceiptCameraBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        ((Button) binding7.firstFilterButton).setOnClickListener(new FilterToggleListener(this, firstFilterPopup, 1));

        EventsViewModel viewModel = getViewModel();

        DatabaseReference databaseNode = viewModel.database;

        EventsListListener transactionCallback = viewModel.eventsRegistration;
        // The view model keeps the registration across view recreations. Removing the previous
        // listener first stops a returning view from stacking a second listener on eventi/_list
        // and getting each update twice.
        if (transactionCallback != null) {
            databaseNode.child("eventi").child("_list").getRef().removeEventListener(transactionCallback);
        }

        EventsListListener eventsTransactionCallback = new EventsListListener(viewModel);
        databaseNode.child("eventi").child("_list").addValueEventListener(eventsTransactionCallback);
        // Stored after adding, so the next onViewCreated can remove exactly this listener.
        viewModel.eventsRegistration = eventsTransactionCallback;

        EventsViewModel viewModel2 = getViewModel();

        DatabaseReference databaseNode2 = viewModel2.database;

        // The same remove-then-register steps for the category filter path.
        FirebaseEventListener firebaseEventListener = viewModel2.filterCategoriesRegistration;
        if (firebaseEventListener != null) {
            databaseNode2.child("filtro_categorie_evento").child("_list").getRef().removeEventListener(firebaseEventListener);
        }

        FirebaseEventListener eventCategoryItemsListener = new FirebaseEventListener(viewModel2, 0);
        databaseNode2.child("filtro_categorie_evento").child("_list").addValueEventListener(eventCategoryItemsListener);
        viewModel2.filterCategoriesRegistration = eventCategoryItemsListener;

        EventsViewModel viewModel3 = getViewModel();

        DatabaseReference databaseNode3 = viewModel3.database;

        // The same steps again for the places filter path; the FirebaseEventListener selector is 1
        // here and 0 for categories.
        FirebaseEventListener listener = viewModel3.filterPlacesRegistration;
        if (listener != null) {
            databaseNode3.child("filtro_luoghi_evento").child("_list").getRef().removeEventListener(listener);
        }

        FirebaseEventListener eventPlaceItemsListener = new FirebaseEventListener(viewModel3, 1);
        databaseNode3.child("filtro_luoghi_evento").child("_list").addValueEventListener(eventPlaceItemsListener);
        viewModel3.filterPlacesRegistration = eventPlaceItemsListener;

        LiveData loadingData = getViewModel().loadingState;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // Each observer is tied to getViewLifecycleOwner, so it is removed when the view is
        // destroyed and the next view adds fresh ones without duplicates. The loading observer is
        // the only one not given this fragment.
        loadingData.observe(lifecycleOwner, new FunctionWrapper(new EventsMediatorObserver(20), 6));

        LiveData eventItemsData = getViewModel().eventItems;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();

        // The six EventsUiObserver instances all receive this fragment and a selector from 0 to 5,
        // in the order the streams are observed here.
        eventItemsData.observe(lifecycleOwner2, new FunctionWrapper(new EventsUiObserver(this, 0), 6));

        LiveData categoryItemsData = getViewModel().categoryItems;
        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();

        categoryItemsData.observe(lifecycleOwner3, new FunctionWrapper(new EventsUiObserver(this, 1), 6));

        LiveData placeItemsData = getViewModel().placeItems;
        LifecycleOwner lifecycleOwner4 = getViewLifecycleOwner();

        placeItemsData.observe(lifecycleOwner4, new FunctionWrapper(new EventsUiObserver(this, 2), 6));

        LiveData categoryStateData = getViewModel().categoryState;
        LifecycleOwner lifecycleOwner5 = getViewLifecycleOwner();

        categoryStateData.observe(lifecycleOwner5, new FunctionWrapper(new EventsUiObserver(this, 3), 6));

        LiveData placeStateData = getViewModel().placeState;
        LifecycleOwner lifecycleOwner6 = getViewLifecycleOwner();

        placeStateData.observe(lifecycleOwner6, new FunctionWrapper(new EventsUiObserver(this, 4), 6));

        LiveData searchStateData = getViewModel().searchState;
        LifecycleOwner lifecycleOwner7 = getViewLifecycleOwner();

        searchStateData.observe(lifecycleOwner7, new FunctionWrapper(new EventsUiObserver(this, 5), 6));

        SearchTextWatcher searchTextWatcher = new SearchTextWatcher(0, this);
        EventsAndReceiptCameraBinding binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        // getEditText returns null when the TextInputLayout has no edit field; in that case typing
        // in search is not watched.
        TextView editText = ((TextInputLayout) binding8.searchLayout).getEditText();
        if (editText != null) {
            editText.addTextChangedListener(searchTextWatcher);
        }
    }

    /**
     * A non-null selectedItem shows that text with a clear icon on the right, the selected style
     * and background, and an icon tinted filter_default_background. Null restores the label from
     * defaultTextRes, a chevron icon, the default style and background, and a brand_blue tint.
     */
    public final void updateFilterButton(Button button, String selectedItem, int defaultTextRes) {
        if (selectedItem != null) {
            button.setText(selectedItem);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_clear, 0);
            button.setTextAppearance(R.style.TextAppearance_Filter_Selected);
            button.setBackgroundColor(requireContext().getColor(R.color.filter_selected_background));
            // Index 2 of getCompoundDrawables is the right-hand drawable, the one set two lines
            // above, so it is present here; the same holds in the else branch.
            button.getCompoundDrawables()[2].setColorFilter(
                    new PorterDuffColorFilter(
                            requireContext().getColor(R.color.filter_default_background),
                            PorterDuff.Mode.SRC_IN
                    )
            );
        } else {
            button.setText(getString(defaultTextRes));
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_chevron, 0);
            button.setTextAppearance(R.style.TextAppearance_Filter_Default);
            button.setBackgroundColor(requireContext().getColor(R.color.filter_default_background));
            button.getCompoundDrawables()[2].setColorFilter(
                    new PorterDuffColorFilter(
                            requireContext().getColor(R.color.brand_blue),
                            PorterDuff.Mode.SRC_IN
                    )
            );
        }
    }

    /**
     * Returns the view model cached by viewModelDelegate, creating it on first use.
     */
    public final EventsViewModel getViewModel() {
        return (EventsViewModel) viewModelDelegate.getValue();
    }
}
