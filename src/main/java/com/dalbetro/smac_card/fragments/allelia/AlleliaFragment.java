/*
 * Shows one of the last three years as a pie chart and a list, with the data coming from an
 * AlleliaViewModel. onCreateView inflates the layout, checks that its views exist and keeps them
 * in binding. onViewCreated then fills the year dropdown, sets up the list and the chart, stores
 * the saved token in the view model, asks it to load the current year and observes its
 * deductibilities and loading data for as long as the view lives. The binding field is shared by
 * every later method and is non-null only between onCreateView and onDestroyView. openTransactions
 * hands the shown year and one Deducibility item to TransactionsActivity.
 */
package com.dalbetro.smac_card.fragments.allelia;

import com.dalbetro.smac_card.R;
import androidx.lifecycle.ViewModelLazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.preference.PreferenceManager;

import views.WindowUtils;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;

import listeners.PieChartSelectionListener;

import base.BaseFragment;

import bindings.AlleliaBinding;

import app.authenticator.ViewModelOwnerGetter;
import app.authenticator.ViewModelFactory;

import allelia.AlleliaLambda;
import app.allelia.AlleliaViewModel;
import allelia.DeducibilityAdapter;

import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.FunctionWrapper;

import app.store.FilterItemClickListener;

import lambdas.FunctionLambda;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.activities.TransactionsActivity;
import com.dalbetro.smac_card.network.response.Deducibility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class AlleliaFragment extends BaseFragment {
    public AlleliaBinding binding;
    /**
     * Built once in the constructor; the view model itself is created or fetched only on the first
     * getViewModel call, and the same instance is returned after that.
     */
    public final ViewModelLazy viewModelLazy;
    public final DeducibilityAdapter transactionAdapter;
    /**
     * Rebuilt on each onViewCreated; index 0 is always the current year, followed by the two years
     * before it.
     */
    public ArrayList years = new ArrayList();
    /**
     * Backed by the years list itself, so it is recreated whenever years is replaced.
     */
    public ArrayAdapter yearAdapter;

    public AlleliaFragment() {
        FunctionLambda functionLambda0 = new FunctionLambda(3, this);
        // LazyThreadSafetyMode.NONE adds no locking, so the first access must happen on one
        // thread; the fragment callbacks that use it run on the main thread.
        Lazy lazy1 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FunctionLambda(4, functionLambda0));
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlleliaViewModel.class), new ViewModelOwnerGetter(lazy1, 2), new ViewModelFactory(this, lazy1, 1));
        // Created once per fragment instance, so it outlives view recreation, while each new
        // RecyclerView is attached to it again in onViewCreated.
        this.transactionAdapter = new DeducibilityAdapter();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_allelia, container, false);
        // Every required child must exist; the id of the first missing one is reported
        int i = R.id.backButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.backButton);
        if (imageButton != null) {
            i = R.id.screen_title;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.screen_title)) != null) {
                i = R.id.guideline_allelia;
                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_allelia)) != null) {
                    i = R.id.header_logo;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.header_logo)) != null) {
                        i = R.id.list_card;
                        if (((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.list_card)) != null) {
                            i = R.id.list_recycler;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list_recycler);
                            if (recyclerView != null) {
                                i = R.id.loader;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.loader);
                                if (imageView != null) {
                                    i = R.id.loaderBackground;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.loaderBackground);
                                    if (constraintLayout != null) {
                                        i = R.id.pie_card;
                                        if (((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.pie_card)) != null) {
                                            i = R.id.pie_chart;
                                            PieChart pieChart = (PieChart) ViewBindings.findChildViewById(inflate, R.id.pie_chart);
                                            if (pieChart != null) {
                                                i = R.id.topConstraintLayout;
                                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.topConstraintLayout)) != null) {
                                                    i = R.id.toolbar_subtitle;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.toolbar_subtitle);
                                                    if (textView != null) {
                                                        i = R.id.toolbar_icon;
                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.toolbar_icon)) != null) {
                                                            i = R.id.toolbar_title;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.toolbar_title)) != null) {
                                                                i = R.id.total_card;
                                                                if (((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.total_card)) != null) {
                                                                    i = R.id.year_dropdown;
                                                                    MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.year_dropdown);
                                                                    if (materialAutoCompleteTextView != null) {
                                                                        i = R.id.year_layout;
                                                                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.year_layout);
                                                                        if (textInputLayout != null) {
                                                                            // The layout's root must be a ConstraintLayout or
                                                                            // this cast fails.
                                                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                                                            // Only the views passed here are kept; the title,
                                                                            // guideline, logo, cards and toolbar views are only
                                                                            // checked for presence.
                                                                            this.binding = new AlleliaBinding(root, imageButton, recyclerView, imageView, constraintLayout, pieChart, textView, materialAutoCompleteTextView, textInputLayout);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id of the view that failed the lookup. For example, if pie_chart is
        // missing, i is R.id.pie_chart and its resource name goes into the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // setLoadingVisible and openTransactions read the binding, so they must only run while the
        // view exists.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        // The status bar is tinted only when the fragment is attached to an activity that has a
        // window; otherwise this step is skipped.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }
        // Offer the current year and the two years before it
        this.years = new ArrayList();
        // For current year Y, the three format calls produce "Y", "Y-1" and "Y-2" in that order,
        // each step moving the calendar back one year.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        ArrayList arrayList = this.years;
        String format0 = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format0, "format(...)");
        arrayList.add(format0);
        calendar.add(Calendar.YEAR, -1);
        ArrayList arrayList2 = this.years;
        String format1 = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format1, "format(...)");
        arrayList2.add(format1);
        calendar.add(Calendar.YEAR, -1);
        ArrayList arrayList3 = this.years;
        String format2 = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
        arrayList3.add(format2);
        // The text field is preset to the current year so that the dropdown matches the year
        // loaded below; getEditText can return null, and then nothing is preset.
        EditText editText = this.binding.yearInputLayout.getEditText();
        if (editText != null) {
            editText.setText((CharSequence) this.years.get(0));
        }
        Context contextR = requireContext();
        ArrayList arrayList4 = this.years;
        this.yearAdapter = new ArrayAdapter(contextR, R.layout.dropdown_item, arrayList4);
        this.binding.yearDropdown.setAdapter(this.yearAdapter);
        this.binding.backButton.setOnClickListener(new ClickHandler(11, this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        this.binding.recyclerView.setAdapter(this.transactionAdapter);
        // Gives the adapter a reference back to this fragment.
        this.transactionAdapter.fragment = this;
        PieChart pieChart = this.binding.pieChart;
        // Values are drawn as given rather than as percentages, with no slice labels or legend.
        pieChart.setUsePercentValues(false);
        pieChart.setDescription(null);
        pieChart.setDrawCenterText(false);
        pieChart.setDrawHoleEnabled(true);
        // MPAndroidChart takes hole radii as percentages of the chart radius, so the hole spans
        // 18% and a transparent ring of 0 draws none.
        pieChart.setHoleRadius(18.0f);
        pieChart.setRotationAngle(0.0f);
        pieChart.setDrawEntryLabels(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setTransparentCircleRadius(0.0f);
        pieChart.setNoDataTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.chart_font));
        // This text is shown until showChart supplies data.
        pieChart.setNoDataText(getString(R.string.graph_no_data));
        pieChart.setOnChartValueSelectedListener(new PieChartSelectionListener(this, 8, pieChart));
        MutableLiveData tokenData = getViewModel().token;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        // The token is read from the default shared preferences under "tokenKey" (null if never
        // saved) and stored in the view model before any load is requested.
        tokenData.setValue(defaultSharedPreferences.getString("tokenKey", null));
        // Requests data for years index 0, the current year, to match the preset dropdown text.
        getViewModel().loadYear((String) this.years.get(0));
        getViewModel().loadYear((String) this.years.get(0));
        // Both observers are tied to the view lifecycle and are registered again each time the view
        // is created.
        getViewModel().deductibilities.observe(getViewLifecycleOwner(), new FunctionWrapper(new AlleliaLambda(this, 0), 4));
        getViewModel().loading.observe(getViewLifecycleOwner(), new FunctionWrapper(new AlleliaLambda(this, 1), 4));
        // Year picks from the dropdown are handled by this listener.
        this.binding.yearDropdown.setOnItemClickListener(new FilterItemClickListener(3, this));
    }

    /**
     * A null item is ignored, so no activity is started.
     */
    public final void openTransactions(Deducibility item) {
        if (item == null) {
            return;
        }
        Intent intent = new Intent(requireContext(), TransactionsActivity.class);
        // The year comes from the dropdown's current text, so it is whichever year is shown when
        // the item is opened.
        intent.putExtra("DEDUC_YEAR", this.binding.yearDropdown.getText().toString());
        Intent intentPutExtra = intent.putExtra("DEDUC_GROUP", item);
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "run(...)");
        startActivity(intentPutExtra);
    }

    public final AlleliaViewModel getViewModel() {
        // getValue builds the view model through the owner and factory given in the constructor on
        // first use, and later calls return the cached instance.
        return (AlleliaViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Toggles the full-screen loader overlay over the content.
     */
    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            this.binding.overlayLayout.setVisibility(View.VISIBLE);
            // The animated logo is loaded again each time the overlay is shown; hiding it only
            // sets it to GONE and leaves the image in place.
            Glide.with(this).load(R.raw.logo_animated).into(this.binding.overlayImage);
        } else {
            this.binding.overlayLayout.setVisibility(View.GONE);
        }
    }

    /** Shows the year's pie (AlleliaChartLoader builds it off the main thread). */
    public final void showChart(PieDataSet dataSet, PieData data) {
        // The view may already be destroyed when this runs, so a null binding means the chart is
        // gone and the data is dropped.
        if (this.binding == null) {
            return;
        }
        PieChart pieChart = this.binding.pieChart;
        pieChart.setData(data);
        // invalidate forces the chart to redraw with the new data.
        pieChart.invalidate();
    }
}
