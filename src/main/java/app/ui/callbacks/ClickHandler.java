package app.ui.callbacks;

import I2.q6_2;
import app.events.ItemAdapter;
import app.navigation.RecoverPasswordSetRequestCoroutine;
import app.navigation.RecoverPasswordViewModel;
import app.store.MapFragment;
import app.store.StoreDetailFragment2;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Q_2;

import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.activities.CardQrActivity;
import com.dalbetro.smac_card.activities.DivideHowItWorksActivity;
import com.dalbetro.smac_card.activities.ExchangeHowItWorksActivity;
import com.dalbetro.smac_card.activities.HowItWorksActivity;
import com.dalbetro.smac_card.activities.MiSmaccoActivity;
import com.dalbetro.smac_card.activities.MiSmaccoHowItWorksActivity;
import com.dalbetro.smac_card.activities.ReceiptNeedHelpActivity;
import com.dalbetro.smac_card.fragments.authenticator.AuthenticatorFragment;
import com.dalbetro.smac_card.fragments.card_data.CardPinFragment;
import com.dalbetro.smac_card.fragments.card_qr.BarcodeFragment;
import com.dalbetro.smac_card.fragments.card_qr.CardQrFragment;
import com.dalbetro.smac_card.fragments.allelia.AlleliaFragment;
import com.dalbetro.smac_card.fragments.divide.DivideQRCodeFragment;
import com.dalbetro.smac_card.fragments.divide.DivideSuccessFragment;
import com.dalbetro.smac_card.fragments.divide.how_it_works.DivideHowItWorks1Fragment;
import com.dalbetro.smac_card.fragments.exchange.AskQRCodeFragment;
import com.dalbetro.smac_card.fragments.exchange.how_it_works.ExchangeHowItWorks1Fragment;
import com.dalbetro.smac_card.fragments.exchange.how_it_works.ExchangeHowItWorks3Fragment;
import com.dalbetro.smac_card.fragments.login.RegistrationSuccessFragment;
import com.dalbetro.smac_card.fragments.login.recover_password.RecoverPasswordSetFragment;
import com.dalbetro.smac_card.fragments.main.store.StoreDetailFragment;
import com.dalbetro.smac_card.fragments.main.store.StoresFragment;
import com.dalbetro.smac_card.fragments.mismacco.ChooseYourGasFragment;
import com.dalbetro.smac_card.fragments.mismacco.how_it_works.MiSMaccoHowItWorks4Fragment;
import com.dalbetro.smac_card.fragments.mismacco.how_it_works.MiSmaccoHowItWorks1Fragment;
import com.dalbetro.smac_card.fragments.mismacco.need_help.NeedHelp1Fragment;
import com.dalbetro.smac_card.fragments.mismacco.need_help.NeedHelp2Fragment;
import com.dalbetro.smac_card.fragments.payment_qr.P2PSuccessFragment;
import com.dalbetro.smac_card.network.response.GasStation;

/**
 * One listener serves many screens. type picks the branch, and target must be exactly the class
 * that branch casts to, or onClick throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each navigation branch first compares the current back-stack destination id with its own
        // screen's id. When they differ, the tap does nothing.
        switch (this.type) {
            case 0:
                int cardQrNone = CardQrActivity.NONE;
                ((CardQrActivity) this.target).finish();
                return;
            case 1:
                int divideNone = DivideHowItWorksActivity.NONE;
                ((DivideHowItWorksActivity) this.target).finish();
                return;
            case 2:
                int exchangeHowItWorksIndex = ExchangeHowItWorksActivity.DEFAULT_INDEX;
                ((ExchangeHowItWorksActivity) this.target).finish();
                return;
            case 3:
                int howItWorksIndex = HowItWorksActivity.DEFAULT_INDEX;
                ((HowItWorksActivity) this.target).finish();
                return;
            case 4:
                int miSmaccoHowItWorksIndex = MiSmaccoHowItWorksActivity.DEFAULT_INDEX;
                ((MiSmaccoHowItWorksActivity) this.target).finish();
                return;
            case 5:
                int receiptNeedHelpIndex = ReceiptNeedHelpActivity.DEFAULT_INDEX;
                ((ReceiptNeedHelpActivity) this.target).finish();
                return;
            case 6:
                AuthenticatorFragment authenticatorFragment = (AuthenticatorFragment) this.target;
                // When k() returns null, the click is ignored rather than failing.
                Activity authenticatorActivity = authenticatorFragment.k();
                if (authenticatorActivity != null) {
                    authenticatorActivity.finish();
                    return;
                }
                return;
            case 7:
                CardPinFragment cardPinFragment = (CardPinFragment) this.target;
                // Navigate only while this fragment is still the current destination.
                U0.x_2 pinEntry = q6_2.a(cardPinFragment).b.f();
                if (pinEntry != null && pinEntry.Y.b == 2131362044) {
                    q6_2.a(cardPinFragment).d();
                    return;
                }
                return;
            case 8:
                BarcodeFragment barcodeFragment = (BarcodeFragment) this.target;
                // Pops only while id 2131362012 is current. Any other destination makes the tap a
                // no-op.
                U0.x_2 barcodeEntry = q6_2.a(barcodeFragment).b.f();
                if (barcodeEntry != null && barcodeEntry.Y.b == 2131362012) {
                    q6_2.a(barcodeFragment).e();
                    return;
                }
                return;
            case 9:
                CardQrFragment cardQrFragment = (CardQrFragment) this.target;
                // Navigates to 2131361866 only while 2131362045 is the current destination.
                U0.x_2 cardQrEntry = q6_2.a(cardQrFragment).b.f();
                if (cardQrEntry != null && cardQrEntry.Y.b == 2131362045) {
                    q6_2.a(cardQrFragment).b(2131361866, null, null);
                    return;
                }
                return;
            case 10:
                com.google.android.material.datepicker.r_2 datePicker = (com.google.android.material.datepicker.r_2) this.target;
                // J1 is enabled only while c0().X is non-null.
                datePicker.J1.setEnabled(datePicker.c0().X != null);
                datePicker.H1.toggle();
                int inputMode = datePicker.w1;
                // 1 becomes 0 and every other value becomes 1, so 0→1, 1→0 and 2→1.
                datePicker.w1 = inputMode != 1 ? 1 : 0;
                // w1 is updated before i0 and g0 run, so both see the new value.
                datePicker.i0(datePicker.H1);
                datePicker.g0();
                return;
            case 11:
                Activity alleliaActivity = ((AlleliaFragment) this.target).k();
                if (alleliaActivity != null) {
                    alleliaActivity.finish();
                }
                return;
            case 12:
                ((DivideQRCodeFragment) this.target).openTransactions();
                return;
            case 13:
                Activity divideSuccessActivity = ((DivideSuccessFragment) this.target).k();
                if (divideSuccessActivity != null) {
                    divideSuccessActivity.finish();
                }
                return;
            case 14:
                DivideHowItWorks1Fragment divideHowItWorks1Fragment = (DivideHowItWorks1Fragment) this.target;
                U0.x_2 divideEntry = q6_2.a(divideHowItWorks1Fragment).b.f();
                // Navigates to 2131361881 only while 2131362174 is current.
                if (divideEntry != null && divideEntry.Y.b == 2131362174) {
                    q6_2.a(divideHowItWorks1Fragment).b(2131361881, null, null);
                    return;
                }
                return;
            case 15:
                ((AskQRCodeFragment) this.target).confirmExchange();
                return;
            case 16:
                ExchangeHowItWorks1Fragment exchangeHowItWorks1Fragment = (ExchangeHowItWorks1Fragment) this.target;
                U0.x_2 exchange1Entry = q6_2.a(exchangeHowItWorks1Fragment).b.f();
                // Navigates to 2131361887 only while 2131362227 is current.
                if (exchange1Entry != null && exchange1Entry.Y.b == 2131362227) {
                    q6_2.a(exchangeHowItWorks1Fragment).b(2131361887, null, null);
                    return;
                }
                return;
            case 17:
                ExchangeHowItWorks3Fragment exchangeHowItWorks3Fragment = (ExchangeHowItWorks3Fragment) this.target;
                U0.x_2 exchange3Entry = q6_2.a(exchangeHowItWorks3Fragment).b.f();
                // Pops only while 2131362229 is current.
                if (exchange3Entry != null && exchange3Entry.Y.b == 2131362229) {
                    q6_2.a(exchangeHowItWorks3Fragment).d();
                    return;
                }
                return;
            case 18:
                RegistrationSuccessFragment registrationSuccessFragment = (RegistrationSuccessFragment) this.target;
                U0.x_2 registrationEntry = q6_2.a(registrationSuccessFragment).b.f();
                // Navigates to 2131361945 only while 2131362664 is current.
                if (registrationEntry != null && registrationEntry.Y.b == 2131362664) {
                    q6_2.a(registrationSuccessFragment).b(2131361945, null, null);
                    return;
                }
                return;
            case 19:
                RecoverPasswordSetFragment recoverPasswordSetFragment = (RecoverPasswordSetFragment) this.target;
                D.l_2 viewModelLazy = recoverPasswordSetFragment.viewModel;
                D.l_2 binding = recoverPasswordSetFragment.binding;
                Intrinsics.checkNotNull(binding);
                EditText editText = ((TextInputLayout) binding.d0).getEditText();
                // A missing EditText passes null to k_2.g rather than failing here.
                String passwordEntered = com.google.android.gms.internal.measurement.k_2.g(editText != null ? editText.getText() : null);
                D.l_2 binding2 = recoverPasswordSetFragment.binding;
                Intrinsics.checkNotNull(binding2);
                EditText editText2 = ((TextInputLayout) binding2.b0).getEditText();
                String confirmPassword = com.google.android.gms.internal.measurement.k_2.g(editText2 != null ? editText2.getText() : null);
                // The blank check runs first. If l7.h_2.t is true for either text, message
                // 2132017181 is shown and no comparison happens.
                if (!l7.h_2.t(passwordEntered) && !l7.h_2.t(confirmPassword)) {
                    // Mismatched texts show 2132017513. Matching texts continue only when a userId
                    // is set.
                    if (passwordEntered.equals(confirmPassword)) {
                        Integer num = (Integer) ((RecoverPasswordViewModel) viewModelLazy.getValue()).userId.d();
                        // With no userId, the click does nothing and shows nothing.
                        if (num != null) {
                            int intValue = num.intValue();
                            RecoverPasswordViewModel recoverPasswordViewModel = (RecoverPasswordViewModel) viewModelLazy.getValue();
                            // The password sent is the first field's text. The confirmation was
                            // only used for the comparison above.
                            n7.x_2.i(Q_2.g(recoverPasswordViewModel), null, new RecoverPasswordSetRequestCoroutine(recoverPasswordViewModel, intValue, passwordEntered, null), 3);
                            return;
                        }
                        return;
                    } else {
                        recoverPasswordSetFragment.showError(recoverPasswordSetFragment.q(2132017513));
                        return;
                    }
                }
                recoverPasswordSetFragment.showError(recoverPasswordSetFragment.q(2132017181));
                return;
            case 20:
                StoreDetailFragment storeDetailFragment = (StoreDetailFragment) this.target;
                U0.x_2 storeDetailEntry = q6_2.a(storeDetailFragment).b.f();
                // Pops only while 2131362758 is current.
                if (storeDetailEntry != null && storeDetailEntry.Y.b == 2131362758) {
                    q6_2.a(storeDetailFragment).d();
                    return;
                }
                return;
            case 21:
                ((StoreDetailFragment2) this.target).X(false, false);
                return;
            case 22:
                // An unset listener throws UninitializedPropertyAccessException naming "listener",
                // not a NullPointerException.
                StoresFragment storesFragment = ((MapFragment) this.target).listener;
                if (storesFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                storesFragment.showStoreList();
                return;
            case 23:
                ChooseYourGasFragment chooseYourGasFragment = (ChooseYourGasFragment) this.target;
                // Starting the activity needs a context. When k() returns null, no activity
                // starts.
                Context context = chooseYourGasFragment.k();
                if (context != null) {
                    context.startActivity(new Intent(context, MiSmaccoHowItWorksActivity.class));
                    return;
                }
                return;
            case 24:
                ItemAdapter itemAdapter = (ItemAdapter) this.target;
                // The fragment is read from the adapter's apiDateFormat field as it stands. A null
                // value makes the click do nothing.
                ChooseYourGasFragment chooseYourGasFragment2 = (ChooseYourGasFragment) itemAdapter.apiDateFormat;
                if (chooseYourGasFragment2 != null) {
                    // With no selected station, message 2132017324 is shown and no activity
                    // starts.
                    if (chooseYourGasFragment2.getViewModel().selectedGasStation.d() == null) {
                        String message = chooseYourGasFragment2.q(2132017324);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        chooseYourGasFragment2.showErrorDialog(message);
                        return;
                    }
                    Intent intent = new Intent(chooseYourGasFragment2.R(), MiSmaccoActivity.class);
                    Object gasStation = chooseYourGasFragment2.getViewModel().selectedGasStation.d();
                    Intrinsics.checkNotNull(gasStation);
                    // Prints "Gas Station" followed directly by the value, with no separator.
                    StringBuilder sb = new StringBuilder("Gas Station");
                    sb.append(gasStation);
                    System.out.println((Object) sb.toString());
                    Object gasStationExtra = chooseYourGasFragment2.getViewModel().selectedGasStation.d();
                    Intrinsics.checkNotNull(gasStationExtra);
                    // The stored station must implement Parcelable, or this cast throws
                    // ClassCastException.
                    intent.putExtra("gasstation", (Parcelable) gasStationExtra);
                    chooseYourGasFragment2.V(intent);
                    return;
                }
                return;
            case 25:
                MiSMaccoHowItWorks4Fragment miSMaccoHowItWorks4Fragment = (MiSMaccoHowItWorks4Fragment) this.target;
                U0.x_2 miSmacco4Entry = q6_2.a(miSMaccoHowItWorks4Fragment).b.f();
                // Pops only while 2131362457 is current.
                if (miSmacco4Entry != null && miSmacco4Entry.Y.b == 2131362457) {
                    q6_2.a(miSMaccoHowItWorks4Fragment).d();
                    return;
                }
                return;
            case 26:
                MiSmaccoHowItWorks1Fragment miSmaccoHowItWorks1Fragment = (MiSmaccoHowItWorks1Fragment) this.target;
                U0.x_2 miSmacco1Entry = q6_2.a(miSmaccoHowItWorks1Fragment).b.f();
                // Navigates to 2131361909 only while 2131362459 is current.
                if (miSmacco1Entry != null && miSmacco1Entry.Y.b == 2131362459) {
                    q6_2.a(miSmaccoHowItWorks1Fragment).b(2131361909, null, null);
                    return;
                }
                return;
            case 27:
                NeedHelp1Fragment needHelp1Fragment = (NeedHelp1Fragment) this.target;
                U0.x_2 needHelp1Entry = q6_2.a(needHelp1Fragment).b.f();
                // Navigates to 2131361919 only while 2131362516 is current.
                if (needHelp1Entry != null && needHelp1Entry.Y.b == 2131362516) {
                    q6_2.a(needHelp1Fragment).b(2131361919, null, null);
                    return;
                }
                return;
            case 28:
                NeedHelp2Fragment needHelp2Fragment = (NeedHelp2Fragment) this.target;
                U0.x_2 needHelp2Entry = q6_2.a(needHelp2Fragment).b.f();
                // Pops only while 2131362517 is current.
                if (needHelp2Entry != null && needHelp2Entry.Y.b == 2131362517) {
                    q6_2.a(needHelp2Fragment).d();
                    return;
                }
                return;
            default:
                // Every type not listed, negatives and values above 28 included, lands here. The
                // target must then be a P2PSuccessFragment.
                Activity p2pSuccessActivity = ((P2PSuccessFragment) this.target).k();
                if (p2pSuccessActivity != null) {
                    p2pSuccessActivity.finish();
                }
                return;
        }
    }

    /**
     * Fixes type 24, so a click runs the station branch with this adapter as target.
     */
    public ClickHandler(ItemAdapter itemAdapter, GasStation station) {
        this.type = 24;
        this.target = itemAdapter;
    }
}
