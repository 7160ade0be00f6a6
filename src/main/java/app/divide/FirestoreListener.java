/*
 * Receives snapshot events for an exchange document in Firestore. Once the document no longer
 * exists, it stops listening and starts loading the transaction result for that QR code. Variant 0
 * serves the divide QR screen and reports into DivideViewModel through LoadTransactionCoroutine;
 * any other variant serves the exchange QR screen and uses LoadResourceCoroutine with
 * AskExchangeViewModel. Both read the login token from default shared preferences and send the
 * user to log in when it is absent. While the document still exists, each event only logs its
 * data.
 */
package app.divide;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.preference.PreferenceManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import app.exchange.AskExchangeViewModel;
import app.exchange.AskQRCodeFragmentArgs;
import app.exchange.LoadResourceCoroutine;

import base.BaseFragment;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.dalbetro.smac_card.fragments.divide.DivideQRCodeFragment;
import com.dalbetro.smac_card.fragments.exchange.AskQRCodeFragment;
import com.dalbetro.smac_card.network.response.P2PQrCode;

import firestore.core.DocumentSnapshot;
import firestore.core.EventListener;
import firestore.core.ListenerRegistration;

import java.util.HashMap;
import java.util.Map;

import model.StoredDocument;

// Reacts to the exchange document: once it is gone, the result is loaded with the stored token.
public final class FirestoreListener implements EventListener {
    /**
     * 0 selects the divide screen; any other value selects the exchange screen, and the fragment
     * must match that screen's class or the cast fails.
     */
    public final int variant;
    public final BaseFragment fragment;

    public FirestoreListener(BaseFragment baseFragment, int i) {
        this.variant = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        switch (this.variant) {
            case 0:
                DivideQRCodeFragment divideQRCodeFragment = (DivideQRCodeFragment) this.fragment;
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
                // A listen error is logged and the event otherwise ignored; the registration stays
                // in place.
                if (firebaseFirestoreException != null) {
                    Log.w("Firebase listener", "Listen failed.", firebaseFirestoreException);
                    break;
                } else {
                    HashMap data = null;
                    if (documentSnapshot != null) {
                        StoredDocument document = documentSnapshot.document;
                        // A snapshot with a document means the exchange is still open, so only its
                        // data is logged; a null snapshot or one without a document falls through
                        // to the completion path.
                        if (document != null) {
                            StringBuilder builder = new StringBuilder("Current data: ");
                            Map converter = documentSnapshot.getData();
                            builder.append(document != null ? converter : data);
                            Log.d("Firebase listener", builder.toString());
                            break;
                        }
                    }
                    // a() is called on exchangeListener before any of the checks below, even when they
                    // stop early.
                    ListenerRegistration listenerRegistration = divideQRCodeFragment.exchangeListener;
                    if (listenerRegistration != null) {
                        listenerRegistration.remove();
                    }
                    // With getContext() null nothing further runs, not even the login redirect.
                    if (divideQRCodeFragment.getContext() != null) {
                        Context context = divideQRCodeFragment.requireContext();
                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                        String string = defaultSharedPreferences.getString("tokenKey", null);
                        // The stored token is handed to the coroutine; with none stored the user
                        // is sent to log in instead.
                        if (string != null) {
                            P2PQrCode p2PQrCode = divideQRCodeFragment.qrCode;
                            if (p2PQrCode == null) {
                                // A missing qrCode or uid ends the event silently with the
                                // listener already removed, so no later event will retry.
                                break;
                            } else {
                                String uid = p2PQrCode.getUid();
                                if (uid == null) {
                                    break;
                                } else {
                                    DivideViewModel viewModel = divideQRCodeFragment.getViewModel();
                                    // Launched in the view model's scope so the load continues
                                    // after this callback returns and is cancelled when the view
                                    // model is cleared.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadTransactionCoroutine(viewModel, string, uid).invoke(c));
                                    break;
                                }
                            }
                        } else {
                            divideQRCodeFragment.navigateToLogin();
                            break;
                        }
                    }
                }
                break;
            default:
                AskQRCodeFragment askQRCodeFragment = (AskQRCodeFragment) this.fragment;
                DocumentSnapshot documentSnapshot2 = (DocumentSnapshot) obj;
                // This is the same flow as variant 0, but requireContext() is called without an getContext() check and
                // the uid comes from the fragment's arguments.
                if (firebaseFirestoreException != null) {
                    Log.w("Firebase listener", "Listen failed.", firebaseFirestoreException);
                    break;
                } else {
                    HashMap data2 = null;
                    if (documentSnapshot2 != null) {
                        StoredDocument document2 = documentSnapshot2.document;
                        if (document2 != null) {
                            StringBuilder builder2 = new StringBuilder("Current data: ");
                            Map converter2 = documentSnapshot2.getData();
                            builder2.append(document2 != null ? converter2 : data2);
                            Log.d("Firebase listener", builder2.toString());
                            break;
                        }
                    }
                    ListenerRegistration listenerRegistration2 = askQRCodeFragment.exchangeListener;
                    if (listenerRegistration2 != null) {
                        listenerRegistration2.remove();
                    }
                    // Here requireContext() throws IllegalStateException if the fragment is
                    // detached when the event arrives.
                    Context context2 = askQRCodeFragment.requireContext();
                    SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(context2);
                    String string2 = defaultSharedPreferences2.getString("tokenKey", null);
                    if (string2 != null) {
                        // A null uid from the arguments ends the event with no load and no
                        // message.
                        String uid2 = ((AskQRCodeFragmentArgs) askQRCodeFragment.args.getValue()).p2pQrCode.getUid();
                        if (uid2 != null) {
                            AskExchangeViewModel askViewModel = (AskExchangeViewModel) askQRCodeFragment.viewModel.getValue();
                            // Uses the same scope as variant 0, with AskExchangeViewModel as the
                            // owner.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(askViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadResourceCoroutine(askViewModel, string2, uid2).invoke(c));
                            break;
                        }
                    } else {
                        askQRCodeFragment.navigateToLogin();
                        break;
                    }
                }
                break;
        }
    }
}
