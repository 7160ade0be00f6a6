/*
 * Fills a confirmation screen from navigation arguments and the view model. The constructor
 * prepares a lazily created ConfirmP2PViewModel and lazily read arguments. onCreateView inflates
 * the card_data layout, requires a long list of views and binds only those used later.
 * onViewCreated tints the activity's background view, starts a GIF, fills in nickname, amount and
 * date, attaches two ConfirmP2PClickListener instances and subscribes to the state for the life of
 * the view. setLoadingVisible shows or hides the loading overlay and needs the binding, so it only
 * works while the view exists.
 */
package com.dalbetro.smac_card.fragments.payment_qr;

import base.BaseFragment;

import app.ui.callbacks.FunctionWrapper;
import app.ui.SingleEventMediatorLiveData;

import app.divide.ArgumentsProvider;

import androidx.lifecycle.ViewModelLazy;

import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

import lambdas.FunctionLambda;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import observers.ObserverLambda;

import app.authenticator.ViewModelOwnerGetter;
import app.authenticator.ViewModelFactory;

import viewbinding.PaymentConfirmAndReceiptBinding;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.dalbetro.smac_card.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.payment.ConfirmP2PClickListener;
import app.payment.ConfirmP2PFragmentArgs;
import app.payment.ConfirmP2PViewModel;

/**
 * Shows the nickname and amount carried in ConfirmP2PFragmentArgs.p2pQr together with the current
 * date. It also observes the state of ConfirmP2PViewModel.
 */
public final class ConfirmP2PFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated and setLoadingVisible use it
     * without a null check.
     */
    public PaymentConfirmAndReceiptBinding binding;

    /**
     * Created on the first getValue call, using the store producer and factory supplied in the
     * constructor; later calls return the same ConfirmP2PViewModel.
     */
    public final ViewModelLazy viewModel;

    /**
     * Reads the fragment's argument bundle on the first getValue call and caches the parsed
     * ConfirmP2PFragmentArgs, so both reads in onViewCreated share one instance.
     */
    public final NavArgsLazy args;

    /**
     * Formats day and month as two digits and the year as four, in the default locale; it is used
     * only from onViewCreated.
     */
    public final SimpleDateFormat dateFormat;

    /**
     * The view model holder and args are created here, before any view exists, so B and M can read
     * them. The second FunctionLambda wraps the first. Their result feeds both
     * ViewModelOwnerGetter instances and the ViewModelFactory for ConfirmP2PViewModel.
     */
    public ConfirmP2PFragment() {
        final FunctionLambda parentFragmentProducer = new FunctionLambda(8, this);
        // LazyThreadSafetyMode.NONE computes the value once without locking, so it must be read
        // from one thread; the store producer and the factory share this single lazy.
        final Lazy parentViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FunctionLambda(9,
                parentFragmentProducer));
        // ViewModelLazy takes the class, a producer of the ViewModelStore owner and a producer of
        // the factory; nothing is created until viewModel.getValue() runs in onViewCreated.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConfirmP2PViewModel.class),
                new ViewModelOwnerGetter(parentViewModel, 8),
                new ViewModelFactory(this, parentViewModel, 4));
        args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ConfirmP2PFragmentArgs.class), new ArgumentsProvider(5, this));
        // Locale.getDefault() is read once here, so a locale change while the fragment lives does
        // not change how the date is formatted.
        dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.card_data, container, false);
        // Each required view is looked up in turn and missingId is advanced before each lookup, so
        // the NullPointerException names the first view the layout lacks; if every view up to
        // pay_014f exists but pay_0150 does not, the message names pay_0150.
        int missingId = R.id.balanceCard;
        // Views such as balanceCard, image_view and title are only checked for presence and are
        // not kept, yet removing any of them from the layout breaks inflation.
        if (((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.balanceCard)) != null) {
            missingId = R.id.text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view);
            if (textView != null) {
                missingId = R.id.image_view;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view)) != null) {
                    missingId = R.id.pay_00ba;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.pay_00ba)) != null) {
                        missingId = R.id.bottom_image;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.bottom_image);
                        if (imageView != null) {
                            missingId = R.id.button;
                            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.button);
                            if (button != null) {
                                missingId = R.id.confirm_otp_button;
                                Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.confirm_otp_button);
                                if (button2 != null) {
                                    missingId = R.id.pay_014f;
                                    if (((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.pay_014f)) != null) {
                                        missingId = R.id.pay_0150;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.pay_0150);
                                        if (textView2 != null) {
                                            missingId = R.id.pay_0154;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_0154)) != null) {
                                                missingId = R.id.pay_0159;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.pay_0159)) != null) {
                                                    missingId = R.id.loader;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.loader);
                                                    if (imageView2 != null) {
                                                        missingId = R.id.loaderBackground;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.loaderBackground);
                                                        if (constraintLayout != null) {
                                                            missingId = R.id.pay_0294;
                                                            if (((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.pay_0294)) != null) {
                                                                missingId = R.id.pay_0295;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.pay_0295);
                                                                if (textView3 != null) {
                                                                    missingId = R.id.pay_0296;
                                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_0296)) != null) {
                                                                        missingId = R.id.pay_0297;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.pay_0297)) != null) {
                                                                            missingId = R.id.scroll_view;
                                                                            if (((ScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_view)) != null) {
                                                                                missingId = R.id.pay_0408;
                                                                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_0408)) != null) {
                                                                                    missingId = R.id.title;
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                                                                                        // Only the views held in variables reach the
                                                                                        // binding: the root plus eight children.
                                                                                        this.binding = new PaymentConfirmAndReceiptBinding((ConstraintLayout) inflate, textView, imageView, button, button2,
                                                                                                textView2, imageView2, constraintLayout,
                                                                                                textView3);
                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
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
                    }
                }
            }
        }
        // Reached from any failed check above; getResourceName turns the stored ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, setLoadingVisible would dereference null, so it must not be called once the
        // view is gone.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // getActivity() returns null when the fragment is not attached, and the background view
        // may be absent from the host's layout; either case skips the tint.
        Activity activity = getActivity();
        if (activity != null) {
            View backgroundView = activity.findViewById(R.id.background_service_view);
            if (backgroundView != null) {
                backgroundView.setBackgroundColor(requireContext().getColor(R.color.ghost_white));
            }
        }

        // Glide.with(this) ties the request to the fragment's lifecycle, so the load is paused and
        // cleared along with the fragment.
        Glide.with(this).load(R.drawable.caritas_gif).into(this.binding.gifImage);

        this.binding.nicknameText.setText(((ConfirmP2PFragmentArgs) args.getValue()).p2pQr.getNikname());
        this.binding.firstButton.setOnClickListener(new ConfirmP2PClickListener(this, 0));

        TextView amountView = this.binding.amountText;
        // A null amount leaves the text empty; otherwise it is formatted as Italian currency with
        // exactly two decimals, so 12.5 shows as 12,50 with the euro sign and 3.456 rounds to
        // 3,46.
        Number importo = ((ConfirmP2PFragmentArgs) args.getValue()).p2pQr.getImporto();
        String amountText = null;
        if (importo != null) {
            // The currency locale is fixed to Italy whatever the device locale, while the date
            // uses the device locale.
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.ITALY);
            currencyFormat.setMaximumFractionDigits(2);
            currencyFormat.setMinimumFractionDigits(2);
            amountText = currencyFormat.format(importo);
        }
        if (amountText == null) {
            amountText = "";
        }

        amountView.setText(amountText);

        TextView dateView = this.binding.dateText;
        // The date shown is the device clock at view creation and is not refreshed while the view
        // stays on screen.
        Date now = new Date();
        SimpleDateFormat format = this.dateFormat;
        dateView.setText(format.format(now));

        this.binding.secondButton.setOnClickListener(new ConfirmP2PClickListener(this, 1));

        // A new observer is registered each time M runs, bound to the owner that getViewLifecycleOwner() returns.
        SingleEventMediatorLiveData state = ((ConfirmP2PViewModel) viewModel.getValue()).state;
        // getViewLifecycleOwner() gives an owner that is destroyed with the view, so the
        // observation ends at onDestroyView and a new view does not leave earlier observers
        // active.
        LifecycleOwner owner = getViewLifecycleOwner();
        ObserverLambda observer = new ObserverLambda(26, this);
        state.observe(owner, new FunctionWrapper(observer, 25));
    }

    // Shows the loading overlay with its animation, or hides it
    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            this.binding.loadingLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.raw.logo_animated)
                    .into(this.binding.loadingImage);
        } else {
            // GONE removes the overlay from the layout instead of only hiding it; the animation
            // request started when showing is not cleared here.
            this.binding.loadingLayout.setVisibility(View.GONE);
        }
    }
}
