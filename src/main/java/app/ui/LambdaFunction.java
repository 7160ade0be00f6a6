/*
 * A Kotlin Function1 whose behaviour is chosen by caseIndex, with owner and payload supplying the
 * objects it acts on. Case 0 hands a value to an observer at most once per pending flag. Any other
 * index handles a list of transactions for the QR screen. When the list reaches the view model's
 * QR count, it navigates to the success screen and passes the transactions. Otherwise it updates
 * the progress label and launches a coroutine in the view model scope that generates the next QR
 * code.
 */
package app.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.divide.DivideViewModel;
import app.divide.GenerateQrCoroutineKt;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.divide.DivideQRCodeFragment;
import com.dalbetro.smac_card.network.response.Transaction;

import databinding.DivideQRCodeBinding;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class LambdaFunction implements Function1 {
    public final int caseIndex;
    public final Object owner;
    public final Object payload;

    @Override
    public Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                SingleEventMediatorLiveData event = (SingleEventMediatorLiveData) owner;
                AtomicBoolean pending = event.pending;
                // compareAndSet clears the flag and tests it in one atomic step. Only one call
                // consumes a pending event, even when several run at once, and later calls are
                // dropped until the flag is set again.
                if (pending.compareAndSet(true, false)) {
                    Observer observer = (Observer) payload;
                    observer.onChanged(o);
                }
                return unit;
            }
            default: {
                DivideQRCodeFragment fragment = (DivideQRCodeFragment) owner;
                String message = (String) payload;
                List<Transaction> transactions = (List<Transaction>) o;
                Integer total = (Integer) fragment.getViewModel().qrCount.getValue();
                // A missing QR count never counts as full, so it always takes the
                // label-and-generate branch.
                boolean isFull = total != null && transactions.size() == total;
                if (isFull) {
                    NavDestination current = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    // Navigates only while the QR screen is the current destination, so a repeated
                    // list update after leaving it does not fire the action again.
                    if (current != null && current.getId() == R.id.divideQRCodeFragment) {
                        Transaction[] transactionArray = transactions.toArray(new Transaction[0]);

                        int navAction = R.id.action_divideQRCodeFragment_to_divideSuccessFragment;
                        NavController controller = NavHostFragment.findNavController(fragment);
                        Bundle args = new Bundle();
                        args.putParcelableArray("transactions", transactionArray);
                        controller.navigate(navAction, args, null);
                    }
                } else {
                    DivideQRCodeBinding dialogBinding = fragment.binding;
                    TextView textBox = dialogBinding.label;
                    StringBuilder builder = new StringBuilder();
                    // Numbers the next code from the transactions received so far. With 2
                    // transactions and a count of 5 the label reads "QR Code  3 di 5".
                    builder.append("QR Code  ").append(transactions.size() + 1)
                                    .append(" di ");
                    Integer count = (Integer) fragment.getViewModel().qrCount.getValue();
                    builder.append(count != null ? count : 0);
                    textBox.setText(builder.toString());
                    DivideViewModel model = fragment.getViewModel();
                    // Each person's QR asks for the share (total / (people + 1)), not the whole total.
                    Double amount = (Double) fragment.getViewModel().shareAmount.getValue();
                    // A missing share amount is sent to generateQr as 0.0.
                    double value = amount != null ? amount : 0.0;
                    // The coroutine runs in the view model's scope, so it is cancelled when that
                    // view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, c) -> GenerateQrCoroutineKt.generateQr(model, message, value, c));
                }
                return unit;
            }
        }
    }

    public LambdaFunction(Object thisObj, int caseIndex, Object funcObj) {
        this.owner = thisObj;
        this.caseIndex = caseIndex;
        this.payload = funcObj;
    }
}
