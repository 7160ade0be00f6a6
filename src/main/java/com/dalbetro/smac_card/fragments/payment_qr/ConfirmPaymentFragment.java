/*
 * Builds the confirmation screen for a QR payment from the navigation argument's transQR object.
 * onCreateView inflates the layout, checks that each required child view exists and stores the
 * binding. onViewCreated then fills the merchant name, a day/month/year date and a euro amount,
 * attaches two click listeners and observes the view model's state. setLoading shows or hides a
 * loading overlay. The binding is set in onCreateView and cleared in onDestroyView, so
 * onViewCreated and setLoading must run between those two calls; otherwise checkNotNull throws.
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
import app.binding.ConfirmPaymentBinding;
import app.divide.ArgumentsProvider;
import androidx.lifecycle.ViewModelLazy;
import lambdas.FunctionLambda;
import observers.ObserverLambda;
import app.payment.ConfirmPaymentClickListener;
import app.payment.ConfirmPaymentFragmentArgs;
import app.payment.ConfirmPaymentViewModel;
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
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ConfirmPaymentFragment extends BaseFragment {
    /**
     * Non-null only while the fragment has a view; every use goes through Intrinsics.checkNotNull,
     * which throws if it is read outside that window.
     */
    public ConfirmPaymentBinding binding;
    /**
     * Resolves ConfirmPaymentViewModel on the first getValue() and then returns the cached
     * instance.
     */
    public final ViewModelLazy viewModel;
    /**
     * Reads ConfirmPaymentFragmentArgs, with its transQR payload, on the first getValue();
     * onViewCreated calls it three times and gets the same cached object.
     */
    public final NavArgsLazy navArgs;
    public final SimpleDateFormat isoUtcDateFormat;
    public final SimpleDateFormat isoLocalDateFormat;
    public final SimpleDateFormat displayDateFormat;

    /**
     * Only builds the lazy holders and the date formats. The view model and the arguments are not
     * looked up until onViewCreated calls getValue(), after the fragment is attached.
     */
    public ConfirmPaymentFragment() {
        FunctionLambda ownerProducer = new FunctionLambda(10, this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FunctionLambda(11, ownerProducer));
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConfirmPaymentViewModel.class), new ViewModelOwnerGetter(owner, 10), new ViewModelFactory(this, owner, 5));
        this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ConfirmPaymentFragmentArgs.class), new ArgumentsProvider(6, this));
        // Both parse patterns and the display pattern use the device locale. The two parse
        // patterns differ in the trailing quoted 'Z', which is matched as a literal
        // character, and in that the first one reads its time in UTC.
        this.isoUtcDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        // Text ending in Z is read as UTC, but displayDateFormat prints in the device's default
        // zone. A late-evening UTC time can therefore show as the next day on a device east of
        // UTC.
        this.isoUtcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // No zone is set, so text without the Z is read in the device's default zone and keeps its
        // wall-clock day on display.
        this.isoLocalDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        // The output puts the day first, then the month, then the four-digit year, separated by
        // slashes.
        this.displayDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the inflated tree is returned to the fragment rather than
        // added to container here.
        View inflate = inflater.inflate(R.layout.fragment_confirm_payment, container, false);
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
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.pay_0150);
                                    if (textView != null) {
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
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.pay_0295);
                                                            if (textView2 != null) {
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
                                                                                    // The layout's root must be a ConstraintLayout; any
                                                                                    // other root type fails this cast with
                                                                                    // ClassCastException.
                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                    // Only the root and seven child views are kept. The
                                                                                    // other looked-up views are checked for presence
                                                                                    // only.
                                                                                    this.binding = new ConfirmPaymentBinding(constraintLayout, amountTextView, billOtherFiscalCodeButton, itemRowButton, textView, imageView, progressBarLayout, textView2);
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
        // i still holds the ID assigned just before the failed lookup, so the message names
        // exactly that view, in the package:type/entry form that getResourceName returns.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, for example on the back stack, so dropping
        // the binding releases the old view tree.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // getActivity() is null when the fragment is detached. Both status-bar steps are then
        // skipped without error.
        Activity activityK = getActivity();
        if (activityK != null) {
            Window window = activityK.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.primary_color, window);
            }
        }
        Activity activityK2 = getActivity();
        if (activityK2 != null) {
            // This view is looked up in the activity's hierarchy, not in this fragment's layout,
            // and is recoloured only if the activity has it.
            View viewFindViewById = activityK2.findViewById(R.id.status_bar_view);
            if (viewFindViewById != null) {
                viewFindViewById.setBackgroundColor(requireContext().getColor(R.color.primary_color));
            }
        }
        ConfirmPaymentBinding confirmPaymentBinding = this.binding;
        Intrinsics.checkNotNull(confirmPaymentBinding);
        // Both buttons use the same listener class; the second constructor argument, 0 here and 1
        // below, selects the behaviour.
        confirmPaymentBinding.billOtherFiscalCodeButton.setOnClickListener(new ConfirmPaymentClickListener(this, 0));
        ConfirmPaymentBinding confirmPaymentBinding2 = this.binding;
        Intrinsics.checkNotNull(confirmPaymentBinding2);
        TextView textView = confirmPaymentBinding2.merchantNameText;
        MerchantInfo merchantInfo = ((ConfirmPaymentFragmentArgs) this.navArgs.getValue()).transQR.getMercInfo();
        // A missing merchant-info object passes null to setText, which TextView shows as empty
        // text.
        textView.setText(merchantInfo != null ? merchantInfo.getMerchantName() : null);
        ConfirmPaymentBinding confirmPaymentBinding3 = this.binding;
        Intrinsics.checkNotNull(confirmPaymentBinding3);
        TextView textView2 = confirmPaymentBinding3.dateText;
        String time = ((ConfirmPaymentFragmentArgs) this.navArgs.getValue()).transQR.getTime();
        // Stays empty when time is null or matches neither pattern, so the date field is blank
        // rather than showing raw text.
        String str = "";
        if (time != null) {
            // Tries the pattern with the 'Z' suffix first, then the one without it.
            Date date;
            try {
                date = this.isoUtcDateFormat.parse(time);
            } catch (ParseException e) {
                try {
                    // Reached when the text lacks the trailing Z. parse(String) does not need to
                    // consume the whole string, so any trailing characters after the milliseconds
                    // are ignored. Text without a milliseconds part fails both patterns and gives
                    // null.
                    date = this.isoLocalDateFormat.parse(time);
                } catch (ParseException e2) {
                    date = null;
                }
            }
            if (date != null) {
                str = this.displayDateFormat.format(date);
            }
        }
        if (str == null) {
            str = "";
        }
        textView2.setText(str);
        ConfirmPaymentBinding confirmPaymentBinding4 = this.binding;
        Intrinsics.checkNotNull(confirmPaymentBinding4);
        TextView textView3 = confirmPaymentBinding4.amountText;
        AmountBarcode amount = ((ConfirmPaymentFragmentArgs) this.navArgs.getValue()).transQR.getAmount();
        String str2 = "";
        // A missing amount object or a null value leaves the amount text empty.
        if (amount != null) {
            Number value = amount.getValue();
            if (value != null) {
                // The currency format is fixed to Italian conventions, comma decimals and the euro
                // symbol, whatever the device locale, unlike the date formats.
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.ITALY);
                currencyInstance.setMaximumFractionDigits(2);
                // Setting both limits to 2 forces exactly two decimals: 1250 becomes 12.5 after
                // the division below and is shown as 12,50 with the euro sign, and 1200 shows as
                // 12,00.
                currencyInstance.setMinimumFractionDigits(2);
                // The stored value is divided by 100 before formatting.
                String formatted = currencyInstance.format(value.doubleValue() / 100.0d);
                if (formatted != null) {
                    str2 = formatted;
                }
            }
        }
        textView3.setText(str2);
        ConfirmPaymentBinding confirmPaymentBinding5 = this.binding;
        Intrinsics.checkNotNull(confirmPaymentBinding5);
        // The state observer registered next uses the view lifecycle owner, so it stops with the
        // view and never runs after binding has been cleared.
        confirmPaymentBinding5.itemRowButton.setOnClickListener(new ConfirmPaymentClickListener(this, 1));
        ((ConfirmPaymentViewModel) this.viewModel.getValue()).state.observe(getViewLifecycleOwner(), new FunctionWrapper(new ObserverLambda(27, this), 26));
    }

    /**
     * Must be called while the view exists. true shows the overlay and starts Glide loading the
     * animated logo into progressImage, tied to this fragment's lifecycle, on every call. false
     * only hides the overlay.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            ConfirmPaymentBinding confirmPaymentBinding = this.binding;
            Intrinsics.checkNotNull(confirmPaymentBinding);
            confirmPaymentBinding.progressBarLayout.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(R.raw.logo_animated);
            ConfirmPaymentBinding confirmPaymentBinding2 = this.binding;
            Intrinsics.checkNotNull(confirmPaymentBinding2);
            requestBuilder.into(confirmPaymentBinding2.progressImage);
            return;
        }
        ConfirmPaymentBinding confirmPaymentBinding3 = this.binding;
        Intrinsics.checkNotNull(confirmPaymentBinding3);
        confirmPaymentBinding3.progressBarLayout.setVisibility(View.GONE);
    }
}
