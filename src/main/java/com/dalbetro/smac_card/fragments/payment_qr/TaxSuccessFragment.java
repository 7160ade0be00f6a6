/*
 * Shows the result screen after a tax payment. onCreateView inflates a fixed layout, checks that
 * every required child is present, and stores the ones it needs in a TaxSuccessBinding.
 * onViewCreated then fills those views from the navigation arguments read through the lazy
 * viewModel field, so it depends on onCreateView having run first; onDestroyView clears the
 * binding again. The receipt card appears only when the arguments carry a confirmation with a
 * custom receipt, and each of its three amounts is either formatted as Italian currency or hidden
 * on its own. The merchant row, the title text, the continue button and back handling are set up
 * after the receipt.
 */
package com.dalbetro.smac_card.fragments.payment_qr;

import databinding.TaxSuccessBinding;

import views.WindowUtils;
import androidx.viewbinding.ViewBindings;

import app.payment.BackPressHandler;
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
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.network.response.ConfirmationResponse;
import com.dalbetro.smac_card.network.response.CustomReceipt;
import com.dalbetro.smac_card.network.response.TransactionTaxResponse;

import app.divide.ArgumentsProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import app.payment.ClickDispatcher;
import app.payment.TaxSuccessFragmentArgs;

public final class TaxSuccessFragment extends BaseFragment {

    /**
     * Holds the views found in onCreateView. It is non-null only from the end of onCreateView
     * until onDestroyView sets it back to null, which is why every use below first passes
     * Intrinsics.checkNotNull.
     */
    public TaxSuccessBinding binding;
    /**
     * Navigation arguments of type TaxSuccessFragmentArgs, read on the first getValue call and
     * cached after that, so the several getValue calls in onViewCreated all see one instance. The
     * second constructor argument is what NavArgsLazy calls to obtain the arguments Bundle.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(TaxSuccessFragmentArgs.class), new ArgumentsProvider(10, this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_tax_success, container, false);
        int id = R.id.continue_button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.continue_button);
        if (materialButton != null) {
            id = R.id.guideline;
            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideline)) != null) {
                id = R.id.ic_smac_logo;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.ic_smac_logo)) != null) {
                    id = R.id.large_logo;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.large_logo)) != null) {
                        id = R.id.mSmacco_amount;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.mSmacco_amount);
                        if (linearLayout != null) {
                            id = R.id.mSmacco_balance_text;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.mSmacco_balance_text);
                            if (textView != null) {
                                id = R.id.mSmacco_recharged_text;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.mSmacco_recharged_text);
                                if (textView2 != null) {
                                    id = R.id.recent_payment_scroll_layout;
                                    if (((ScrollView) ViewBindings.findChildViewById(view, R.id.recent_payment_scroll_layout)) != null) {
                                        id = R.id.receipt_card_view;
                                        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.receipt_card_view);
                                        if (materialCardView != null) {
                                            id = R.id.receipt_title_text;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.receipt_title_text);
                                            if (textView3 != null) {
                                                id = R.id.smacco_balance_amount;
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.smacco_balance_amount)) != null) {
                                                    id = R.id.smacco_balance_value;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.smacco_balance_value);
                                                    if (linearLayout2 != null) {
                                                        id = R.id.smacco_balance_value_text;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.smacco_balance_value_text);
                                                        if (textView4 != null) {
                                                            id = R.id.smacco_name;
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.smacco_name);
                                                            if (constraintLayout != null) {
                                                                id = R.id.smacco_name_text;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.smacco_name_text);
                                                                if (textView5 != null) {
                                                                    id = R.id.smacco_recharged_amount;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.smacco_recharged_amount);
                                                                    if (linearLayout3 != null) {
                                                                        // The inflated root must itself be a
                                                                        // ConstraintLayout; any other root type fails this
                                                                        // cast with a ClassCastException instead of the
                                                                        // missing-view exception.
                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                                                        // The binding field names do not follow the view
                                                                        // IDs. For example, mSmacco_amount becomes
                                                                        // balanceLayout, smacco_balance_value becomes
                                                                        // grossAmountLayout and smacco_name becomes
                                                                        // merchantLayout, so any change to the layout means
                                                                        // checking this mapping line by line.
                                                                        TaxSuccessBinding taxSuccessBinding = new TaxSuccessBinding();
                                                                        taxSuccessBinding.continueButton = materialButton;
                                                                        taxSuccessBinding.balanceLayout = linearLayout;
                                                                        taxSuccessBinding.balanceText = textView;
                                                                        taxSuccessBinding.rechargedText = textView2;
                                                                        taxSuccessBinding.receiptCard = materialCardView;
                                                                        taxSuccessBinding.titleText = textView3;
                                                                        taxSuccessBinding.grossAmountLayout = linearLayout2;
                                                                        taxSuccessBinding.grossAmountText = textView4;
                                                                        taxSuccessBinding.merchantLayout = constraintLayout;
                                                                        taxSuccessBinding.merchantText = textView5;
                                                                        taxSuccessBinding.rechargedLayout = linearLayout3;
                                                                        binding = taxSuccessBinding;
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
            }
        }
        // Reached only when a lookup returned null. id still holds that view's ID, and
        // getResourceName turns it into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // Clears the binding after the superclass teardown so the fragment holds no views of a
        // destroyed hierarchy; a recreated view gets a new binding from onCreateView.
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so binding is set for each checkNotNull below. Both colour
        // changes are skipped silently when the fragment has no activity or window, or when the
        // activity has no mMainActivityLayout view.
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.white, window);
            }
        }
        Activity activity2 = getActivity();
        if (activity2 != null) {
            // Paints the host activity's main layout white as well, a change that reaches outside
            // this fragment's own view hierarchy.
            View viewById = activity2.findViewById(R.id.mMainActivityLayout);
            if (viewById != null) {
                viewById.setBackgroundColor(requireContext().getColor(R.color.white));
            }
        }
        // The same cached arguments object supplies the receipt, the merchant name and the title
        // flag.
        NavArgsLazy navArgs = this.viewModel;
        ConfirmationResponse confirmationResponse = ((TaxSuccessFragmentArgs) navArgs.getValue()).confirmationResponse;
        TransactionTaxResponse transactionTaxResponse;
        CustomReceipt customReceipt;
        // The card is shown only when the whole chain (confirmationResponse, getTxRes,
        // getCustomReceipt) is non-null. A null at any step sends control to the else branch,
        // where the card is hidden and the three amount rows are not touched.
        if (confirmationResponse != null && (transactionTaxResponse = confirmationResponse.getTxRes()) != null
                && (customReceipt = transactionTaxResponse.getCustomReceipt()) != null) {
            TaxSuccessBinding taxSuccessBinding = this.binding;
            Intrinsics.checkNotNull(taxSuccessBinding);
            taxSuccessBinding.receiptCard.setVisibility(View.VISIBLE);

            // Amounts that cannot be parsed are shown as received, followed by the euro sign
            String grossAmt = customReceipt.getGrossAmt();
            // A null gross amount hides its row; a non-null one is always shown, even when it
            // cannot be parsed as a number.
            if (grossAmt != null) {
                Number d = StringsKt.toDoubleOrNull(grossAmt);
                String format;
                if (d != null) {
                    double doubleValue = d.doubleValue();
                    // Italian currency format with exactly two decimals. "1234.5" becomes 1.234,50
                    // € and "3.456" rounds to 3,46 €; the grouping dot, the decimal comma and the
                    // euro sign all come from Locale.ITALY.
                    NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.ITALY);
                    currencyInstance.setMaximumFractionDigits(2);
                    currencyInstance.setMinimumFractionDigits(2);
                    format = currencyInstance.format(doubleValue);
                    if (format == null) {
                        format = grossAmt.concat(" €");
                    }
                } else {
                    format = grossAmt.concat(" €");
                }
                // The text is set before the row is made visible. Both steps go through the
                // binding, which is non-null here because this runs while the view exists.
                TaxSuccessBinding taxSuccessBinding2 = this.binding;
                Intrinsics.checkNotNull(taxSuccessBinding2);
                taxSuccessBinding2.grossAmountText.setText(format);
                TaxSuccessBinding taxSuccessBinding3 = this.binding;
                Intrinsics.checkNotNull(taxSuccessBinding3);
                taxSuccessBinding3.grossAmountLayout.setVisibility(View.VISIBLE);
            } else {
                TaxSuccessBinding taxSuccessBinding4 = this.binding;
                Intrinsics.checkNotNull(taxSuccessBinding4);
                taxSuccessBinding4.grossAmountLayout.setVisibility(View.GONE);
            }
            // The recharged amount follows the gross-amount rules. A null value hides
            // rechargedLayout, parsable text becomes two-decimal Italian currency, and any other
            // text is shown as given with " €" appended, so "n/a" becomes "n/a €".
            String rechargedAmt = customReceipt.getRechargedAmt();
            if (rechargedAmt != null) {
                Number d2 = StringsKt.toDoubleOrNull(rechargedAmt);
                String format2;
                if (d2 != null) {
                    double doubleValue2 = d2.doubleValue();
                    NumberFormat currencyInstance2 = NumberFormat.getCurrencyInstance(Locale.ITALY);
                    currencyInstance2.setMaximumFractionDigits(2);
                    currencyInstance2.setMinimumFractionDigits(2);
                    format2 = currencyInstance2.format(doubleValue2);
                    if (format2 == null) {
                        format2 = rechargedAmt.concat(" €");
                    }
                } else {
                    format2 = rechargedAmt.concat(" €");
                }
                TaxSuccessBinding taxSuccessBinding5 = this.binding;
                Intrinsics.checkNotNull(taxSuccessBinding5);
                taxSuccessBinding5.rechargedText.setText(format2);
                TaxSuccessBinding taxSuccessBinding6 = this.binding;
                Intrinsics.checkNotNull(taxSuccessBinding6);
                taxSuccessBinding6.rechargedLayout.setVisibility(View.VISIBLE);
            } else {
                TaxSuccessBinding taxSuccessBinding7 = this.binding;
                Intrinsics.checkNotNull(taxSuccessBinding7);
                taxSuccessBinding7.rechargedLayout.setVisibility(View.GONE);
            }
            // The balance amount repeats the same steps into balanceText and balanceLayout.
            // Because the three rows are decided independently, one receipt may show any subset of
            // them.
            String balanceAmt = customReceipt.getBalanceAmt();
            if (balanceAmt != null) {
                Number d3 = StringsKt.toDoubleOrNull(balanceAmt);
                String format3;
                if (d3 != null) {
                    double doubleValue3 = d3.doubleValue();
                    NumberFormat currencyInstance3 = NumberFormat.getCurrencyInstance(Locale.ITALY);
                    currencyInstance3.setMaximumFractionDigits(2);
                    currencyInstance3.setMinimumFractionDigits(2);
                    format3 = currencyInstance3.format(doubleValue3);
                    if (format3 == null) {
                        format3 = balanceAmt.concat(" €");
                    }
                } else {
                    format3 = balanceAmt.concat(" €");
                }
                TaxSuccessBinding taxSuccessBinding8 = this.binding;
                Intrinsics.checkNotNull(taxSuccessBinding8);
                taxSuccessBinding8.balanceText.setText(format3);
                TaxSuccessBinding taxSuccessBinding9 = this.binding;
                Intrinsics.checkNotNull(taxSuccessBinding9);
                taxSuccessBinding9.balanceLayout.setVisibility(View.VISIBLE);
            } else {
                TaxSuccessBinding taxSuccessBinding10 = this.binding;
                Intrinsics.checkNotNull(taxSuccessBinding10);
                taxSuccessBinding10.balanceLayout.setVisibility(View.GONE);
            }
        } else {
            // The receipt chain broke at some step, so the whole card is hidden.
            TaxSuccessBinding taxSuccessBinding12 = this.binding;
            Intrinsics.checkNotNull(taxSuccessBinding12);
            taxSuccessBinding12.receiptCard.setVisibility(View.GONE);
        }

        // The merchant row is hidden when esercente is null, empty or only whitespace, such as "
        // ". Otherwise the value is shown exactly as passed, without trimming.
        String str = ((TaxSuccessFragmentArgs) navArgs.getValue()).esercente;
        if (str == null || StringsKt.isBlank(str)) {
            TaxSuccessBinding taxSuccessBinding13 = this.binding;
            Intrinsics.checkNotNull(taxSuccessBinding13);
            taxSuccessBinding13.merchantLayout.setVisibility(View.GONE);
        } else {
            TaxSuccessBinding taxSuccessBinding14 = this.binding;
            Intrinsics.checkNotNull(taxSuccessBinding14);
            taxSuccessBinding14.merchantText.setText(((TaxSuccessFragmentArgs) navArgs.getValue()).esercente);
            TaxSuccessBinding taxSuccessBinding15 = this.binding;
            Intrinsics.checkNotNull(taxSuccessBinding15);
            taxSuccessBinding15.merchantLayout.setVisibility(View.VISIBLE);
        }
        // isMiSmacco only decides which of two string resources fills titleText; nothing else on
        // this screen reads it.
        if (((TaxSuccessFragmentArgs) navArgs.getValue()).isMiSmacco) {
            TaxSuccessBinding taxSuccessBinding15 = this.binding;
            Intrinsics.checkNotNull(taxSuccessBinding15);
            taxSuccessBinding15.titleText.setText(R.string.tassa_smac_successful_title);
        } else {
            TaxSuccessBinding taxSuccessBinding15 = this.binding;
            Intrinsics.checkNotNull(taxSuccessBinding15);
            taxSuccessBinding15.titleText.setText(R.string.tassa_successful_title);
        }
        TaxSuccessBinding taxSuccessBinding = this.binding;
        Intrinsics.checkNotNull(taxSuccessBinding);
        // The continue button's click handler is given this fragment as the target it acts on when
        // tapped.
        taxSuccessBinding.continueButton.setOnClickListener(new ClickDispatcher(1, this));
        // The back-press callback is registered with the view lifecycle owner. The dispatcher
        // therefore drops it when this view is destroyed, so a recreated view adds a fresh
        // callback instead of stacking a second one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressHandler(3, this, false));
    }
}
