package app.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.G_2;
import androidx.lifecycle.Q_2;

import app.divide.DivideViewModel;
import app.divide.GenerateQrCoroutine;
import app.util.sequence.SequenceFactory;

import args.ArgumentHolder;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.divide.DivideQRCodeFragment;
import com.dalbetro.smac_card.network.response.Transaction;

import coroutines.CoroutineUtils;

import databinding.RecoverPasswordBinding;

import functions.ResultCallback;

import helpers.GraphHelper;
import helpers.NavigationHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import navigation.BackStackEntry;
import navigation.Destination;
import navigation.DestinationGraph;
import navigation.DestinationNavigator;
import navigation.NavExtras;
import navigation.NavFunction;
import navigation.NavHandle;
import navigation.OptionsBuilder;
import navigation.OptionsSpec;

import navstate.NavState;

import result.VoidResult;

/**
 * A single callback class whose behaviour is chosen by caseIndex. The types of owner, payload and
 * the argument depend on the case, and each case casts them accordingly.
 */
public final class LambdaFunction implements ResultCallback {
    public final int caseIndex;
    public final Object owner;
    public final Object payload;

    @Override
    public Object invoke(Object o) {
        VoidResult unit = VoidResult.INSTANCE;
        switch (caseIndex) {
            case 0: {
                SingleLiveEvent event = (SingleLiveEvent) owner;
                AtomicBoolean pending = (AtomicBoolean) event.pending;
                // compareAndSet lets only one caller deliver per pending flag. The value is passed
                // on only when the flag was set, and the flag is cleared in the same step.
                if (pending.compareAndSet(true, false)) {
                    G_2 observer = (G_2) payload;
                    observer.b(o);
                }
                return unit;
            }
            case 1: {
                Destination destination = (Destination) owner;
                NavState navState = ((NavHandle) payload).impl;
                OptionsBuilder options = (OptionsBuilder) o;
                OptionsSpec spec = options.builder;
                // Both navigation animations are cleared for every destination.
                spec.enterAnim = 0;
                spec.exitAnim = 0;
                if (destination instanceof DestinationGraph) {
                    // Pops up to the start destination unless the current destination's parent is in this graph's hierarchy
                    Iterator iterator = SequenceFactory.generate(destination, new NavFunction(5)).iterator();
                    Destination candidate;
                    Destination currentEntry;
                    // The loop leaves popUpTo unchanged as soon as a candidate equals the current
                    // destination's parent. A null current entry compares against null.
                    do {
                        if (!iterator.hasNext()) {
                            options.popUpToId = GraphHelper.findStartDestination(navState.graph()).identity.id;
                            options.inclusive = true;
                            return unit;
                        }
                        candidate = (Destination) iterator.next();
                        currentEntry = navState.currentDestination();
                    } while (!Objects.equals(candidate, currentEntry != null ? currentEntry.parent : null));
                }
                return unit;
            }
            case 2: {
                DestinationNavigator navigator = (DestinationNavigator) owner;
                NavExtras extras = (NavExtras) payload;
                BackStackEntry backStackEntry = (BackStackEntry) o;
                ArgumentHolder arguments = backStackEntry.arguments;
                Destination directDest = backStackEntry.destination;
                BackStackEntry result = null;
                // An entry without a destination yields null, and so does a navigate call that
                // returns null.
                if (directDest != null) {
                    Destination nDest = navigator.navigate(directDest, arguments.toBundle(), extras);
                    if (nDest != null) {
                        // The existing entry is reused when navigation lands on the same
                        // destination. Otherwise a new entry is built with merged arguments.
                        result = nDest.equals(directDest)
                                ? backStackEntry
                                : navigator.getState().createBackStackEntry(nDest, nDest.mergeArguments(arguments.toBundle()));
                    }
                }
                return result;
            }
            default: {
                DivideQRCodeFragment fragment = (DivideQRCodeFragment) owner;
                String message = (String) payload;
                List<Transaction> transactions = (List<Transaction>) o;
                Integer total = (Integer) fragment.getViewModel().qrCount.d();
                // The list is full only when its size equals qrCount. A null count is never full.
                boolean isFull = total != null && transactions.size() == total;
                if (isFull) {
                    Destination current = NavigationHelper.findController(fragment).impl.currentDestination();
                    // Navigation happens only while the scanner fragment is current. Otherwise a
                    // full list does nothing.
                    if (current != null && current.identity.id == R.id.scanner_fragment) {
                        Transaction[] transactionArray = transactions.toArray(new Transaction[0]);

                        int navAction = R.id.action_scannerFragment_to_resultsFragment;
                        NavHandle controller = NavigationHelper.findController(fragment);
                        Bundle args = new Bundle();
                        args.putParcelableArray("transactions", transactionArray);
                        controller.navigate(navAction, args, null);
                    }
                } else {
                    RecoverPasswordBinding dialogBinding = fragment.binding;
                    TextView textBox = (TextView) dialogBinding.label;
                    StringBuilder builder = new StringBuilder();
                    // The label shows the number of the next code: with 2 transactions and a count
                    // of 5 it reads "QR Code  3 di 5". A null count shows as 0.
                    builder.append("QR Code  ").append(transactions.size() + 1)
                                    .append(" di ");
                    Integer count = (Integer) fragment.getViewModel().qrCount.d();
                    builder.append(count != null ? count : 0);
                    textBox.setText(builder.toString());
                    DivideViewModel model = fragment.getViewModel();
                    Double amount = (Double) fragment.getViewModel().amount.d();
                    // A null amount is passed on as 0.0.
                    double value = amount != null ? amount : 0.0;
                    CoroutineUtils.launch(Q_2.g(model), null,
                            new GenerateQrCoroutine(model, message, value, null), 3);
                }
                return unit;
            }
        }
    }

    /**
     * The arguments map to owner, caseIndex and payload, in that order.
     */
    public LambdaFunction(Object thisObj, int caseIndex, Object funcObj) {
        this.owner = thisObj;
        this.caseIndex = caseIndex;
        this.payload = funcObj;
    }
}
