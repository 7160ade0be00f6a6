/*
 * Serves two unrelated callbacks from one int type fixed at construction. As a window insets
 * listener, each branch pads the view with the top and, in all but type 6, the bottom of
 * getInsets(519), with zero sides, then returns the insets it was given. As a Gson
 * ObjectConstructor, construct() returns a fresh empty map, list or set for types 22 to 28 and a
 * TreeSet otherwise. Both switches read the same field, so a type meant for one callback still
 * picks a default branch in the other.
 */
package app.ui.callbacks;

import android.view.View;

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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import kotlin.jvm.internal.Intrinsics;

/**
 * type selects the behaviour in onApplyWindowInsets() and construct().
 */
public final class InsetsAndCollectionFactory implements OnApplyWindowInsetsListener, ObjectConstructor {
    /**
     * Set once; chooses the branch in both onApplyWindowInsets and construct. There is no range
     * check, so any value is accepted and unknown ones take each switch's default.
     */
    public final int type;

    public InsetsAndCollectionFactory(int type) {
        this.type = type;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Every case pads the view with the top and bottom values of getInsets(519) and forces left and
        // right padding to 0. Any padding set on the view before is overwritten.
        switch (this.type) {
            case 0:
                int divideNone = DivideHowItWorksActivity.NONE;
                Intrinsics.checkNotNullParameter(view, "view");
                // Insets are pixel values. Example: top 63 and bottom 42 give padding left 0, top
                // 63, right 0, bottom 42.
                Insets divideInsets = windowInsets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(divideInsets, "getInsets(...)");
                view.setPadding(0, divideInsets.top, 0, divideInsets.bottom);
                // The same object comes back unconsumed, so the insets still pass on to child
                // views.
                return windowInsets;
            case 1:
                int eventNone = EventActivity.NONE;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets eventInsets = windowInsets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(eventInsets, "getInsets(...)");
                view.setPadding(0, eventInsets.top, 0, eventInsets.bottom);
                return windowInsets;
            case 2:
                int exchangeNone = ExchangeActivity.NONE;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets exchangeInsets = windowInsets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(exchangeInsets, "getInsets(...)");
                view.setPadding(0, exchangeInsets.top, 0, exchangeInsets.bottom);
                return windowInsets;
            case 3:
                int exchangeHowItWorksIndex = ExchangeHowItWorksActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets exchangeHowItWorksInsets = windowInsets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(exchangeHowItWorksInsets, "getInsets(...)");
                view.setPadding(0, exchangeHowItWorksInsets.top, 0, exchangeHowItWorksInsets.bottom);
                return windowInsets;
            case 4:
                int howItWorksIndex = HowItWorksActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets howItWorksInsets = windowInsets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(howItWorksInsets, "getInsets(...)");
                view.setPadding(0, howItWorksInsets.top, 0, howItWorksInsets.bottom);
                return windowInsets;
            case 5:
                int loginIndex = LoginActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets loginInsets = windowInsets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(loginInsets, "getInsets(...)");
                view.setPadding(0, loginInsets.top, 0, loginInsets.bottom);
                return windowInsets;
            // Type 6 differs from the rest: the bottom padding is set to 0 whatever the insets
            // say, so only the top is padded. Example: top 63 and bottom 42 give padding 0, 63, 0,
            // 0.
            case 6:
                int mainIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets mainInsets = windowInsets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(mainInsets, "getInsets(...)");
                view.setPadding(0, mainInsets.top, 0, 0);
                return windowInsets;
            case 7:
                int miSmaccoHowItWorksIndex = MiSmaccoHowItWorksActivity.STABLE;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets miSmaccoHowItWorksInsets = windowInsets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(miSmaccoHowItWorksInsets, "getInsets(...)");
                view.setPadding(0, miSmaccoHowItWorksInsets.top, 0, miSmaccoHowItWorksInsets.bottom);
                return windowInsets;
            case 8:
                int paymentIndex = PaymentQRCodeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets paymentInsets = windowInsets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(paymentInsets, "getInsets(...)");
                view.setPadding(0, paymentInsets.top, 0, paymentInsets.bottom);
                return windowInsets;
            case 9:
                int receiptNeedHelpIndex = ReceiptNeedHelpActivity.STABLE;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets receiptNeedHelpInsets = windowInsets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(receiptNeedHelpInsets, "getInsets(...)");
                view.setPadding(0, receiptNeedHelpInsets.top, 0, receiptNeedHelpInsets.bottom);
                return windowInsets;
            case 10:
                int rechargeIndex = RechargeActivity.STABLE;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets rechargeInsets = windowInsets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(rechargeInsets, "getInsets(...)");
                view.setPadding(0, rechargeInsets.top, 0, rechargeInsets.bottom);
                return windowInsets;
            case 11:
                int splashIndex = SplashActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets splashInsets = windowInsets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(splashInsets, "getInsets(...)");
                view.setPadding(0, splashInsets.top, 0, splashInsets.bottom);
                return windowInsets;
            // Reached by type 12 and by every value outside 0 to 11, including 22 to 28 meant for
            // construct(), so such an instance used as a listener pads like this branch.
            default:
                int transactionsMode = TransactionsActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(view, "view");
                Insets transactionsInsets = windowInsets.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(transactionsInsets, "getInsets(...)");
                view.setPadding(0, transactionsInsets.top, 0, transactionsInsets.bottom);
                return windowInsets;
        }
    }

    @Override
    public Object construct() {
        // Gson fills the returned object after it is made, so each call gives a new empty
        // instance; types 0 to 21 and any value above 28 fall to TreeSet.
        switch (this.type) {
            case 22:
                // LinkedTreeMap is always built with true here.
                return new LinkedTreeMap(true);
            case 23:
                // LinkedHashMap keeps entries in insertion order, so keys come back in the order
                // Gson reads them.
                return new LinkedHashMap();
            case 24:
                // TreeMap sorts by the keys' natural order; keys that are not mutually Comparable
                // make put throw ClassCastException, and a null key throws NullPointerException.
                return new TreeMap();
            case 25:
                // ConcurrentHashMap rejects null keys and values, throwing NullPointerException on
                // put.
                return new ConcurrentHashMap();
            case 26:
                // Sorted like TreeMap and, like ConcurrentHashMap, rejects null keys and values.
                return new ConcurrentSkipListMap();
            case 27:
                // ArrayList keeps every element, duplicates and nulls included, in insertion
                // order.
                return new ArrayList();
            case 28:
                // LinkedHashSet keeps first-insertion order and drops a repeated element, so [1,
                // 2, 1] becomes [1, 2].
                return new LinkedHashSet();
            default:
                // TreeSet sorts by natural order and drops duplicates, so [3, 1, 3] becomes [1,
                // 3]; a null element or non-Comparable elements make add throw.
                return new TreeSet();
        }
    }

}
