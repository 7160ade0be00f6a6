/*
 * Shows the success screen after money is sent or received, styled for the side of the payment
 * that the navigation arguments describe. onCreateView inflates the layout, checks that each
 * required child view exists and keeps the views in binding. onViewCreated then reads
 * P2PSuccessArgs through viewModelDelegate and fills that binding, so it must run after
 * onCreateView has set the field. The isDebtor flag picks the title, the label text, the colours
 * and the sign of the amount. The optional transaction decides whether the details card, its
 * amount row and its name row appear.
 */
package com.dalbetro.smac_card.fragments.payment_qr;

import com.dalbetro.smac_card.R;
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
 * Each view the screen changes is reached only through binding. Each access is preceded by
 * Intrinsics.checkNotNull, which throws NullPointerException if binding is still null.
 */
public final class P2PSuccessFragment extends BaseFragment {

    /**
     * Turns the fragment's arguments, supplied through ArgumentsProvider, into P2PSuccessArgs on
     * the first getValue call and returns the same object on later calls. The repeated getValue
     * calls in onViewCreated therefore all read one set of arguments.
     */
    public final NavArgsLazy viewModelDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(P2PSuccessArgs.class), new ArgumentsProvider(8, this));
    /**
     * Set by onCreateView only once every required view has been found, and null before that.
     */
    public DivideSuccessBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // root itself.
        View inflate = inflater.inflate(R.layout.fragment_p2p_success, viewGroup, false);
        // Before each lookup, id is set to the view about to be searched. If a lookup returns
        // null, the chain falls through and the error below names exactly that view.
        int id = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view);
        if (imageView != null) {
            id = R.id.pay_00b9;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.pay_00b9);
            if (textView != null) {
                id = R.id.image_view2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view2);
                if (imageView2 != null) {
                    id = R.id.text_view2;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view2);
                    if (textView2 != null) {
                        id = R.id.text_view3;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view3);
                        if (textView3 != null) {
                            id = R.id.material_button;
                            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.material_button);
                            if (materialButton != null) {
                                id = R.id.guideline_pay;
                                // The guideline and the scroll view are only checked for presence;
                                // neither is passed to the binding.
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_pay);
                                if (guideline != null) {
                                    id = R.id.pay_023c;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_023c);
                                    if (imageView3 != null) {
                                        id = R.id.scroll_view;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_view);
                                        if (scrollView != null) {
                                            id = R.id.pay_03e8;
                                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.pay_03e8);
                                            if (materialCardView != null) {
                                                id = R.id.title;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                                if (textView4 != null) {
                                                    id = R.id.linear_layout2;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linear_layout2);
                                                    if (linearLayout != null) {
                                                        id = R.id.text_view4;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view4);
                                                        if (textView5 != null) {
                                                            id = R.id.pay_041d;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.pay_041d);
                                                            if (linearLayout2 != null) {
                                                                // The inflated root is cast to ConstraintLayout, so
                                                                // the layout's top element must be one or this
                                                                // throws ClassCastException.
                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                // The argument order must match the
                                                                // DivideSuccessBinding constructor, because that
                                                                // order decides which view each field such as title,
                                                                // amountText or button refers to.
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
        // Reached only when some lookup returned null. For example, if text_view3 is absent, id
        // still holds R.id.text_view3 and the exception message carries that resource's name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        // getActivity returns null while the fragment is not attached to an activity, so the
        // status bar tint is skipped instead of failing.
        Activity requireActivity = getActivity();
        if (requireActivity != null) {
            // status_bar_view is looked up in the activity's layout, not the fragment's, and is
            // tinted with the success background colour only if it exists.
            View findViewById = requireActivity.findViewById(R.id.status_bar_view);
            if (findViewById != null) {
                findViewById.setBackgroundColor(getResources().getColor(R.color.p2p_success_background));
            }
        }

        // Glide.with(this) ties the request to this fragment's lifecycle, and the
        // success_animation drawable is loaded into the binding's image view.
        RequestBuilder requestBuilder = Glide.with(this).load(R.drawable.success_animation);
        Intrinsics.checkNotNull(this.binding);
        requestBuilder.into(this.binding.image);

        // isDebtor false is the received case: title, accent icon and label, and status icon and
        // label all use filter_selected_background, while the amount uses amount_text_color.
        if (!((P2PSuccessArgs) this.viewModelDelegate.getValue()).isDebtor) {
            Intrinsics.checkNotNull(this.binding);
            this.binding.title.setText(R.string.p2p_received_title);
            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, R.color.filter_selected_background, this.binding.title);

            Intrinsics.checkNotNull(this.binding);
            // Icons are tinted with a colour filter built from the resolved colour value. Text
            // colours instead go through TextColors.set, with the view and the resource ID.
            this.binding.accentIcon.setColorFilter(view.getContext().getColor(R.color.filter_selected_background));

            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, R.color.filter_selected_background, this.binding.accentLabel);

            Intrinsics.checkNotNull(this.binding);
            this.binding.statusIcon.setColorFilter(view.getContext().getColor(R.color.filter_selected_background));

            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, R.color.filter_selected_background, this.binding.statusLabel);

            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, R.color.amount_text_color, this.binding.amountText);
            Intrinsics.checkNotNull(this.binding);

            // The status label gets its text after its colour, from the received-label string.
            this.binding.statusLabel.setText(R.string.p2p_received_label);
        } else {
            // The debtor branch touches the same views as the received branch but uses
            // debtor_color for every one of them, including the amount text, and takes its text
            // from the sent strings.
            Intrinsics.checkNotNull(this.binding);
            this.binding.title.setText(R.string.p2p_sent_title);
            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, R.color.debtor_color, this.binding.title);

            Intrinsics.checkNotNull(this.binding);
            this.binding.accentIcon.setColorFilter(view.getContext().getColor(R.color.debtor_color));

            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, R.color.debtor_color, this.binding.accentLabel);

            Intrinsics.checkNotNull(this.binding);
            this.binding.statusIcon.setColorFilter(view.getContext().getColor(R.color.debtor_color));

            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, R.color.debtor_color, this.binding.statusLabel);

            Intrinsics.checkNotNull(this.binding);
            TextColors.set(view, R.color.debtor_color, this.binding.amountText);
            Intrinsics.checkNotNull(this.binding);
            this.binding.statusLabel.setText(R.string.p2p_sent_label);
        }

        // A null transaction hides the whole details card, so neither the amount row nor the name
        // row is filled.
        Transaction transaction = ((P2PSuccessArgs) this.viewModelDelegate.getValue()).transaction;
        if (transaction != null) {
            Intrinsics.checkNotNull(this.binding);
            this.binding.detailsCard.setVisibility(View.VISIBLE);
            // Without a value, the amount row is hidden and amountText keeps whatever text it had;
            // its colour was already set above.
            Number tra_value = transaction.getTra_value();
            if (tra_value != null) {
                Intrinsics.checkNotNull(this.binding);
                TextView amountView = this.binding.amountText;
                StringBuilder builder = new StringBuilder();
                // The sign comes from the same isDebtor flag: a debtor sees a minus prefix, anyone
                // else a plus.
                builder.append(((P2PSuccessArgs) this.viewModelDelegate.getValue()).isDebtor ? "- " : "+ ");
                // The Italian currency format is fixed to exactly two decimals whatever the device
                // locale. So 1234.5 shown to a debtor reads "- " followed by 1.234,50 with the
                // euro sign.
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.ITALY);
                currencyInstance.setMaximumFractionDigits(2);
                currencyInstance.setMinimumFractionDigits(2);
                // doubleValue converts whichever Number type the transaction holds, so integer and
                // decimal values are formatted alike.
                builder.append(currencyInstance.format(tra_value.doubleValue()));
                amountView.setText(builder.toString());

                Intrinsics.checkNotNull(this.binding);
                this.binding.amountRow.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkNotNull(this.binding);
                this.binding.amountRow.setVisibility(View.GONE);
            }

            // A debtor sees the merchant name and anyone else sees the debtor name. Either name
            // goes through AppUtilsKt.capitalizeWords, and a null name hides the name row.
            if (((P2PSuccessArgs) this.viewModelDelegate.getValue()).isDebtor) {
                String tra_merchantName = transaction.getTra_merchantName();
                if (tra_merchantName != null) {
                    Intrinsics.checkNotNull(this.binding);
                    this.binding.counterpartName.setText(AppUtilsKt.capitalizeWords(tra_merchantName));

                    Intrinsics.checkNotNull(this.binding);
                    this.binding.nameRow.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.checkNotNull(this.binding);
                    this.binding.nameRow.setVisibility(View.GONE);
                }
            } else {
                String tra_debtor_name = transaction.getTra_debtor_name();
                if (tra_debtor_name != null) {
                    Intrinsics.checkNotNull(this.binding);
                    this.binding.counterpartName.setText(AppUtilsKt.capitalizeWords(tra_debtor_name));

                    Intrinsics.checkNotNull(this.binding);
                    this.binding.nameRow.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.checkNotNull(this.binding);
                    this.binding.nameRow.setVisibility(View.GONE);
                }
            }
        } else {
            Intrinsics.checkNotNull(this.binding);
            this.binding.detailsCard.setVisibility(View.GONE);
        }

        Intrinsics.checkNotNull(this.binding);
        // The listener is attached on every call, after all the content is set. What a click does
        // is decided by the ClickHandler built with this fragment.
        this.binding.button.setOnClickListener(new ClickHandler(29, this));
    }
}
