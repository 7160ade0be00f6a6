/*
 * Shows a payment request as a QR code and watches its Firestore document until the request is
 * closed. The p2pQrCode navigation argument is serialized to JSON for the QR image, and its amount
 * is formatted for display. Its uid, when present, names the document in the exchange collection
 * that the snapshot listener follows. Two manual registrations, that listener and a back-press
 * callback, are created in onViewCreated, dropped in onStop and created again in onStart, so they
 * exist only while the fragment is started. closeRequest and showError both navigate only while
 * this fragment is the current destination, and closeRequest does nothing else until it finds a
 * stored token.
 */
package com.dalbetro.smac_card.fragments.exchange;

import com.dalbetro.smac_card.R;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import app.ui.callbacks.FunctionWrapper;

import androidx.lifecycle.ViewModelLazy;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import androidx.viewbinding.ViewBindings;

import androidx.activity.OnBackPressedCallback;

import androidx.navigation.NavArgsLazy;

import androidx.navigation.NavBackStackEntry;

import base.BaseFragment;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import firestore.core.CollectionReference;
import firestore.core.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import firestore.core.ListenerRegistration;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

import app.divide.ArgumentsProvider;
import app.divide.FirestoreListener;

import kotlin.jvm.internal.Reflection;

import com.google.gson.Gson;

import app.exchange.AskQRCodeViewModelLambda;
import app.exchange.AskQRCodeFragmentArgs;
import app.exchange.AskExchangeViewModel;
import app.exchange.AskQRCodeResultHandler;
import app.exchange.AskQrCodeToGenericDialogAction;
import app.exchange.DeleteResourceCoroutine;

import app.auth2.AppUtilsKt;

import app.ui.callbacks.ClickHandler;


import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import viewbinding.ExchangeAndRequestQrBinding;

public final class AskQRCodeFragment extends BaseFragment {

    /**
     * Set in onCreateView and read with requireNonNull by onViewCreated and setLoading; its
     * generic fields are cast to the concrete view types this layout stored in them.
     */
    public ExchangeAndRequestQrBinding binding;
    /**
     * Parsed from the fragment's arguments on the first getValue and reused afterwards, so every
     * later getValue in this class returns the same AskQRCodeFragmentArgs.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(AskQRCodeFragmentArgs.class), new ArgumentsProvider(1, this));
    /**
     * Resolved lazily; qrCodeEvent is observed on it, and closeRequest launches work in its
     * viewModelScope.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AskExchangeViewModel.class), new AskQRCodeViewModelLambda(this, 0), new AskQRCodeViewModelLambda(this, 2));
    /**
     * Set only when the QR code has a uid; it stays null otherwise. Removed in onStop and in
     * closeRequest.
     */
    public ListenerRegistration exchangeListener;
    /**
     * Added with a null lifecycle owner, so the dispatcher does not remove it on any lifecycle
     * event; only the remove call in onStop takes it out.
     */
    public OnBackPressedCallback backPressRegistration;

    /**
     * missingId is updated before each lookup, and the first absent child ends the nesting and is
     * named in the thrown message. Only some of the children found are passed to the binding; the
     * rest are checked for presence only.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_ask_qr_code, container, false);
        int missingId = R.id.material_card_view;
        if ((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.material_card_view) != null) {
            missingId = R.id.edit_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.edit_text);
            if (textView != null) {
                missingId = R.id.back_otp_button;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.back_otp_button);
                if (materialButton != null) {
                    missingId = R.id.bottom_image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.bottom_image);
                    if (imageView != null) {
                        missingId = R.id.pay_0218;
                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.pay_0218) != null) {
                            missingId = R.id.pay_0222;
                            if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.pay_0222) != null) {
                                missingId = R.id.loader;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.loader);
                                if (imageView3 != null) {
                                    missingId = R.id.loaderBackground;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.loaderBackground);
                                    if (constraintLayout != null) {
                                        missingId = R.id.pay_0349;
                                        if ((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.pay_0349) != null) {
                                            missingId = R.id.qrImage;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.qrImage);
                                            if (imageView4 != null) {
                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                this.binding = new ExchangeAndRequestQrBinding(root, textView, materialButton, imageView, imageView3, constraintLayout, imageView4, 8);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStop() {
        // Both registrations are cleared here so that onStart attaches them again after a stop
        // and start without a new view.
        super.onStop();
        ListenerRegistration listenerRegistration = this.exchangeListener;
        if (listenerRegistration != null) {
            listenerRegistration.remove();
            this.exchangeListener = null;
        }
        OnBackPressedCallback dispatcherCallback = this.backPressRegistration;
        if (dispatcherCallback != null) {
            dispatcherCallback.remove();
            this.backPressRegistration = null;
        }
    }

    /**
     * On first display this runs after onViewCreated, when both fields are already set, so the
     * null checks stop a second listener or callback from being added. After onStop has nulled
     * them, a restart with the same view attaches new ones here.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // A null uid means there is no document to watch, so no snapshot listener is created at
        // all.
        String documentId = ((AskQRCodeFragmentArgs) this.args.getValue()).p2pQrCode.getUid();
        if (this.exchangeListener == null && documentId != null) {
            this.exchangeListener = FirebaseFirestore.getInstance().collection("exchange").document(documentId).addSnapshotListener(new FirestoreListener(this, 1));
        }
        if (this.backPressRegistration == null) {
            this.backPressRegistration = OnBackPressedDispatcherKt.addCallback(this.requireActivity().getOnBackPressedDispatcher(), null, true, new AskQRCodeResultHandler(this, 1));
        }
    }

    /**
     * Fills the view once for each view creation (logo image, QR bitmap, formatted amount and one
     * click handler), then starts the document listener and the back-press callback for the first
     * start.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        RequestBuilder<Drawable> logoImageBuilder = Glide.with(this).load(R.drawable.mismacco_card);
        ExchangeAndRequestQrBinding exchangeAndRequestQrBinding = this.binding;
        Objects.requireNonNull(exchangeAndRequestQrBinding);
        logoImageBuilder.into((ImageView) exchangeAndRequestQrBinding.imageView);
        // The whole p2pQrCode object is serialized, not just its uid, so every field Gson writes
        // ends up encoded in the QR image.
        String qrData = new Gson().toJson(((AskQRCodeFragmentArgs) this.args.getValue()).p2pQrCode);
        ExchangeAndRequestQrBinding exchangeAndRequestQrBinding2 = this.binding;
        Objects.requireNonNull(exchangeAndRequestQrBinding2);
        ImageView imageView = (ImageView) exchangeAndRequestQrBinding2.endImageView;
        Objects.requireNonNull(qrData);
        imageView.setImageBitmap(AppUtilsKt.createQrBitmap(qrData));
        ExchangeAndRequestQrBinding exchangeAndRequestQrBinding3 = this.binding;
        Objects.requireNonNull(exchangeAndRequestQrBinding3);
        TextView textView = (TextView) exchangeAndRequestQrBinding3.primaryView;
        // The Italian currency format with both fraction limits set to 2 always shows exactly two
        // decimals with a comma separator; for example, an amount of 12.5 shows its digits as
        // 12,50 along with the euro symbol.
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.ITALY);
        currencyInstance.setMaximumFractionDigits(2);
        currencyInstance.setMinimumFractionDigits(2);
        String str = currencyInstance.format(((AskQRCodeFragmentArgs) this.args.getValue()).p2pQrCode.getImporto());
        textView.setText(str);
        ExchangeAndRequestQrBinding exchangeAndRequestQrBinding4 = this.binding;
        Objects.requireNonNull(exchangeAndRequestQrBinding4);
        ((MaterialButton) exchangeAndRequestQrBinding4.textView).setOnClickListener(new ClickHandler(15, this));
        // Follows the same null-uid rule as onStart: without a uid no document is watched.
        String documentId = ((AskQRCodeFragmentArgs) this.args.getValue()).p2pQrCode.getUid();
        if (documentId != null) {
            CollectionReference collectionReference = firestore.collection("exchange");
            DocumentReference documentReference = collectionReference.document(documentId);
            this.exchangeListener = documentReference.addSnapshotListener(new FirestoreListener(this, 1));
        }
        ((AskExchangeViewModel) this.viewModel.getValue()).qrCodeEvent.observe(this.getViewLifecycleOwner(), new FunctionWrapper(new AskQRCodeResultHandler(this, 0), 18));
        // Unlike the qrCodeEvent observer, which follows the view lifecycle, this callback has no
        // owner and depends on onStop for its removal.
        this.backPressRegistration = OnBackPressedDispatcherKt.addCallback(this.requireActivity().getOnBackPressedDispatcher(), null, true, new AskQRCodeResultHandler(this, 1));
    }

    /**
     * The order of steps matters: the token is checked first, then the snapshot listener is
     * removed so no further document updates reach the fragment, and then the destination check
     * guards both the delete launch and the pop. If the current destination is not
     * askQRCodeFragment, for instance because an earlier call already popped it, nothing is
     * launched or popped.
     */
    public final void closeRequest() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.requireContext());
        // The token is read fresh from the default shared preferences on each call, and a null
        // result selects the missing-token branch.
        String authorizationToken = preferences.getString("tokenKey", null);
        if (authorizationToken == null) {
            this.handleMissingToken();
        } else {
            ListenerRegistration listenerRegistration = this.exchangeListener;
            if (listenerRegistration != null) {
                listenerRegistration.remove();
            }
            NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
            if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.askQRCodeFragment) { // safe navigate resource id matched
                String transactionDocId = ((AskQRCodeFragmentArgs) this.args.getValue()).p2pQrCode.getUid();
                if (transactionDocId != null) {
                    // Launched in the view model's scope rather than tied to this view, with the
                    // token and document id captured in the lambda; with a null uid no coroutine
                    // starts, but the screen is still popped.
                    BuildersKt.launch(ViewModelKt.getViewModelScope((AskExchangeViewModel) this.viewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new DeleteResourceCoroutine(authorizationToken, transactionDocId).invoke(c));
                }
                NavHostFragment.findNavController(this).popBackStack();
            }
        }
    }

    /**
     * Either shows the overlay and starts the animated logo in the stored progress ImageView, with
     * Glide replacing any earlier request on that view, or only hides the overlay.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            ExchangeAndRequestQrBinding exchangeAndRequestQrBinding = this.binding;
            Objects.requireNonNull(exchangeAndRequestQrBinding);
            ConstraintLayout progressContainer = (ConstraintLayout) exchangeAndRequestQrBinding.groupView;
            progressContainer.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> progressImageBuilder = Glide.with(this).load(R.raw.logo_animated);
            ExchangeAndRequestQrBinding exchangeAndRequestQrBinding2 = this.binding;
            Objects.requireNonNull(exchangeAndRequestQrBinding2);
            ImageView progressImage = (ImageView) exchangeAndRequestQrBinding2.secondaryView;
            progressImageBuilder.into(progressImage);
        } else {
            ExchangeAndRequestQrBinding exchangeAndRequestQrBinding3 = this.binding;
            Objects.requireNonNull(exchangeAndRequestQrBinding3);
            ConstraintLayout progressContainer = (ConstraintLayout) exchangeAndRequestQrBinding3.groupView;
            progressContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A null message falls back to the network_error string, so the dialog always has text; the
     * other config fields are passed as null.
     */
    public final void showError(String errorMessage) {
        if (errorMessage == null) {
            errorMessage = this.getString(R.string.network_error);
        }
        GenericDialogConfig config = new GenericDialogConfig(errorMessage, null, null, null);
        AskQrCodeToGenericDialogAction action = new AskQrCodeToGenericDialogAction(config);
        NavBackStackEntry currentEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        // Navigating only from askQRCodeFragment keeps a second error from opening another dialog
        // over the first, because once the dialog is shown the current destination has changed.
        if (currentEntry != null && currentEntry.getDestination().getId() == R.id.askQRCodeFragment) {
            NavHostFragment.findNavController(this).navigate(action);
        }
    }
}
