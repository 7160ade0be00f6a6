package app.divide;

import I2.u6_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.Q_2;

import app.exchange.AskExchangeViewModel;
import app.exchange.AskQRCodeFragmentArgs;
import app.exchange.LoadResourceCoroutine;

import base.BaseFragment;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.dalbetro.smac_card.fragments.divide.DivideQRCodeFragment;
import com.dalbetro.smac_card.fragments.exchange.AskQRCodeFragment;
import com.dalbetro.smac_card.network.response.P2PQrCode;

import java.util.HashMap;

// Reacts to the exchange document: once it is gone, the result is loaded with the stored token.
public final class FirestoreListener implements C4.h_2 {
    public final int variant;
    public final BaseFragment fragment;

    public FirestoreListener(BaseFragment baseFragment, int i) {
        this.variant = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void a(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        switch (this.variant) {
            case 0:
                DivideQRCodeFragment divideQRCodeFragment = (DivideQRCodeFragment) this.fragment;
                C4.g_2 documentSnapshot = (C4.g_2) obj;
                // A listen error is only logged and never starts the load.
                if (firebaseFirestoreException != null) {
                    Log.w("Firebase listener", "Listen failed.", firebaseFirestoreException);
                    break;
                } else {
                    HashMap data = null;
                    if (documentSnapshot != null) {
                        I4.k_2 document = documentSnapshot.c;
                        // While the document exists, its data is only logged. The load waits for a
                        // null snapshot or one without a document.
                        if (document != null) {
                            StringBuilder builder = new StringBuilder("Current data: ");
                            A7.d_2 converter = new A7.d_2(7, documentSnapshot.a);
                            builder.append(document != null ? converter.Y(document.e.c().L().w()) : data);
                            Log.d("Firebase listener", builder.toString());
                            break;
                        }
                    }
                    // a() is called on refreshJob before any of the checks below, even when they
                    // stop early.
                    C4.e_2 listenerRegistration = divideQRCodeFragment.refreshJob;
                    if (listenerRegistration != null) {
                        listenerRegistration.a();
                    }
                    // With m() null nothing further runs, not even the login redirect.
                    if (divideQRCodeFragment.m() != null) {
                        Context context = divideQRCodeFragment.R();
                        SharedPreferences defaultSharedPreferences = u6_2.a(context);
                        // A missing token sends the user to login. A missing QR code or uid ends
                        // silently.
                        String string = defaultSharedPreferences.getString("tokenKey", null);
                        if (string != null) {
                            P2PQrCode p2PQrCode = divideQRCodeFragment.qrCode;
                            if (p2PQrCode == null) {
                                break;
                            } else {
                                String uid = p2PQrCode.getUid();
                                if (uid == null) {
                                    break;
                                } else {
                                    DivideViewModel viewModel = divideQRCodeFragment.getViewModel();
                                    n7.x_2.i(Q_2.g(viewModel), null, new LoadTransactionCoroutine(viewModel, string, uid, null), 3);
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
                C4.g_2 documentSnapshot2 = (C4.g_2) obj;
                // This is the same flow as variant 0, but R() is called without an m() check and
                // the uid comes from the fragment's arguments.
                if (firebaseFirestoreException != null) {
                    Log.w("Firebase listener", "Listen failed.", firebaseFirestoreException);
                    break;
                } else {
                    HashMap data2 = null;
                    if (documentSnapshot2 != null) {
                        I4.k_2 document2 = documentSnapshot2.c;
                        if (document2 != null) {
                            StringBuilder builder2 = new StringBuilder("Current data: ");
                            A7.d_2 converter2 = new A7.d_2(7, documentSnapshot2.a);
                            builder2.append(document2 != null ? converter2.Y(document2.e.c().L().w()) : data2);
                            Log.d("Firebase listener", builder2.toString());
                            break;
                        }
                    }
                    C4.e_2 listenerRegistration2 = askQRCodeFragment.firestoreListener;
                    if (listenerRegistration2 != null) {
                        listenerRegistration2.a();
                    }
                    Context context2 = askQRCodeFragment.R();
                    SharedPreferences defaultSharedPreferences2 = u6_2.a(context2);
                    String string2 = defaultSharedPreferences2.getString("tokenKey", null);
                    if (string2 != null) {
                        String uid2 = ((AskQRCodeFragmentArgs) askQRCodeFragment.args.getValue()).p2pQrCode.getUid();
                        // A null uid ends with no load and no login redirect.
                        if (uid2 != null) {
                            AskExchangeViewModel askViewModel = (AskExchangeViewModel) askQRCodeFragment.viewModel.getValue();
                            n7.x_2.i(Q_2.g(askViewModel), null, new LoadResourceCoroutine(askViewModel, string2, uid2, null), 3);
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
