package app.exchange;

import I2.q6_2;
import I2.u6_2;

import U0.x_2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Q_2;

import app.auth2.AppUtilsKt;

import databinding.ModifyPasswordBinding;

import com.dalbetro.smac_card.activities.ExchangeHowItWorksActivity;
import com.dalbetro.smac_card.fragments.exchange.AskExchangeFirstFragment;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

/**
 * One click handler for several views on the first ask-exchange screen. action picks the
 * behaviour, and any value other than 0, 1 or 2 opens the how-it-works activity.
 */
public final class AskExchangeFirstClickListener implements View.OnClickListener {
    public final AskExchangeFirstFragment fragment;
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
                x_2 currentEntry = q6_2.a(fragment).b.f();
                if (currentEntry != null && currentEntry.Y.b == 2131361989) {
                    // Pops the back stack once. A repeated tap after leaving the screen fails the
                    // destination check and does nothing.
                    q6_2.a(fragment).d();
                }
                return;
            }

            case 1: {
                ModifyPasswordBinding binding = this.fragment.binding;
                e7.i.c(binding);
                EditText askEditText = (EditText) binding.askEditText;
                e7.i.e(askEditText, "askEditText");
                AppUtilsKt.showKeyboard(askEditText);
                return;
            }

            case 2: {
                AskExchangeFirstFragment fragment = this.fragment;
                x_2 currentEntry = q6_2.a(fragment).b.f();
                // This uses the same destination guard as action 0, so taps after navigating away
                // are ignored.
                if (currentEntry != null && currentEntry.Y.b == 2131361989) {
                    ModifyPasswordBinding binding = fragment.binding;
                    e7.i.c(binding);
                    // Text that does not parse leaves parse null, so the validation dialog is
                    // shown and no request is made.
                    Number parse = l7.n_2.d(((EditText) binding.askEditText).getText().toString());
                    if (parse != null) {
                        // The parsed amount is rounded to two decimals before it is sent.
                        double amount = AppUtilsKt.roundTwoDecimals(parse.doubleValue());
                        SharedPreferences getDefaultSharedPreferences = u6_2.a(fragment.R());
                        e7.i.e(getDefaultSharedPreferences, "getDefaultSharedPreferences(...)");
                        String token = getDefaultSharedPreferences.getString("tokenKey", null);
                        // No stored token means no session, so the user goes to login and nothing
                        // is requested.
                        if (token == null) {
                            fragment.navigateToLogin();
                        } else {
                            AskExchangeViewModel viewModel = (AskExchangeViewModel) fragment.viewModel.getValue();
                            n7.x_2.i(Q_2.g(viewModel), null, new GenerateP2PQrCodeCoroutine(viewModel, token, amount, null), 3);
                        }
                    } else {
                        q6_2.a(fragment).c(new AskExchangeToGenericDialogAction(new GenericDialogConfig( "Inserire un importo valido. (es: 5,00", null, null, null)));
                    }
                }

                return;
            }

            default: {
                Context context = this.fragment.k();
                // Without a context the tap is ignored.
                if (context != null) {
                    context.startActivity(new Intent(context, ExchangeHowItWorksActivity.class));
                    return;
                }
                return;
            }
        }
    }
}
