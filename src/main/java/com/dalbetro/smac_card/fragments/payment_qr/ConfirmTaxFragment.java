/*
 * Builds the confirmation screen for a tax QR payment from the navigation argument's taxQR object.
 * onCreateView inflates the layout, checks that each required child view exists and stores the
 * binding. onViewCreated fills only the amount, from a text value in Italian number format,
 * attaches two click listeners and observes TaxViewModel's state. The whole of onViewCreated runs
 * inside a try block whose catch passes every throwable, unchanged, to rethrow. The binding exists
 * only between onCreateView and onDestroyView, and setLoading depends on it too.
 */
package com.dalbetro.smac_card.fragments.payment_qr;

import com.dalbetro.smac_card.R;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.navigation.NavArgsLazy;
import base.BaseFragment;
import app.divide.ArgumentsProvider;
import androidx.lifecycle.ViewModelLazy;
import app.holder.ConfirmTaxBinding;
import lambdas.FunctionLambda;
import observers.ObserverLambda;
import app.payment.ConfirmTaxClickListener;
import app.payment.ConfirmTaxFragmentArgs;
import app.payment.TaxViewModel;
import app.ui.callbacks.FunctionWrapper;
import app.authenticator.ViewModelFactory;
import app.authenticator.ViewModelOwnerGetter;
import views.WindowUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Reflection;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ConfirmTaxFragment extends BaseFragment {
    /**
     * Non-null only while the fragment has a view; each read is guarded by
     * Intrinsics.checkNotNull.
     */
    public ConfirmTaxBinding binding;
    /**
     * Resolves TaxViewModel on the first getValue() and caches it.
     */
    public final ViewModelLazy viewModel;
    /**
     * Reads ConfirmTaxFragmentArgs, carrying taxQR, on the first getValue() and caches it.
     */
    public final NavArgsLazy navArgs;

    /**
     * Wires the lazy view-model and argument holders only; nothing is looked up until
     * onViewCreated.
     */
    public ConfirmTaxFragment() {
        FunctionLambda ownerProducer = new FunctionLambda(12, this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FunctionLambda(13, ownerProducer));
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TaxViewModel.class), new ViewModelOwnerGetter(owner, 12), new ViewModelFactory(this, owner, 6));
        this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ConfirmTaxFragmentArgs.class), new ArgumentsProvider(7, this));
        new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the returned root is attached by the fragment machinery, not
        // here.
        View inflate = inflater.inflate(R.layout.fragment_confirm_tax, container, false);
        // Each required child view is checked; the ID of the first missing one is reported.
        int i = R.id.balanceCard;
        if (((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.balanceCard)) != null) {
            i = R.id.text_view;
            TextView amountTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view);
            if (amountTextView != null) {
                i = R.id.image_view;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view)) != null) {
                    i = R.id.pay_00ba;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.pay_00ba)) != null) {
                        i = R.id.button;
                        Button billOtherFiscalCodeButton = (Button) ViewBindings.findChildViewById(inflate, R.id.button);
                        if (billOtherFiscalCodeButton != null) {
                            i = R.id.confirm_otp_button;
                            Button itemRowButton = (Button) ViewBindings.findChildViewById(inflate, R.id.confirm_otp_button);
                            if (itemRowButton != null) {
                                i = R.id.pay_014f;
                                if (((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.pay_014f)) != null) {
                                    i = R.id.pay_0150;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.pay_0150)) != null) {
                                        i = R.id.pay_0154;
                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_0154)) != null) {
                                            i = R.id.pay_0159;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.pay_0159)) != null) {
                                                i = R.id.loader;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.loader);
                                                if (imageView != null) {
                                                    i = R.id.loaderBackground;
                                                    ConstraintLayout progressBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.loaderBackground);
                                                    if (progressBarLayout != null) {
                                                        i = R.id.pay_0294;
                                                        if (((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.pay_0294)) != null) {
                                                            i = R.id.pay_0295;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.pay_0295)) != null) {
                                                                i = R.id.pay_0296;
                                                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_0296)) != null) {
                                                                    i = R.id.pay_0297;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.pay_0297)) != null) {
                                                                        i = R.id.scroll_view;
                                                                        if (((ScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_view)) != null) {
                                                                            i = R.id.pay_0408;
                                                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_0408)) != null) {
                                                                                i = R.id.title;
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                                                                                    // The root must be a ConstraintLayout or this cast
                                                                                    // throws ClassCastException.
                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                    // Only the root and five child views are handed to
                                                                                    // the binding; the remaining lookups just confirm
                                                                                    // that those views exist.
                                                                                    this.binding = new ConfirmTaxBinding(constraintLayout, amountTextView, billOtherFiscalCodeButton, itemRowButton, imageView, progressBarLayout, 18);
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
                    }
                }
            }
        }
        // i is the ID set just before the lookup that returned null, so the exception names that
        // view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the old view tree, since the fragment can outlive its view.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Everything is wrapped so that a checked exception can leave this method undeclared. If the
        // amount parse fails, the amount text is left empty.
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            // With no activity, for example after detachment, the status-bar colouring is skipped
            // silently.
            Activity activityK = getActivity();
            if (activityK != null) {
                Window window = activityK.getWindow();
                if (window != null) {
                    WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
                }
            }
            Activity activityK2 = getActivity();
            if (activityK2 != null) {
                // Looked up in the activity's own hierarchy, not this fragment's layout.
                View viewFindViewById = activityK2.findViewById(R.id.status_bar_view);
                if (viewFindViewById != null) {
                    viewFindViewById.setBackgroundColor(requireContext().getColor(R.color.primary_color));
                }
            }
            ConfirmTaxBinding confirmTaxBinding = this.binding;
            Intrinsics.checkNotNull(confirmTaxBinding);
            // Both buttons share ConfirmTaxClickListener; the second argument, 0 here and 1 below,
            // selects the behaviour.
            confirmTaxBinding.billOtherFiscalCodeButton.setOnClickListener(new ConfirmTaxClickListener(this, 0));
            ConfirmTaxBinding confirmTaxBinding2 = this.binding;
            Intrinsics.checkNotNull(confirmTaxBinding2);
            TextView textView = confirmTaxBinding2.amountText;
            // Unlike the payment screen, the amount value is a String and is not divided by 100.
            AmountTaxBarcode amount = ((ConfirmTaxFragmentArgs) this.navArgs.getValue()).taxQR.getAmount();
            String str3 = "";
            if (amount != null) {
                String value = amount.getValue();
                if (value != null) {
                    // The amount arrives as text in Italian number format.
                    Number numberParse;
                    try {
                        // With Italian symbols, '.' groups thousands and ',' marks decimals:
                        // "1.234,56" parses to 1234.56, and "12.50" reads as 1250. Trailing
                        // non-numeric text after the number is ignored by parse(String).
                        numberParse = NumberFormat.getInstance(Locale.ITALY).parse(value.toString());
                    } catch (ParseException e) {
                        numberParse = null;
                    }
                    if (numberParse != null) {
                        double dValueOf = numberParse.doubleValue();
                        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.ITALY);
                        currencyInstance.setMaximumFractionDigits(2);
                        currencyInstance.setMinimumFractionDigits(2);
                        // Formats with Italian currency conventions and exactly two decimals:
                        // 1234.56 is shown with a dot grouping separator, comma decimals and the
                        // euro sign, and 12 is shown as 12,00.
                        String str = currencyInstance.format(dValueOf);
                        if (str != null) {
                            str3 = str;
                        }
                    }
                }
            }
            textView.setText(str3);
            ConfirmTaxBinding confirmTaxBinding3 = this.binding;
            Intrinsics.checkNotNull(confirmTaxBinding3);
            // The state observer registered next is bound to the view lifecycle, so it is removed
            // when the view is destroyed and binding becomes null.
            confirmTaxBinding3.itemRowButton.setOnClickListener(new ConfirmTaxClickListener(this, 1));
            ((TaxViewModel) this.viewModel.getValue()).state.observe(getViewLifecycleOwner(), new FunctionWrapper(new ObserverLambda(28, this), 27));
        } catch (Throwable th) {
            // rethrow never returns. Its RuntimeException return type only lets this line be
            // written as a throw statement, so the compiler sees the method end here.
            throw rethrow(th);
        }
    }

    /**
     * Needs a live view. true shows the overlay and reloads the animated logo into progressImage
     * through Glide on each call; false only hides the overlay.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            ConfirmTaxBinding confirmTaxBinding = this.binding;
            Intrinsics.checkNotNull(confirmTaxBinding);
            confirmTaxBinding.progressBarLayout.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(R.raw.logo_animated);
            ConfirmTaxBinding confirmTaxBinding2 = this.binding;
            Intrinsics.checkNotNull(confirmTaxBinding2);
            requestBuilder.into(confirmTaxBinding2.progressImage);
            return;
        }
        ConfirmTaxBinding confirmTaxBinding3 = this.binding;
        Intrinsics.checkNotNull(confirmTaxBinding3);
        confirmTaxBinding3.progressBarLayout.setVisibility(View.GONE);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast performs no runtime check and the original throwable, checked
        // or not, propagates unchanged.
        throw (T) thrown;
    }
}
