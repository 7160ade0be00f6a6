/*
 * Handles clicks for many screens through one listener: the int type given at construction picks a
 * branch, and target holds the activity, fragment, adapter or map screen that branch casts and
 * acts on. Most branches finish an activity or the fragment's host, navigate within a
 * NavController only while the fragment is still its current destination, or delegate to a method
 * on the target. Case 19 validates two password fields before launching the reset coroutine in the
 * view model's scope, and case 24 sends the chosen gas station to MiSmaccoActivity.
 */
package app.ui.callbacks;

import com.dalbetro.smac_card.R;
import app.events.ItemAdapter;
import app.navigation.RecoverPasswordSetRequestCoroutineKt;
import app.navigation.RecoverPasswordViewModel;
import forms.RecoverPasswordSetBinding;
import app.store.MapFragment;
import app.store.StoreListDialogFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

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

public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the onClick branch; it is final, so one handler always runs the same action. Values
     * 0 to 28 have cases except 10, which runs the default along with any other number.
     */
    public final int type;
    /**
     * The object the branch acts on, stored as Object and cast inside the branch; a target whose
     * class does not match the type throws ClassCastException at click time, not here.
     */
    public final Object target;

    /**
     * Nothing checks the pairing of type and obj when the handler is built.
     */
    public ClickHandler(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Cases 0 to 5 close the activity held in target; Android then shows whatever lay
            // below it in the task, with no navigation graph involved.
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
                int miSmaccoHowItWorksIndex = MiSmaccoHowItWorksActivity.STABLE;
                ((MiSmaccoHowItWorksActivity) this.target).finish();
                return;
            case 5:
                int receiptNeedHelpIndex = ReceiptNeedHelpActivity.STABLE;
                ((ReceiptNeedHelpActivity) this.target).finish();
                return;
            case 6:
                AuthenticatorFragment authenticatorFragment = (AuthenticatorFragment) this.target;
                // When getActivity() returns null, the click is ignored rather than failing.
                Activity authenticatorActivity = authenticatorFragment.getActivity();
                if (authenticatorActivity != null) {
                    // finish() closes the whole host activity, not only this fragment, so every
                    // other fragment in it goes too.
                    authenticatorActivity.finish();
                    return;
                }
                return;
            case 7:
                CardPinFragment cardPinFragment = (CardPinFragment) this.target;
                // Navigate only while this fragment is still the current destination.
                NavBackStackEntry pinEntry = NavHostFragment.findNavController(cardPinFragment).getCurrentBackStackEntry();
                // After the first navigateUp the current destination is no longer card_pin, so a
                // second quick tap fails this test instead of navigating up twice.
                if (pinEntry != null && pinEntry.getDestination().getId() == R.id.card_pin) {
                    NavHostFragment.findNavController(cardPinFragment).navigateUp();
                    return;
                }
                return;
            case 8:
                BarcodeFragment barcodeFragment = (BarcodeFragment) this.target;
                NavBackStackEntry barcodeEntry = NavHostFragment.findNavController(barcodeFragment).getCurrentBackStackEntry();
                if (barcodeEntry != null && barcodeEntry.getDestination().getId() == R.id.barcode) {
                    // popBackStack leaves this destination for the previous entry on the stack;
                    // its boolean result is not read.
                    NavHostFragment.findNavController(barcodeFragment).popBackStack();
                    return;
                }
                return;
            case 9:
                CardQrFragment cardQrFragment = (CardQrFragment) this.target;
                NavBackStackEntry cardQrEntry = NavHostFragment.findNavController(cardQrFragment).getCurrentBackStackEntry();
                if (cardQrEntry != null && cardQrEntry.getDestination().getId() == R.id.card_qr) {
                    // The guard also stops navigate() from running once the current destination
                    // has moved on, since the Navigation library throws IllegalArgumentException
                    // for an action the current destination does not know.
                    NavHostFragment.findNavController(cardQrFragment).navigate(R.id.action_card_qr_to_barcode, null, null);
                    return;
                }
                return;
            // Like case 6, finishes the AlleliaFragment's host activity only when getActivity()
            // returns one.
            case 11:
                Activity alleliaActivity = ((AlleliaFragment) this.target).getActivity();
                if (alleliaActivity != null) {
                    alleliaActivity.finish();
                }
                return;
            // Hands the click to the fragment's own finishSplit(); no destination check happens
            // here, so repeated taps each call it.
            case 12:
                ((DivideQRCodeFragment) this.target).finishSplit();
                return;
            case 13:
                // Finishes the activity hosting DivideSuccessFragment when attached; a detached
                // fragment makes the click a no-op.
                Activity divideSuccessActivity = ((DivideSuccessFragment) this.target).getActivity();
                if (divideSuccessActivity != null) {
                    divideSuccessActivity.finish();
                }
                return;
            case 14:
                DivideHowItWorks1Fragment divideHowItWorks1Fragment = (DivideHowItWorks1Fragment) this.target;
                NavBackStackEntry divideEntry = NavHostFragment.findNavController(divideHowItWorks1Fragment).getCurrentBackStackEntry();
                // Moves on to the next how-it-works step only while divideHowItWorks1Fragment is
                // current, which also keeps a double tap from navigating twice.
                if (divideEntry != null && divideEntry.getDestination().getId() == R.id.divideHowItWorks1Fragment) {
                    NavHostFragment.findNavController(divideHowItWorks1Fragment).navigate(R.id.action_divideHowItWorks1Fragment_to_next, null, null);
                    return;
                }
                return;
            // Delegates to closeRequest() on the fragment with no destination check, so each tap
            // reaches it.
            case 15:
                ((AskQRCodeFragment) this.target).closeRequest();
                return;
            case 16:
                ExchangeHowItWorks1Fragment exchangeHowItWorks1Fragment = (ExchangeHowItWorks1Fragment) this.target;
                NavBackStackEntry exchange1Entry = NavHostFragment.findNavController(exchangeHowItWorks1Fragment).getCurrentBackStackEntry();
                // Same current-destination guard as case 14, here moving from step 1 to step 2 of
                // the exchange how-it-works flow.
                if (exchange1Entry != null && exchange1Entry.getDestination().getId() == R.id.exchangeHowItWorks1Fragment) {
                    NavHostFragment.findNavController(exchangeHowItWorks1Fragment).navigate(R.id.action_exchangeHowItWorks1Fragment_to_exchangeHowItWorks2Fragment, null, null);
                    return;
                }
                return;
            case 17:
                ExchangeHowItWorks3Fragment exchangeHowItWorks3Fragment = (ExchangeHowItWorks3Fragment) this.target;
                NavBackStackEntry exchange3Entry = NavHostFragment.findNavController(exchangeHowItWorks3Fragment).getCurrentBackStackEntry();
                // Step 3 goes back up rather than forward; the guard keeps a second tap from
                // navigating up past this screen.
                if (exchange3Entry != null && exchange3Entry.getDestination().getId() == R.id.exchangeHowItWorks3Fragment) {
                    NavHostFragment.findNavController(exchangeHowItWorks3Fragment).navigateUp();
                    return;
                }
                return;
            case 18:
                RegistrationSuccessFragment registrationSuccessFragment = (RegistrationSuccessFragment) this.target;
                NavBackStackEntry registrationEntry = NavHostFragment.findNavController(registrationSuccessFragment).getCurrentBackStackEntry();
                if (registrationEntry != null && registrationEntry.getDestination().getId() == R.id.RegistrationSuccessFragment) {
                    // Takes the user from the registration success screen to login, guarded so it
                    // acts once per arrival at that destination.
                    NavHostFragment.findNavController(registrationSuccessFragment).navigate(R.id.action_registrationSuccessFragment_to_loginFragment, null, null);
                    return;
                }
                return;
            case 19:
                RecoverPasswordSetFragment recoverPasswordSetFragment = (RecoverPasswordSetFragment) this.target;
                // The view model comes through ViewModelLazy.getValue(), which creates it on first
                // use and returns the same instance afterwards.
                ViewModelLazy viewModelLazy = recoverPasswordSetFragment.viewModel;
                RecoverPasswordSetBinding binding = recoverPasswordSetFragment.binding;
                // The binding must still be set when the click arrives; checkNotNull throws
                // NullPointerException if it is null.
                Intrinsics.checkNotNull(binding);
                EditText editText = binding.passwordLayout.getEditText();
                // A missing EditText gives "null" rather than failing here.
                String passwordEntered = String.valueOf(editText != null ? editText.getText() : null);
                RecoverPasswordSetBinding binding2 = recoverPasswordSetFragment.binding;
                Intrinsics.checkNotNull(binding2);
                EditText editText2 = binding2.textLayout.getEditText();
                // Read the same way as the first field, so both texts come from the live EditTexts
                // at click time.
                String confirmPassword = String.valueOf(editText2 != null ? editText2.getText() : null);
                // The blank check runs first. If either text is blank, message
                // 2132017181 is shown and no comparison happens.
                if (!StringsKt.isBlank(passwordEntered) && !StringsKt.isBlank(confirmPassword)) {
                    // The comparison is exact and case-sensitive with no trimming: "Secret1" and
                    // "Secret1 " pass the blank check but differ, so passwords_not_match is shown.
                    if (passwordEntered.equals(confirmPassword)) {
                        // When userId holds no value, the click ends here with no message and no
                        // request.
                        Integer num = ((RecoverPasswordViewModel) viewModelLazy.getValue()).userId.getValue();
                        if (num != null) {
                            int intValue = num.intValue();
                            RecoverPasswordViewModel recoverPasswordViewModel = (RecoverPasswordViewModel) viewModelLazy.getValue();
                            // The request runs in viewModelScope, so clearing the view model
                            // cancels it; only the user id and the first field's text go to it,
                            // since the two texts already match.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(recoverPasswordViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> RecoverPasswordSetRequestCoroutineKt.RecoverPasswordSetRequestCoroutine(recoverPasswordViewModel, intValue, passwordEntered, c));
                            return;
                        }
                        return;
                    } else {
                        // Reached only when both fields have text but differ.
                        recoverPasswordSetFragment.showError(recoverPasswordSetFragment.getString(R.string.passwords_not_match));
                        return;
                    }
                }
                // Reached when either field is blank, including whitespace-only text such as "
                // ".
                recoverPasswordSetFragment.showError(recoverPasswordSetFragment.getString(R.string.fill_all_fields));
                return;
            case 20:
                StoreDetailFragment storeDetailFragment = (StoreDetailFragment) this.target;
                NavBackStackEntry storeDetailEntry = NavHostFragment.findNavController(storeDetailFragment).getCurrentBackStackEntry();
                // Leaves the store detail screen, guarded like case 7 against acting twice.
                if (storeDetailEntry != null && storeDetailEntry.getDestination().getId() == R.id.storeDetailFragment) {
                    NavHostFragment.findNavController(storeDetailFragment).navigateUp();
                    return;
                }
                return;
            // Calls dismiss() on the StoreListDialogFragment held in target, with no further
            // check.
            case 21:
                ((StoreListDialogFragment) this.target).dismiss();
                return;
            case 22:
                // Reads the MapFragment's storesFragment field, which must have been set before
                // the first click.
                StoresFragment storesFragment = ((MapFragment) this.target).storesFragment;
                if (storesFragment == null) {
                    // This call always throws UninitializedPropertyAccessException naming
                    // "listener", so the throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                storesFragment.showStoreList();
                return;
            case 23:
                ChooseYourGasFragment chooseYourGasFragment = (ChooseYourGasFragment) this.target;
                // Starting the activity needs a context. When getActivity() returns null, no activity
                // starts.
                Context context = chooseYourGasFragment.getActivity();
                if (context != null) {
                    // The Intent names MiSmaccoHowItWorksActivity explicitly, so it starts without
                    // any intent filter matching.
                    context.startActivity(new Intent(context, MiSmaccoHowItWorksActivity.class));
                    return;
                }
                return;
            case 24:
                ItemAdapter itemAdapter = (ItemAdapter) this.target;
                // The fragment is read from the adapter's dateFormat field as it stands. A null
                // value makes the click do nothing.
                ChooseYourGasFragment chooseYourGasFragment2 = (ChooseYourGasFragment) itemAdapter.dateFormat;
                if (chooseYourGasFragment2 != null) {
                    // Without a selected station, the pick_station text goes to showErrorDialog
                    // and no activity starts.
                    if (chooseYourGasFragment2.getViewModel().selectedGasStation.getValue() == null) {
                        String message = chooseYourGasFragment2.getString(R.string.pick_station);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        chooseYourGasFragment2.showErrorDialog(message);
                        return;
                    }
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached, unlike the getActivity null checks elsewhere.
                    Intent intent = new Intent(chooseYourGasFragment2.requireContext(), MiSmaccoActivity.class);
                    Object gasStation = chooseYourGasFragment2.getViewModel().selectedGasStation.getValue();
                    Intrinsics.checkNotNull(gasStation);
                    // Writes the label and the station's toString to standard output with no space
                    // between them.
                    StringBuilder sb = new StringBuilder("Gas Station");
                    sb.append(gasStation);
                    System.out.println((Object) sb.toString());
                    Object gasStationExtra = chooseYourGasFragment2.getViewModel().selectedGasStation.getValue();
                    Intrinsics.checkNotNull(gasStationExtra);
                    // The station is read again and stored under the key "gasstation";
                    // MiSmaccoActivity must read that same key, and the value must be Parcelable
                    // or the cast throws ClassCastException.
                    intent.putExtra("gasstation", (Parcelable) gasStationExtra);
                    chooseYourGasFragment2.startActivity(intent);
                    return;
                }
                return;
            case 25:
                MiSMaccoHowItWorks4Fragment miSMaccoHowItWorks4Fragment = (MiSMaccoHowItWorks4Fragment) this.target;
                NavBackStackEntry miSmacco4Entry = NavHostFragment.findNavController(miSMaccoHowItWorks4Fragment).getCurrentBackStackEntry();
                // The final MiSmacco how-it-works step navigates up, with the usual guard against
                // a repeated tap.
                if (miSmacco4Entry != null && miSmacco4Entry.getDestination().getId() == R.id.miSMaccoHowItWorks4Fragment) {
                    NavHostFragment.findNavController(miSMaccoHowItWorks4Fragment).navigateUp();
                    return;
                }
                return;
            case 26:
                MiSmaccoHowItWorks1Fragment miSmaccoHowItWorks1Fragment = (MiSmaccoHowItWorks1Fragment) this.target;
                NavBackStackEntry miSmacco1Entry = NavHostFragment.findNavController(miSmaccoHowItWorks1Fragment).getCurrentBackStackEntry();
                // Advances from MiSmacco how-it-works step 1 to step 2 only while step 1 is
                // current.
                if (miSmacco1Entry != null && miSmacco1Entry.getDestination().getId() == R.id.miSmaccoHowItWorks1Fragment) {
                    NavHostFragment.findNavController(miSmaccoHowItWorks1Fragment).navigate(R.id.action_miSmaccoHowItWorks1Fragment_to_miSmaccoHowItWorks2Fragment, null, null);
                    return;
                }
                return;
            case 27:
                NeedHelp1Fragment needHelp1Fragment = (NeedHelp1Fragment) this.target;
                NavBackStackEntry needHelp1Entry = NavHostFragment.findNavController(needHelp1Fragment).getCurrentBackStackEntry();
                // Moves from the first need-help screen to the second under the same guard.
                if (needHelp1Entry != null && needHelp1Entry.getDestination().getId() == R.id.needHelp1Fragment) {
                    NavHostFragment.findNavController(needHelp1Fragment).navigate(R.id.action_needHelp1Fragment_to_needHelp2Fragment, null, null);
                    return;
                }
                return;
            case 28:
                NeedHelp2Fragment needHelp2Fragment = (NeedHelp2Fragment) this.target;
                NavBackStackEntry needHelp2Entry = NavHostFragment.findNavController(needHelp2Fragment).getCurrentBackStackEntry();
                // The second need-help screen goes back up, guarded so only one tap acts.
                if (needHelp2Entry != null && needHelp2Entry.getDestination().getId() == R.id.needHelp2Fragment) {
                    NavHostFragment.findNavController(needHelp2Fragment).navigateUp();
                    return;
                }
                return;
            // Runs for type 10, which has no case, and for any value above 28 or below 0; each of
            // them casts target to P2PSuccessFragment and finishes its host when attached.
            default:
                Activity p2pSuccessActivity = ((P2PSuccessFragment) this.target).getActivity();
                if (p2pSuccessActivity != null) {
                    p2pSuccessActivity.finish();
                }
                return;
        }
    }

    /**
     * Fixes the type at 24 with the adapter as target; at click time the fragment comes from the
     * adapter's field and the station from that fragment's view model.
     */
    public ClickHandler(ItemAdapter itemAdapter, GasStation station) {
        this.type = 24;
        this.target = itemAdapter;
    }
}
