package com.dalbetro.smac_card.fragments.payment_qr;

import I2.O5_2;
import I2.u5_2;

import J2.k_2;

import Q6.c_2;
import Q6.d_2;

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

import app.args.ErrorListener;
import app.base.BaseFragment;
import app.divide.ArgumentsProvider;
import app.holder.DivideViewModelLazy;
import app.lambda.FunctionLambda;
import app.observer.ObserverLambda;
import app.payment.ConfirmTaxClickListener;
import app.payment.ConfirmTaxFragmentArgs;
import app.payment.TaxViewModel;
import app.ui.LiveDataObserverWrapper;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelOwnerGetter;
import app.window.WindowUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;

import e7.r_2;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Confirms payment of a tax QR. It uses the same layout checks and loading overlay as the payment
 * screen, but the amount arrives as text.
 */
public final class ConfirmTaxFragment extends BaseFragment {
    public DivideViewModelLazy binding;
    public final DivideViewModelLazy viewModel;
    public final ErrorListener navArgs;

    /**
     * The view model and the arguments are lazy holders that are first read in M.
     */
    public ConfirmTaxFragment() {
        FunctionLambda ownerProducer = new FunctionLambda(12, this);
        c_2 owner = O5_2.a(d_2.NONE, new FunctionLambda(13, ownerProducer));
        this.viewModel = u5_2.a(this, r_2.a(TaxViewModel.class), new ViewModelOwnerGetter(owner, 12), new ViewModelOwnerGetter(owner, 13), new ViewModelFactory(this, owner, 6));
        this.navArgs = new ErrorListener(r_2.a(ConfirmTaxFragmentArgs.class), 4, new ArgumentsProvider(7, this));
        new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e7.i.f(inflater, "inflater");
        View inflate = inflater.inflate(2131558480, container, false);
        // Each required child view is checked; the ID of the first missing one is reported.
        int i = 2131361972;
        if (((MaterialCardView) k_2.a(inflate, 2131361972)) != null) {
            i = 2131361973;
            TextView amountTextView = (TextView) k_2.a(inflate, 2131361973);
            if (amountTextView != null) {
                i = 2131361975;
                if (((ImageView) k_2.a(inflate, 2131361975)) != null) {
                    i = 2131361978;
                    if (((TextView) k_2.a(inflate, 2131361978)) != null) {
                        i = 2131362039;
                        Button billOtherFiscalCodeButton = (Button) k_2.a(inflate, 2131362039);
                        if (billOtherFiscalCodeButton != null) {
                            i = 2131362097;
                            Button itemRowButton = (Button) k_2.a(inflate, 2131362097);
                            if (itemRowButton != null) {
                                i = 2131362127;
                                if (((MaterialCardView) k_2.a(inflate, 2131362127)) != null) {
                                    i = 2131362128;
                                    if (((TextView) k_2.a(inflate, 2131362128)) != null) {
                                        i = 2131362132;
                                        if (((ImageView) k_2.a(inflate, 2131362132)) != null) {
                                            i = 2131362137;
                                            if (((TextView) k_2.a(inflate, 2131362137)) != null) {
                                                i = 2131362400;
                                                ImageView imageView = (ImageView) k_2.a(inflate, 2131362400);
                                                if (imageView != null) {
                                                    i = 2131362401;
                                                    ConstraintLayout progressBarLayout = (ConstraintLayout) k_2.a(inflate, 2131362401);
                                                    if (progressBarLayout != null) {
                                                        i = 2131362452;
                                                        if (((MaterialCardView) k_2.a(inflate, 2131362452)) != null) {
                                                            i = 2131362453;
                                                            if (((TextView) k_2.a(inflate, 2131362453)) != null) {
                                                                i = 2131362454;
                                                                if (((ImageView) k_2.a(inflate, 2131362454)) != null) {
                                                                    i = 2131362455;
                                                                    if (((TextView) k_2.a(inflate, 2131362455)) != null) {
                                                                        i = 2131362688;
                                                                        if (((ScrollView) k_2.a(inflate, 2131362688)) != null) {
                                                                            i = 2131362824;
                                                                            if (((ImageView) k_2.a(inflate, 2131362824)) != null) {
                                                                                i = 2131362826;
                                                                                if (((TextView) k_2.a(inflate, 2131362826)) != null) {
                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                    // Only the root, the amount text, both buttons, the
                                                                                    // progress image and the overlay are kept. The other
                                                                                    // checked views just have to exist.
                                                                                    this.binding = new DivideViewModelLazy(constraintLayout, amountTextView, billOtherFiscalCodeButton, itemRowButton, imageView, progressBarLayout, 18);
                                                                                    e7.i.e(constraintLayout, "getRoot(...)");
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
        // i is the ID of the lookup that failed, so the message names the missing view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void D() {
        B0 = true;
        // binding is null after this, so setLoading must not run once the view is gone.
        this.binding = null;
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        // Everything is wrapped so that the checked ParseException from the amount parse can leave
        // this method undeclared. If the parse fails, the second button and the state observer are
        // never set up.
        try {
            e7.i.f(view, "view");
            Activity activityK = k();
            if (activityK != null) {
                Window window = activityK.getWindow();
                if (window != null) {
                    WindowUtils.setWindowColor(view, 2131100424, window);
                }
            }
            Activity activityK2 = k();
            if (activityK2 != null) {
                View viewFindViewById = activityK2.findViewById(2131362419);
                if (viewFindViewById != null) {
                    viewFindViewById.setBackgroundColor(R().getColor(2131100424));
                }
            }
            DivideViewModelLazy divideViewModelLazy = this.binding;
            e7.i.c(divideViewModelLazy);
            ((Button) divideViewModelLazy.billOtherFiscalCodeButton).setOnClickListener(new ConfirmTaxClickListener(this, 0));
            DivideViewModelLazy divideViewModelLazy2 = this.binding;
            e7.i.c(divideViewModelLazy2);
            TextView textView = (TextView) divideViewModelLazy2.amountText;
            AmountTaxBarcode amount = ((ConfirmTaxFragmentArgs) this.navArgs.getValue()).taxQR.getAmount();
            // A missing amount or value leaves the text empty.
            String str3 = "";
            if (amount != null) {
                String value = amount.getValue();
                if (value != null) {
                    // The amount arrives as text in Italian number format.
                    Number numberParse = NumberFormat.getInstance(Locale.ITALY).parse(value.toString());
                    if (numberParse != null) {
                        double dValueOf = numberParse.doubleValue();
                        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.ITALY);
                        // The value is always shown with exactly two decimals. For example, 12.5
                        // is shown as "12,50" in the Italian currency format.
                        currencyInstance.setMaximumFractionDigits(2);
                        currencyInstance.setMinimumFractionDigits(2);
                        String str = currencyInstance.format(dValueOf);
                        if (str != null) {
                            str3 = str;
                        }
                    }
                }
            }
            textView.setText(str3);
            DivideViewModelLazy divideViewModelLazy3 = this.binding;
            e7.i.c(divideViewModelLazy3);
            ((Button) divideViewModelLazy3.itemRowButton).setOnClickListener(new ConfirmTaxClickListener(this, 1));
            ((TaxViewModel) this.viewModel.getValue()).state.e(r(), new LiveDataObserverWrapper(new ObserverLambda(28, this), 27));
        } catch (Throwable th) {
            // The throw never completes normally. Writing it as a throw tells the compiler this
            // path ends here.
            throw rethrow(th);
        }
    }

    /**
     * true makes the overlay VISIBLE (0) and starts the animation load. false sets the overlay to
     * GONE (8) and leaves the image as it is.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            DivideViewModelLazy divideViewModelLazy = this.binding;
            e7.i.c(divideViewModelLazy);
            ((ConstraintLayout) divideViewModelLazy.progressBarLayout).setVisibility(0);
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(2131951621);
            DivideViewModelLazy divideViewModelLazy2 = this.binding;
            e7.i.c(divideViewModelLazy2);
            requestBuilder.into((ImageView) divideViewModelLazy2.progressImage);
            return;
        }
        DivideViewModelLazy divideViewModelLazy3 = this.binding;
        e7.i.c(divideViewModelLazy3);
        ((ConstraintLayout) divideViewModelLazy3.progressBarLayout).setVisibility(8);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing. The original object propagates with
        // its own type and stack trace, and the compiler infers T as RuntimeException at the call
        // site.
        throw (T) thrown;
    }
}
