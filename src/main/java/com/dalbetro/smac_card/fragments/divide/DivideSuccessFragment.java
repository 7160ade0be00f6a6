/*
 * Builds the result screen shown after a split payment, using the Transaction array passed as
 * navigation arguments. onCreateView inflates the layout and stores each required child in a
 * DivideSuccessBinding. onViewCreated relies on that binding being set: it loads the animation,
 * applies texts and colours, then fills three areas from the array. These are a name for each
 * confirmed debtor, the sum of confirmed values in Italian currency format, and a notice listing
 * debtors whose transaction is not confirmed. All three areas use the same confirmation test, so
 * they agree on which transactions count.
 */
package com.dalbetro.smac_card.fragments.divide;

import com.dalbetro.smac_card.R;
import views.TextColors;

import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import androidx.navigation.NavArgsLazy;

import kotlin.collections.CollectionsKt;


import app.ui.callbacks.ClickHandler;

import databinding.DivideSuccessBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dalbetro.smac_card.network.response.Transaction;
import com.dalbetro.smac_card.network.response.TransactionConfirmed;

import app.divide.ArgumentsProvider;
import app.divide.DivideSuccessFragmentArgs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fragment whose content is rebuilt from its navigation arguments each time its view is created.
 */
public final class DivideSuccessFragment extends BaseFragment {
    /**
     * Holds the views found in onCreateView and is null before that. Each later use passes it
     * through checkNotNull, which throws if onViewCreated runs without a created view.
     */
    public DivideSuccessBinding binding;
    /**
     * Navigation arguments are parsed into DivideSuccessFragmentArgs the first time getValue is
     * called, which happens in onViewCreated, and are cached after that.
     */
    public final NavArgsLazy viewModelDelegate = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(DivideSuccessFragmentArgs.class),
            new ArgumentsProvider(0, this)
    );

    /**
     * Looks up each required child in layout order and stops at the first one missing. i is
     * updated before each lookup, so it names the view being checked: if text_view2 is absent, i
     * holds R.id.text_view2 and the thrown message carries that resource name. The guideline, the
     * scroll view and the pay_041d layout are only checked for presence and are not kept in the
     * binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_divide_success, container, false);
        int i = R.id.pay_00b6;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.pay_00b6);
        if (textView != null) {
            i = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view);
            if (imageView != null) {
                i = R.id.pay_00b9;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.pay_00b9);
                if (textView2 != null) {
                    i = R.id.image_view2;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view2);
                    if (imageView2 != null) {
                        i = R.id.text_view2;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view2);
                        if (textView3 != null) {
                            i = R.id.linear_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linear_layout);
                            if (linearLayout != null) {
                                i = R.id.material_button;
                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.material_button);
                                if (materialButton != null) {
                                    i = R.id.guideline_pay;
                                    if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_pay)) != null) {
                                        i = R.id.pay_023c;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_023c);
                                        if (imageView3 != null) {
                                            i = R.id.scroll_view;
                                            if (((ScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_view)) != null) {
                                                i = R.id.pay_03e8;
                                                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.pay_03e8);
                                                if (materialCardView != null) {
                                                    i = R.id.title;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                                    if (textView4 != null) {
                                                        i = R.id.linear_layout2;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linear_layout2);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.text_view4;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view4);
                                                            if (textView5 != null) {
                                                                i = R.id.pay_041d;
                                                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.pay_041d)) != null) {
                                                                    // The inflated root must be a ConstraintLayout,
                                                                    // otherwise this cast throws.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                    // Arguments are positional, so their order has to
                                                                    // match the DivideSuccessBinding constructor
                                                                    // exactly. Several share the TextView or ImageView
                                                                    // type, so swapping two would still compile but bind
                                                                    // the wrong view.
                                                                    binding = new DivideSuccessBinding(constraintLayout, textView, imageView, textView2, imageView2, textView3, linearLayout, materialButton, imageView3, materialCardView, textView4, linearLayout2, textView5);
                                                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                    return constraintLayout;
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
        // Reached only when a lookup returned null; getResourceName turns the id held in i into a
        // readable name for the exception.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs after onCreateView has set binding. Fixed styling is applied first. The transactions
     * are then read once and used for the names list, the total and the missing-payers notice, and
     * the ok button listener is attached last.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Glide.with(this) ties the animation request to this fragment's lifecycle.
        RequestBuilder requestBuilder = Glide.with(this).load(R.drawable.success_animation);
        DivideSuccessBinding gBinding = this.binding;
        Intrinsics.checkNotNull(gBinding);
        requestBuilder.into(gBinding.animationImage);
        DivideSuccessBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.titleText.setText(R.string.p2p_received_title);
        DivideSuccessBinding kBinding = this.binding;
        Intrinsics.checkNotNull(kBinding);
        // The title, subtitle and message texts and both icons share the
        // filter_selected_background colour; only the total uses amount_text_color.
        TextColors.set(view, R.color.filter_selected_background, kBinding.titleText);
        DivideSuccessBinding jBinding = this.binding;
        Intrinsics.checkNotNull(jBinding);
        jBinding.secondaryIcon.setColorFilter(view.getContext().getColor(R.color.filter_selected_background));
        DivideSuccessBinding aBinding = this.binding;
        Intrinsics.checkNotNull(aBinding);
        TextColors.set(view, R.color.filter_selected_background, aBinding.subtitleText);
        DivideSuccessBinding bBinding = this.binding;
        Intrinsics.checkNotNull(bBinding);
        bBinding.primaryIcon.setColorFilter(view.getContext().getColor(R.color.filter_selected_background));
        DivideSuccessBinding cBinding = this.binding;
        Intrinsics.checkNotNull(cBinding);
        TextColors.set(view, R.color.filter_selected_background, cBinding.messageText);
        DivideSuccessBinding dBinding = this.binding;
        Intrinsics.checkNotNull(dBinding);
        TextColors.set(view, R.color.amount_text_color, dBinding.totalText);
        DivideSuccessBinding eBinding = this.binding;
        Intrinsics.checkNotNull(eBinding);
        eBinding.messageText.setText(R.string.p2p_received_label);
        // First access to the navigation arguments. The array is not checked for null. An empty
        // array leaves the names list empty, gives a total of zero and hides the notice.
        Transaction[] transactions = ((DivideSuccessFragmentArgs) viewModelDelegate.getValue()).getTransactions();

        DivideSuccessBinding kBinding2 = this.binding;
        Intrinsics.checkNotNull(kBinding2);
        // The names section is shown even when no transaction is confirmed; in that case it stays
        // empty.
        View progress = kBinding2.namesSection;
        progress.setVisibility(View.VISIBLE);

        List<Transaction> confirmedTransactions = new ArrayList<>();
        for (Transaction transaction : transactions) {
            // A transaction counts as confirmed only when its flag equals CONFIRMED's type value;
            // any other value makes it unconfirmed.
            if (transaction.getTra_isConfirmed() == TransactionConfirmed.CONFIRMED.getType()) {
                confirmedTransactions.add(transaction);
            }
        }
        // collectionSizeOrDefault returns the list size here, which is used only as the initial
        // capacity.
        List<String> debtors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(confirmedTransactions, 10));
        for (Transaction transaction : confirmedTransactions) {
            String debtorName = transaction.getTra_debtor_name();
            if (debtorName == null) {
                // Confirmed debtors without a name are still listed under this fixed placeholder,
                // so there is one row per confirmed transaction.
                debtorName = "sconosciuto";
            }
            debtors.add(debtorName);
        }

        for (String debtor : debtors) {
            // Each name gets its own TextView built in code at 14sp in brand_blue; -2 is
            // WRAP_CONTENT for both width and height.
            TextView textView = new TextView(requireContext());
            textView.setText(debtor);
            textView.setTextColor(requireContext().getColor(R.color.brand_blue));
            textView.setTextSize(14.0f);
            textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));

            DivideSuccessBinding containerBinding = this.binding;
            Intrinsics.checkNotNull(containerBinding);
            // Rows are appended in transaction order. namesContainer comes from a freshly inflated
            // layout each time, so rows do not pile up across view recreations.
            containerBinding.namesContainer.addView(textView);
        }

        DivideSuccessBinding kBinding3 = this.binding;
        Intrinsics.checkNotNull(kBinding3);

        TextView valuesScore = kBinding3.totalText;


        StringBuilder sb = new StringBuilder("+ ");
        // Italian-locale currency format pinned to exactly two decimals, so a whole total such as
        // 15 still shows two zero decimals.
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.ITALY);
        currencyInstance.setMaximumFractionDigits(2);
        currencyInstance.setMinimumFractionDigits(2);

        // Only confirmed transactions count towards the total
        List<Number> values = new ArrayList<>(transactions.length);
        // Unconfirmed transactions add Integer 0 instead of being skipped, so values keeps one
        // entry per transaction. For example, confirmed 10 and 5.5 plus an unconfirmed 7 give [10,
        // 5.5, 0], which sums to 15.5.
        for (Transaction transaction : transactions) {
            if (transaction.getTra_isConfirmed() == TransactionConfirmed.CONFIRMED.getType()) {
                values.add(transaction.getTra_value());
            } else {
                values.add(Integer.valueOf(0));
            }
        }

        double totalValue = 0.0;
        for (Number value : values) {
            // A null value counts as 0.0, so a confirmed transaction without a value adds nothing
            // instead of throwing.
            totalValue += value != null ? value.doubleValue() : 0.0;
        }

        // The shown text is the "+ " prefix followed by the formatted total, for example 15.5
        // rendered with two decimals in Italian separators.
        valuesScore.setText(sb.append(currencyInstance.format(totalValue)).toString());

        DivideSuccessBinding mBinding = this.binding;
        Intrinsics.checkNotNull(mBinding);
        mBinding.totalSection.setVisibility(View.VISIBLE);

        List<Transaction> unconfirmedTransactions = new ArrayList<>();
        for (Transaction transaction : transactions) {
            if (transaction.getTra_isConfirmed() != TransactionConfirmed.CONFIRMED.getType()) {
                unconfirmedTransactions.add(transaction);
            }
        }

        // The notice is shown only if at least one transaction is unconfirmed; otherwise it is set
        // to GONE so it takes no space in the layout.
        if (!unconfirmedTransactions.isEmpty()) {
            DivideSuccessBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.missingText.setVisibility(View.VISIBLE);

            DivideSuccessBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            TextView textView = binding3.missingText;
            StringBuilder message = new StringBuilder().append(getString(R.string.divide_missing_payers));
            List<String> missingDebtors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unconfirmedTransactions, 10));
            for (Transaction transaction : unconfirmedTransactions) {
                String debtorName = transaction.getTra_debtor_name();
                if (debtorName == null) {
                    // Unlike the confirmed list, a missing name becomes an empty string here,
                    // which leaves an empty slot between commas in the joined text.
                    debtorName = "";
                }
                missingDebtors.add(debtorName);
            }
            // Names are joined with a bare comma and no space. With unconfirmed debtors A and B,
            // the text is the divide_missing_payers string, then "A,B", a full stop, a line break
            // and the divide_missing_payers_hint string.
            textView.setText(message.append(String.join(",", missingDebtors))
                    .append(".\n").append(getString(R.string.divide_missing_payers_hint)).toString());
        } else {
            DivideSuccessBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.missingText.setVisibility(View.GONE);
        }

        DivideSuccessBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.okButton.setOnClickListener(new ClickHandler(13, this));

    }
}
