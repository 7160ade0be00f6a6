package com.dalbetro.smac_card.fragments.payment_qr;

import androidx.viewbinding.ViewBindings;

import androidx.navigation.NavArgsLazy;

import databinding.DivideSuccessBinding;

import base.BaseFragment;

import android.app.Activity;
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
import views.TextColors;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dalbetro.smac_card.network.response.Transaction;

import app.divide.ArgumentsProvider;

import app.auth2.AppUtilsKt;

import app.ui.callbacks.ClickHandler;

import app.payment.P2PSuccessArgs;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Success screen shown after a peer-to-peer payment. The title, colors and the sign of the amount
 * depend on whether the user is the debtor. The details card appears only when a transaction is
 * passed in.
 */
public final class P2PSuccessFragment extends BaseFragment {

    /**
     * Supplies the screen arguments. Every getValue() result is cast to P2PSuccessArgs, so the
     * arguments must be of that type.
     */
    public final NavArgsLazy viewModelDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(P2PSuccessArgs.class), new ArgumentsProvider(8, this));
    /**
     * Assigned in onCreateView. Every use in onViewCreated is guarded by checkNotNull, so
     * onViewCreated must run after onCreateView has set it.
     */
    public DivideSuccessBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, because the fragment framework adds the returned root to the
        // container itself.
        View inflate = inflater.inflate(2131558516, viewGroup, false);
        // id is updated before each lookup so that, when a lookup fails, the exception below names
        // the first missing view.
        int id = 2131361975;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131361975);
        if (imageView != null) {
            id = 2131361977;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361977);
            if (textView != null) {
                id = 2131362101;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362101);
                if (imageView2 != null) {
                    id = 2131362102;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362102);
                    if (textView2 != null) {
                        id = 2131362103;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362103);
                        if (textView3 != null) {
                            id = 2131362283;
                            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362283);
                            if (materialButton != null) {
                                id = 2131362302;
                                // The guideline and scroll view must exist in the layout even
                                // though the binding does not keep them.
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, 2131362302);
                                if (guideline != null) {
                                    id = 2131362364;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362364);
                                    if (imageView3 != null) {
                                        id = 2131362688;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, 2131362688);
                                        if (scrollView != null) {
                                            id = 2131362792;
                                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, 2131362792);
                                            if (materialCardView != null) {
                                                id = 2131362826;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362826);
                                                if (textView4 != null) {
                                                    id = 2131362840;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362840);
                                                    if (linearLayout != null) {
                                                        id = 2131362841;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131362841);
                                                        if (textView5 != null) {
                                                            id = 2131362845;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362845);
                                                            if (linearLayout2 != null) {
                                                                // The layout root must be a ConstraintLayout, or
                                                                // this cast throws ClassCastException.
                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                this.binding = new DivideSuccessBinding(
                                                                      root,
                                                                      imageView,
                                                                      textView,
                                                                      imageView2,
                                                                      textView2,
                                                                      textView3,
                                                                      materialButton,
                                                                      imageView3,
                                                                      materialCardView,
                                                                      textView4,
                                                                      linearLayout,
                                                                      textView5,
                                                                      linearLayout2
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
            }
        }
        // Reached only when a required view is absent, and the message carries that view's
        // resource name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        // With no attached activity, or no view with this ID in it, the background change is
        // skipped instead of failing.
        Activity requireActivity = getActivity();
        if (requireActivity != null) {
            View findViewById = requireActivity.findViewById(2131362419);
            if (findViewById != null) {
                findViewById.setBackgroundColor(getResources().getColor(2131100452));
            }
        }

        RequestBuilder requestBuilder = Glide.with(this).load(2131231186);
        Intrinsics.checkNotNull(this.binding);
        requestBuilder.into(this.binding.image);

        // Both branches style the same views and differ only in strings and colors. Here the
        // amount gets a color of its own, while the debtor branch uses one color for all of them.
        if (!((P2PSuccessArgs) this.viewModelDelegate.getValue()).isDebtor) {
            Intrinsics.checkNotNull(this.binding);
            this.binding.title.setText(2132017621);
            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, 2131099677, this.binding.title);

            Intrinsics.checkNotNull(this.binding);
            this.binding.accentIcon.setColorFilter(view.getContext().getColor(2131099677));

            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, 2131099677, this.binding.accentLabel);

            Intrinsics.checkNotNull(this.binding);
            this.binding.statusIcon.setColorFilter(view.getContext().getColor(2131099677));

            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, 2131099677, this.binding.statusLabel);

            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, 2131099685, this.binding.amountText);
            Intrinsics.checkNotNull(this.binding);

            this.binding.statusLabel.setText(2132017183);
        } else {
            Intrinsics.checkNotNull(this.binding);
            this.binding.title.setText(2132017623);
            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, 2131099686, this.binding.title);

            Intrinsics.checkNotNull(this.binding);
            this.binding.accentIcon.setColorFilter(view.getContext().getColor(2131099686));

            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, 2131099686, this.binding.accentLabel);

            Intrinsics.checkNotNull(this.binding);
            this.binding.statusIcon.setColorFilter(view.getContext().getColor(2131099686));

            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, 2131099686, this.binding.statusLabel);

            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, 2131099686, this.binding.amountText);
            Intrinsics.checkNotNull(this.binding);
            this.binding.statusLabel.setText(2132017184);
        }

        // A null transaction hides the whole details card. Visibility 8 is View.GONE and 0 is
        // View.VISIBLE.
        Transaction transaction = ((P2PSuccessArgs) this.viewModelDelegate.getValue()).transaction;
        if (transaction != null) {
            Intrinsics.checkNotNull(this.binding);
            this.binding.detailsCard.setVisibility(0);
            Number tra_value = transaction.getTra_value();
            if (tra_value != null) {
                Intrinsics.checkNotNull(this.binding);
                TextView amountView = this.binding.amountText;
                StringBuilder builder = new StringBuilder();
                // The sign follows the debtor flag: with a value of 5, a debtor sees "- 5,00 €"
                // and anyone else sees "+ 5,00 €".
                builder.append(((P2PSuccessArgs) this.viewModelDelegate.getValue()).isDebtor ? "- " : "+ ");
                // Italian currency format with exactly two decimals, so 1234.5 becomes "1.234,50
                // €". The value is converted to double before formatting.
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.ITALY);
                currencyInstance.setMaximumFractionDigits(2);
                currencyInstance.setMinimumFractionDigits(2);
                builder.append(currencyInstance.format(tra_value.doubleValue()));
                amountView.setText(builder.toString());

                Intrinsics.checkNotNull(this.binding);
                this.binding.amountRow.setVisibility(0);
            } else {
                Intrinsics.checkNotNull(this.binding);
                // A transaction without a value hides the amount row rather than showing an empty
                // amount.
                this.binding.amountRow.setVisibility(8);
            }

            // A debtor sees the merchant name and anyone else sees the debtor name. Either name
            // goes through AppUtilsKt.capitalizeWords, and a null name hides the name row.
            if (((P2PSuccessArgs) this.viewModelDelegate.getValue()).isDebtor) {
                String tra_merchantName = transaction.getTra_merchantName();
                if (tra_merchantName != null) {
                    Intrinsics.checkNotNull(this.binding);
                    this.binding.counterpartName.setText(AppUtilsKt.capitalizeWords(tra_merchantName));

                    Intrinsics.checkNotNull(this.binding);
                    this.binding.nameRow.setVisibility(0);
                } else {
                    Intrinsics.checkNotNull(this.binding);
                    this.binding.nameRow.setVisibility(8);
                }
            } else {
                String tra_debtor_name = transaction.getTra_debtor_name();
                if (tra_debtor_name != null) {
                    Intrinsics.checkNotNull(this.binding);
                    this.binding.counterpartName.setText(AppUtilsKt.capitalizeWords(tra_debtor_name));

                    Intrinsics.checkNotNull(this.binding);
                    this.binding.nameRow.setVisibility(0);
                } else {
                    Intrinsics.checkNotNull(this.binding);
                    this.binding.nameRow.setVisibility(8);
                }
            }
        } else {
            Intrinsics.checkNotNull(this.binding);
            this.binding.detailsCard.setVisibility(8);
        }

        Intrinsics.checkNotNull(this.binding);
        this.binding.button.setOnClickListener(new ClickHandler(29, this));
    }
}
