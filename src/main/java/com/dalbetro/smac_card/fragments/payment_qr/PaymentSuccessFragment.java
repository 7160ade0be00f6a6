/*
 * Shows the confirmation screen after a payment, with a receipt card of amounts taken from the
 * navigation arguments. onCreateView inflates the layout, checks the required views and stores
 * them in binding. onViewCreated tints the status bar, reads PaymentSuccessArgs through
 * viewModelDelegate and fills the card, and onDestroyView clears binding, so binding is usable
 * only between those two calls. The card appears only when the confirmation response carries a
 * transaction result with a custom receipt. Within it, each of the gross, recharged and balance
 * rows shows only when its amount string is present.
 */
package com.dalbetro.smac_card.fragments.payment_qr;

import com.dalbetro.smac_card.R;
import viewbinding.PaymentConfirmAndReceiptBinding;

import views.WindowUtils;
import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import androidx.navigation.NavArgsLazy;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dalbetro.smac_card.network.response.ConfirmationResponse;
import com.dalbetro.smac_card.network.response.CustomReceipt;
import com.dalbetro.smac_card.network.response.TransactionTaxResponse;

import app.divide.ArgumentsProvider;

import app.payment.ClickDispatcher;

import app.payment.PaymentSuccessArgs;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * Each access to binding is preceded by Intrinsics.checkNotNull, so touching views after
 * onDestroyView throws NullPointerException instead of acting on views that were destroyed.
 */
public final class PaymentSuccessFragment extends BaseFragment {

    /**
     * The arguments are turned into PaymentSuccessArgs on the first getValue call and kept for
     * later calls; onViewCreated reads them once.
     */
    public final NavArgsLazy viewModelDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PaymentSuccessArgs.class), new ArgumentsProvider(9, this));
    /**
     * Non-null only from a successful onCreateView until onDestroyView.
     */
    public PaymentConfirmAndReceiptBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_payment_success, viewGroup, false);
        // Before each lookup, id is set to the view being searched, so the exception below can
        // name whichever view was missing.
        int id = R.id.material_button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.material_button);
        if (materialButton != null) {
            // The guideline, the pay_023c image, the scroll view and the title text are only
            // checked for presence; none of them is passed to the binding.
            id = R.id.guideline_pay;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_pay);
            if (guideline != null) {
                id = R.id.pay_023c;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_023c);
                if (imageView != null) {
                    id = R.id.pay_02da;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.pay_02da);
                    if (linearLayout != null) {
                        id = R.id.pay_02db;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.pay_02db);
                        if (textView != null) {
                            id = R.id.pay_035d;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.pay_035d);
                            if (textView2 != null) {
                                id = R.id.scroll_view;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_view);
                                if (scrollView != null) {
                                    id = R.id.pay_03e8;
                                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.pay_03e8);
                                    if (materialCardView != null) {
                                        id = R.id.title;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                        if (textView3 != null) {
                                            id = R.id.linear_layout2;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linear_layout2);
                                            if (linearLayout2 != null) {
                                                id = R.id.text_view4;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view4);
                                                if (textView4 != null) {
                                                    id = R.id.linear_layout3;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linear_layout3);
                                                    if (linearLayout3 != null) {
                                                        // The cast requires the layout's top element to be a
                                                        // ConstraintLayout; any other type throws
                                                        // ClassCastException.
                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                        // The argument order must match the
                                                        // PaymentConfirmAndReceiptBinding constructor,
                                                        // because that order decides which view each field
                                                        // such as card, grossText or button refers to.
                                                        this.binding = new PaymentConfirmAndReceiptBinding(
                                                              root,
                                                              materialButton,
                                                              linearLayout,
                                                              textView,
                                                              textView2,
                                                              materialCardView,
                                                              linearLayout2,
                                                              textView4,
                                                              linearLayout3
                                                        );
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
        // Reached only when a lookup returned null. For example, if linear_layout3 is absent, id
        // still holds R.id.linear_layout3 and the message carries that resource's name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be released. A new one is bound
        // on the next onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(view, "view");

        Activity requireActivity = getActivity();
        // The window's status bar colour is set through WindowUtils only when the fragment has an
        // activity and that activity has a window.
        if (requireActivity != null && (window = requireActivity.getWindow()) != null) {
            WindowUtils.setStatusBarColor(view, R.color.filter_selected_background, window);
        }

        // Besides the window colour, the activity's status_bar_view, if present, gets the same
        // filter_selected_background colour as its background.
        Activity requireActivity2 = getActivity();
        if (requireActivity2 != null) {
            View findViewById = requireActivity2.findViewById(R.id.status_bar_view);
            if (findViewById != null) {
                findViewById.setBackgroundColor(getResources().getColor(R.color.filter_selected_background));
            }
        }

        ConfirmationResponse confirmationResponse = ((PaymentSuccessArgs) this.viewModelDelegate.getValue()).confirmationResponse;
        CustomReceipt customReceipt = null;
        // A missing confirmation response or a missing transaction result leaves customReceipt
        // null, which hides the card.
        TransactionTaxResponse txRes = confirmationResponse != null ? confirmationResponse.getTxRes() : null;
        // customReceipt is assigned inside the condition, so it is non-null only in the branch
        // below.
        if (txRes != null && (customReceipt = txRes.getCustomReceipt()) != null) {
            Intrinsics.checkNotNull(this.binding);
            this.binding.card.setVisibility(View.VISIBLE);

            // The gross, recharged and balance amounts go through the same steps. A null string
            // hides its row. A string that parses as a double is shown as Italian currency with
            // two decimals, and any other string is shown unchanged with " €" appended.
            String grossAmt = customReceipt.getGrossAmt();
            if (grossAmt != null) {
                String grossFormatted;
                Number numberGross = StringsKt.toDoubleOrNull(grossAmt);
                if (numberGross != null) {
                    double valueGross = numberGross.doubleValue();
                    NumberFormat formatEuro = NumberFormat.getCurrencyInstance(Locale.ITALY);
                    formatEuro.setMaximumFractionDigits(2);
                    formatEuro.setMinimumFractionDigits(2);
                    String formattedEuro = formatEuro.format(valueGross);
                    grossFormatted = formattedEuro != null ? formattedEuro : grossAmt.concat(" €");
                } else {
                    grossFormatted = grossAmt.concat(" €");
                }

                Intrinsics.checkNotNull(this.binding);
                this.binding.grossText.setText(grossFormatted);
                Intrinsics.checkNotNull(this.binding);
                this.binding.grossRow.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkNotNull(this.binding);
                this.binding.grossRow.setVisibility(View.GONE);
            }

            String rechargedAmt = customReceipt.getRechargedAmt();
            if (rechargedAmt != null) {
                String rechargedAmtFormatted;
                // A new NumberFormat is built for this amount, with the same Italian locale and
                // two-decimal bounds as the gross amount.
                Number numberRecharge = StringsKt.toDoubleOrNull(rechargedAmt);
                if (numberRecharge != null) {
                    double valueRecharge = numberRecharge.doubleValue();
                    NumberFormat formatEuro2 = NumberFormat.getCurrencyInstance(Locale.ITALY);
                    formatEuro2.setMaximumFractionDigits(2);
                    formatEuro2.setMinimumFractionDigits(2);
                    String formattedEuro2 = formatEuro2.format(valueRecharge);
                    rechargedAmtFormatted = formattedEuro2 != null ? formattedEuro2 : rechargedAmt.concat(" €");
                } else {
                    rechargedAmtFormatted = rechargedAmt.concat(" €");
                }
                Intrinsics.checkNotNull(this.binding);
                this.binding.rechargedText.setText(rechargedAmtFormatted);
                Intrinsics.checkNotNull(this.binding);
                this.binding.rechargedRow.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkNotNull(this.binding);
                this.binding.rechargedRow.setVisibility(View.GONE);
            }

            // For example, a balance of "0" parses to 0.0 and shows as 0,00 with the euro sign,
            // while a blank string fails to parse and shows as " €".
            String balanceAmt = customReceipt.getBalanceAmt();
            if (balanceAmt != null) {
                String balanceAmtFormatted;
                Number numberBalance = StringsKt.toDoubleOrNull(balanceAmt);
                if (numberBalance != null) {
                    double valueBalance = numberBalance.doubleValue();
                    NumberFormat formatEuro3 = NumberFormat.getCurrencyInstance(Locale.ITALY);
                    formatEuro3.setMaximumFractionDigits(2);
                    formatEuro3.setMinimumFractionDigits(2);
                    String formattedEuro3 = formatEuro3.format(valueBalance);
                    balanceAmtFormatted = formattedEuro3 != null ? formattedEuro3 : balanceAmt.concat(" €");
                } else {
                    balanceAmtFormatted = balanceAmt.concat(" €");
                }
                Intrinsics.checkNotNull(this.binding);
                this.binding.balanceText.setText(balanceAmtFormatted);
                Intrinsics.checkNotNull(this.binding);
                this.binding.balanceRow.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkNotNull(this.binding);
                this.binding.balanceRow.setVisibility(View.GONE);
            }
        } else {
            Intrinsics.checkNotNull(this.binding);
            // With no receipt, only the card's visibility changes, so its rows keep the state the
            // layout gives them.
            this.binding.card.setVisibility(View.GONE);
        }

        Intrinsics.checkNotNull(this.binding);
        // The listener is attached whether or not the card is shown. What a click does is decided
        // by the ClickDispatcher built with this fragment.
        this.binding.button.setOnClickListener(new ClickDispatcher(0, this));
    }
}
