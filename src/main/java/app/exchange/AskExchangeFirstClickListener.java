/*
 * Handles every click on the first exchange request screen, with action choosing the behaviour.
 * Action 0 pops back, 1 opens the keyboard on the amount field, 2 validates the amount and starts
 * QR code generation, and any other value opens the how-it-works activity. Actions 0 and 2 run
 * only while this screen is the current navigation destination. Actions 1 and 2 read the
 * fragment's view binding, so they must run while the view exists.
 */
package app.exchange;

import com.dalbetro.smac_card.R;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import androidx.navigation.NavBackStackEntry;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import app.auth2.AppUtilsKt;

import databinding.AskExchangeFirstBinding;

import com.dalbetro.smac_card.activities.ExchangeHowItWorksActivity;
import com.dalbetro.smac_card.fragments.exchange.AskExchangeFirstFragment;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

public final class AskExchangeFirstClickListener implements View.OnClickListener {
    public final AskExchangeFirstFragment fragment;
    /**
     * The action is fixed at construction. Values other than 0, 1 and 2 fall through to the
     * default branch.
     */
    public final int action;

    public AskExchangeFirstClickListener(AskExchangeFirstFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                AskExchangeFirstFragment fragment = this.fragment;
                // Only go back while this screen is the current destination
                NavBackStackEntry currentEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                if (currentEntry != null && currentEntry.getDestination().getId() == R.id.askExchangeFirstFragment) {
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return;
            }

            case 1: {
                AskExchangeFirstBinding binding = this.fragment.binding;
                // Throws if the binding is null, for example when a click arrives after the view
                // has been destroyed.
                Intrinsics.checkNotNull(binding);
                EditText askEditText = binding.askEditText;
                Intrinsics.checkNotNullExpressionValue(askEditText, "askEditText");
                AppUtilsKt.showKeyboard(askEditText);
                return;
            }

            case 2: {
                AskExchangeFirstFragment fragment = this.fragment;
                NavBackStackEntry currentEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                // Guards against repeated taps after navigation has already moved on. Without it,
                // the request or the error dialog could start from another screen.
                if (currentEntry != null && currentEntry.getDestination().getId() == R.id.askExchangeFirstFragment) {
                    AskExchangeFirstBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Commas become dots, so "5,00" parses as 5.0 and is then rounded by
                    // roundTwoDecimals. Empty or non-numeric text, or "1.234,5" (which becomes
                    // "1.234.5"), gives null and shows the error dialog.
                    Number parse = StringsKt.toDoubleOrNull(binding.askEditText.getText().toString().replace(',', '.'));
                    if (parse != null) {
                        double amount = AppUtilsKt.roundTwoDecimals(parse.doubleValue());
                        SharedPreferences getDefaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                        Intrinsics.checkNotNullExpressionValue(getDefaultSharedPreferences, "getDefaultSharedPreferences(...)");
                        // A missing token under "tokenKey" sends the user to login instead of
                        // issuing the request.
                        String token = getDefaultSharedPreferences.getString("tokenKey", null);
                        if (token == null) {
                            fragment.navigateToLogin();
                        } else {
                            AskExchangeViewModel viewModel = (AskExchangeViewModel) fragment.viewModel.getValue();
                            // The coroutine runs in the view model's scope, so it is tied to the
                            // view model's lifetime rather than the view's. It is cancelled when
                            // the view model is cleared.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new GenerateP2PQrCodeCoroutine(viewModel, token, amount).invoke(c));
                        }
                    } else {
                        NavHostFragment.findNavController(fragment).navigate(new AskExchangeToGenericDialogAction(new GenericDialogConfig( "Inserire un importo valido. (es: 5,00", null, null, null)));
                    }
                }

                return;
            }

            default: {
                // getActivity returns null while the fragment is detached, and then the click does
                // nothing.
                Context context = this.fragment.getActivity();
                if (context != null) {
                    context.startActivity(new Intent(context, ExchangeHowItWorksActivity.class));
                    return;
                }
                return;
            }
        }
    }
}
