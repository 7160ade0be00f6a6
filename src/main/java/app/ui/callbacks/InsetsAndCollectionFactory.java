package app.ui.callbacks;

import Y3.O0_2;

import android.view.View;

import com.google.firebase.database.DatabaseRegistrar;
import com.dalbetro.smac_card.activities.DivideHowItWorksActivity;
import com.dalbetro.smac_card.activities.EventActivity;
import com.dalbetro.smac_card.activities.ExchangeActivity;
import com.dalbetro.smac_card.activities.ExchangeHowItWorksActivity;
import com.dalbetro.smac_card.activities.HowItWorksActivity;
import com.dalbetro.smac_card.activities.LoginActivity;
import com.dalbetro.smac_card.activities.MainActivity;
import com.dalbetro.smac_card.activities.MiSmaccoHowItWorksActivity;
import com.dalbetro.smac_card.activities.PaymentQRCodeActivity;
import com.dalbetro.smac_card.activities.ReceiptNeedHelpActivity;
import com.dalbetro.smac_card.activities.RechargeActivity;
import com.dalbetro.smac_card.activities.SplashActivity;
import com.dalbetro.smac_card.activities.TransactionsActivity;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.jvm.internal.Intrinsics;
import w0.m0_2;

/**
 * type selects the behaviour in n() and e(). apply_2, i and a ignore it, so one instance can serve
 * several of the implemented interfaces.
 */
public final class InsetsAndCollectionFactory implements w0.m_2, Z1.f, Z1.d_2, P3.e_2, h5.q_2 {
    public final int type;

    public InsetsAndCollectionFactory(int type) {
        this.type = type;
    }

    /**
     * The exception is dropped, so callers get no signal that a failure happened.
     */
    @Override // Z1.d_2
    public void a(Exception exc) {
        // Failures are ignored.
    }

    @Override // w0.m_2
    public m0_2 n(View view, m0_2 windowInsets) {
        // Every case pads the view with the top and bottom values of f(519) and forces left and
        // right padding to 0. Any padding set on the view before is overwritten.
        switch (this.type) {
            case 0:
                int divideNone = DivideHowItWorksActivity.NONE;
                Intrinsics.checkNotNullParameter(view, "view");
                // The result must be non-null, or checkNotNullExpressionValue throws before any
                // padding changes.
                n0.c_2 divideInsets = windowInsets.a.f(519);
                Intrinsics.checkNotNullExpressionValue(divideInsets, "getInsets(...)");
                view.setPadding(0, divideInsets.b, 0, divideInsets.d);
                return windowInsets;
            case 1:
                int eventNone = EventActivity.NONE;
                Intrinsics.checkNotNullParameter(view, "view");
                n0.c_2 eventInsets = windowInsets.a.f(519);
                Intrinsics.checkNotNullExpressionValue(eventInsets, "getInsets(...)");
                view.setPadding(0, eventInsets.b, 0, eventInsets.d);
                return windowInsets;
            case 2:
                int exchangeNone = ExchangeActivity.NONE;
                Intrinsics.checkNotNullParameter(view, "view");
                n0.c_2 exchangeInsets = windowInsets.a.f(519);
                Intrinsics.checkNotNullExpressionValue(exchangeInsets, "getInsets(...)");
                view.setPadding(0, exchangeInsets.b, 0, exchangeInsets.d);
                return windowInsets;
            case 3:
                int exchangeHowItWorksIndex = ExchangeHowItWorksActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                n0.c_2 exchangeHowItWorksInsets = windowInsets.a.f(519);
                Intrinsics.checkNotNullExpressionValue(exchangeHowItWorksInsets, "getInsets(...)");
                view.setPadding(0, exchangeHowItWorksInsets.b, 0, exchangeHowItWorksInsets.d);
                return windowInsets;
            case 4:
                int howItWorksIndex = HowItWorksActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                n0.c_2 howItWorksInsets = windowInsets.a.f(519);
                Intrinsics.checkNotNullExpressionValue(howItWorksInsets, "getInsets(...)");
                view.setPadding(0, howItWorksInsets.b, 0, howItWorksInsets.d);
                return windowInsets;
            case 5:
                int loginIndex = LoginActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                n0.c_2 loginInsets = windowInsets.a.f(519);
                Intrinsics.checkNotNullExpressionValue(loginInsets, "getInsets(...)");
                view.setPadding(0, loginInsets.b, 0, loginInsets.d);
                return windowInsets;
            case 6:
                int mainIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                n0.c_2 mainInsets = windowInsets.a.f(519);
                Intrinsics.checkNotNullExpressionValue(mainInsets, "getInsets(...)");
                // The bottom padding stays 0 here, unlike every other type.
                view.setPadding(0, mainInsets.b, 0, 0);
                return windowInsets;
            case 7:
                int miSmaccoHowItWorksIndex = MiSmaccoHowItWorksActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                n0.c_2 miSmaccoHowItWorksInsets = windowInsets.a.f(519);
                Intrinsics.checkNotNullExpressionValue(miSmaccoHowItWorksInsets, "getInsets(...)");
                view.setPadding(0, miSmaccoHowItWorksInsets.b, 0, miSmaccoHowItWorksInsets.d);
                return windowInsets;
            case 8:
                int paymentIndex = PaymentQRCodeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                n0.c_2 paymentInsets = windowInsets.a.f(519);
                Intrinsics.checkNotNullExpressionValue(paymentInsets, "getInsets(...)");
                view.setPadding(0, paymentInsets.b, 0, paymentInsets.d);
                return windowInsets;
            case 9:
                int receiptNeedHelpIndex = ReceiptNeedHelpActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                n0.c_2 receiptNeedHelpInsets = windowInsets.a.f(519);
                Intrinsics.checkNotNullExpressionValue(receiptNeedHelpInsets, "getInsets(...)");
                view.setPadding(0, receiptNeedHelpInsets.b, 0, receiptNeedHelpInsets.d);
                return windowInsets;
            case 10:
                int rechargeIndex = RechargeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                n0.c_2 rechargeInsets = windowInsets.a.f(519);
                Intrinsics.checkNotNullExpressionValue(rechargeInsets, "getInsets(...)");
                view.setPadding(0, rechargeInsets.b, 0, rechargeInsets.d);
                return windowInsets;
            case 11:
                int splashIndex = SplashActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                n0.c_2 splashInsets = windowInsets.a.f(519);
                Intrinsics.checkNotNullExpressionValue(splashInsets, "getInsets(...)");
                view.setPadding(0, splashInsets.b, 0, splashInsets.d);
                return windowInsets;
            // Type 12 and every unlisted value, including 22 to 28, take this branch.
            default:
                int transactionsMode = TransactionsActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(view, "view");
                n0.c_2 transactionsInsets = windowInsets.a.f(519);
                Intrinsics.checkNotNullExpressionValue(transactionsInsets, "getInsets(...)");
                view.setPadding(0, transactionsInsets.b, 0, transactionsInsets.d);
                return windowInsets;
        }
    }

    @Override // h5.q_2
    public Object e() {
        // Only 22 to 28 are listed. Every other type, including 0 to 12, returns a new TreeSet.
        switch (this.type) {
            case 22:
                // h5.p_2 is always built with true here.
                return new h5.p_2(true);
            case 23:
                return new LinkedHashMap();
            case 24:
                // Natural ordering is used because no comparator is given, so keys must be
                // Comparable or insertion throws ClassCastException. The same applies to TreeSet
                // and ConcurrentSkipListMap.
                return new TreeMap();
            case 25:
                // ConcurrentHashMap rejects null keys and values with NullPointerException, unlike
                // the LinkedHashMap of type 23.
                return new ConcurrentHashMap();
            case 26:
                return new ConcurrentSkipListMap();
            case 27:
                return new ArrayList();
            case 28:
                return new LinkedHashSet();
            default:
                return new TreeSet();
        }
    }

    @Override // P3.e_2
    public Object apply_2(Object obj) {
        // Any input that is not an O0_2 throws ClassCastException.
        O0_2 event = (O0_2) obj;
        // getClass() here only forces a NullPointerException if c4.a_2.b is null.
        c4.a_2.b.getClass();
        // The bytes are always UTF-8, whatever the device's default charset.
        return Z3.a_2.a.i(event).getBytes(Charset.forName("UTF-8"));
    }

    @Override // Z1.f
    public Object i(D.l_2 container) {
        return DatabaseRegistrar.a(container);
    }
}
