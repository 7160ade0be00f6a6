/*
 * Drives the QR step of a bill split. onCreateView checks the layout and fills a
 * DivideQRCodeBinding. onViewCreated reads a "tokenKey" from default SharedPreferences; with a
 * token it formats total, remainder, count and per-person share from DivideViewModel in Italian
 * currency style, observes loading, error and transaction LiveData, and registers a back-press
 * callback. finishSplit re-reads the token, removes the exchange listener, and, only while this
 * screen is the current destination, deletes the P2P QR code in the view model scope and navigates
 * on. setLoading toggles a loading overlay, showErrorDialog opens a generic dialog, and onDestroy
 * releases the listener and callback.
 */
package com.dalbetro.smac_card.fragments.divide;

import com.dalbetro.smac_card.R;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import base.BaseFragment;
import databinding.DivideQRCodeBinding;
import app.divide.DeleteP2PQrCoroutine;
import app.divide.DivideQRCodeObserver;
import app.divide.DivideQrToGenericDialogAction;
import app.divide.DivideViewModel;
import app.divide.QRViewModelSupplier;
import androidx.lifecycle.LifecycleOwner;
import app.auth2.AppUtilsKt;
import app.ui.LambdaFunction;
import app.ui.SingleEventMediatorLiveData;
import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.FunctionWrapper;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.lifecycle.ViewModelLazy;

import firestore.core.ListenerRegistration;

import androidx.viewbinding.ViewBindings;

import androidx.activity.OnBackPressedCallback;

import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Reflection;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.network.response.P2PQrCode;
import com.dalbetro.smac_card.network.response.Transaction;

import java.text.NumberFormat;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class DivideQRCodeFragment extends BaseFragment {
    /**
     * This may stay null. finishSplit then skips the deletion step.
     */
    public P2PQrCode qrCode;
    /**
     * Obtained once, when the fragment instance is constructed, through FirebaseFirestore's
     * default singleton.
     */
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    public DivideQRCodeBinding binding;
    /**
     * exchangeListener and backPressCallback may both be null, so every use checks first.
     */
    public ListenerRegistration exchangeListener;
    /**
     * When set, it is registered against the view lifecycle owner, so the dispatcher also drops it
     * when the view is destroyed; the explicit remove in onDestroy covers the fragment's own end.
     */
    public OnBackPressedCallback backPressCallback;
    /**
     * Same ViewModelLazy pattern as the other divide screen: supplier 0 produces the store and
     * supplier 2 the factory, and the model is created on first access through getViewModel.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(DivideViewModel.class),
            new QRViewModelSupplier(this, 0),
            new QRViewModelSupplier(this, 2));

    // Binds the layout's views and fails on the first one that is missing.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_divide_qr_code, container, false);

        // id is updated before each lookup so the failure path after the nested checks names the
        // first view that was not found.
        int id = R.id.material_card_view;
        if ((MaterialCardView) ViewBindings.findChildViewById(viewRoot, R.id.material_card_view) != null) {
            id = R.id.edit_text;
            TextView peopleLabel = (TextView) ViewBindings.findChildViewById(viewRoot, R.id.edit_text);
            if (peopleLabel != null) {
                id = R.id.back_otp_button;
                MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(viewRoot, R.id.back_otp_button);
                if (cancelButton != null) {
                    id = R.id.bottom_image;
                    ImageView personImage = (ImageView) ViewBindings.findChildViewById(viewRoot, R.id.bottom_image);
                    if (personImage != null) {
                        id = R.id.pay_01dd;
                        if ((LinearLayout) ViewBindings.findChildViewById(viewRoot, R.id.pay_01dd) != null) {
                            id = R.id.pay_0206;
                            if ((TextView) ViewBindings.findChildViewById(viewRoot, R.id.pay_0206) != null) {
                                id = R.id.subtotal_label;
                                TextView subtotalLabel = (TextView) ViewBindings.findChildViewById(viewRoot, R.id.subtotal_label);
                                if (subtotalLabel != null) {
                                    id = R.id.pay_0218;
                                    if ((TextView) ViewBindings.findChildViewById(viewRoot, R.id.pay_0218) != null) {
                                        id = R.id.pay_0222;
                                        if ((ImageView) ViewBindings.findChildViewById(viewRoot, R.id.pay_0222) != null) {
                                            id = R.id.pay_0224;
                                            if ((ImageView) ViewBindings.findChildViewById(viewRoot, R.id.pay_0224) != null) {
                                                id = R.id.pay_0228;
                                                if ((ImageView) ViewBindings.findChildViewById(viewRoot, R.id.pay_0228) != null) {
                                                    id = R.id.loader;
                                                    ImageView logoImage4 = (ImageView) ViewBindings.findChildViewById(viewRoot, R.id.loader);
                                                    if (logoImage4 != null) {
                                                        id = R.id.loaderBackground;
                                                        ConstraintLayout mainContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewRoot, R.id.loaderBackground);
                                                        if (mainContentLayout != null) {
                                                            id = R.id.pay_02c6;
                                                            if ((LinearLayout) ViewBindings.findChildViewById(viewRoot, R.id.pay_02c6) != null) {
                                                                id = R.id.pay_0349;
                                                                if ((MaterialCardView) ViewBindings.findChildViewById(viewRoot, R.id.pay_0349) != null) {
                                                                    id = R.id.qrImage;
                                                                    ImageView qrImage = (ImageView) ViewBindings.findChildViewById(viewRoot, R.id.qrImage);
                                                                    if (qrImage != null) {
                                                                        id = R.id.pay_034c;
                                                                        if ((LinearLayout) ViewBindings.findChildViewById(viewRoot, R.id.pay_034c) != null) {
                                                                            id = R.id.qr_count_text;
                                                                            TextView qrCountText = (TextView) ViewBindings.findChildViewById(viewRoot, R.id.qr_count_text);
                                                                            if (qrCountText != null) {
                                                                                id = R.id.pay_03b0;
                                                                                if ((TextView) ViewBindings.findChildViewById(viewRoot, R.id.pay_03b0) != null) {
                                                                                    id = R.id.pay_03b1;
                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(viewRoot, R.id.pay_03b1) != null) {
                                                                                        id = R.id.logo_text3;
                                                                                        TextView logoText3 = (TextView) ViewBindings.findChildViewById(viewRoot, R.id.logo_text3);
                                                                                        if (logoText3 != null) {
                                                                                            id = R.id.total_amount_text;
                                                                                            TextView totalAmountText = (TextView) ViewBindings.findChildViewById(viewRoot, R.id.total_amount_text);
                                                                                            if (totalAmountText != null) {
                                                                                                // The cast assumes the layout's root is a
                                                                                                // ConstraintLayout; any other root type throws
                                                                                                // ClassCastException.
                                                                                                ConstraintLayout root = (ConstraintLayout) viewRoot;

                                                                                                // Fields are assigned one by one, and any field not
                                                                                                // set here stays null. qrCountText is stored in both
                                                                                                // qrCounterText and label, so writing text through
                                                                                                // either field changes the same view.
                                                                                                DivideQRCodeBinding newBinding = new DivideQRCodeBinding();
                                                                                                newBinding.countText = peopleLabel;
                                                                                                newBinding.actionButton = cancelButton;
                                                                                                newBinding.logoImage = personImage;
                                                                                                newBinding.remainderText = subtotalLabel;
                                                                                                newBinding.loadingImage = logoImage4;
                                                                                                newBinding.loadingLayout = mainContentLayout;
                                                                                                newBinding.qrImage = qrImage;
                                                                                                newBinding.qrCounterText = qrCountText;
                                                                                                newBinding.label = qrCountText;
                                                                                                newBinding.totalText = logoText3;
                                                                                                newBinding.shareText = totalAmountText;
                                                                                                this.binding = newBinding;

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
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the last tried ID into
        // its full resource name for the message.
        String missingId = viewRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Both references may be null, for example when onViewCreated found no token, so each one is
     * checked before remove is called.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.exchangeListener != null) {
            this.exchangeListener.remove();
        }
        if (this.backPressCallback != null) {
            this.backPressCallback.remove();
        }
    }

    /**
     * Reads the token from default SharedPreferences before touching any view-model-driven UI; the
     * rest of the screen is set up only when the token exists.
     */
    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        Glide.with(this).load(R.drawable.mismacco_card).into(this.binding.logoImage);
        SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // The token is read fresh here. When it is null, no listener or observer below is set and
        // backPressCallback stays null.
        String tokenKey = preferences1.getString("tokenKey", null);
        // handleMissingToken runs and nothing else in this method does, so the click handler,
        // observers and back-press callback stay unregistered.
        if (tokenKey == null) {
            handleMissingToken();
        } else {
            // The ClickHandler receives the fragment and the integer 12; which action that selects
            // is decided inside ClickHandler.
            this.binding.actionButton.setOnClickListener(
                    new ClickHandler(12, this));

            // Each missing value leaves this screen when it is the current destination.
            Double splitAmount = (Double) getViewModel().totalAmount.getValue();
            if (splitAmount != null) {
                double totalAmount = splitAmount.doubleValue();
                TextView totalText = this.binding.totalText;
                // An Italian currency instance with both fraction limits set to 2 always prints
                // two decimals with a comma separator and the euro sign, so 45.5 appears as 45,50
                // €.
                NumberFormat totalFormat = NumberFormat.getCurrencyInstance(Locale.ITALY);
                totalFormat.setMaximumFractionDigits(2);
                totalFormat.setMinimumFractionDigits(2);
                totalText.setText(totalFormat.format(totalAmount));
            } else {
                NavBackStackEntry backStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
                // The pop happens only while this fragment is the current destination. After one
                // pop the current entry changes, so the later checks below for other missing
                // values do not pop a second screen.
                if (backStackEntry != null && backStackEntry.getDestination().getId() == R.id.divideQRCodeFragment) {
                    NavHostFragment.findNavController(this).popBackStack();
                }
            }

            // The total is split among the people count plus one.
            DivideViewModel divideViewModel = getViewModel();
            Double totalAmount = (Double) divideViewModel.totalAmount.getValue();
            Integer peopleValue = (Integer) divideViewModel.peopleCount.getValue();
            // Stays null when the total or the people count is missing, which sends control to the
            // pop branch below.
            Number remainingAmount = null;
            if (totalAmount != null && peopleValue != null) {
                // The divisor is peopleCount + 1. For example, a total of 90 with peopleCount 2
                // gives a share of 30.00 and a remainder of 90 − 30 = 60.00.
                double peoplePerPerson = AppUtilsKt.roundTwoDecimals(
                        totalAmount / (peopleValue.intValue() + 1));
                // The share is written back into the view model here and read again further down
                // for shareText, so this step must stay before that read or the screen would show
                // an older value or 0.
                divideViewModel.shareAmount.setValue(peoplePerPerson);
                remainingAmount = AppUtilsKt.roundTwoDecimals(totalAmount - peoplePerPerson);
            }

            if (remainingAmount != null) {
                double personAmount = remainingAmount.doubleValue();
                TextView remainderText = this.binding.remainderText;
                NumberFormat remainderFormat = NumberFormat.getCurrencyInstance(Locale.ITALY);
                remainderFormat.setMaximumFractionDigits(2);
                remainderFormat.setMinimumFractionDigits(2);
                remainderText.setText(remainderFormat.format(personAmount));
            } else {
                NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
                if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.divideQRCodeFragment) {
                    NavHostFragment.findNavController(this).popBackStack();
                }
            }

            Integer peopleCount = (Integer) getViewModel().peopleCount.getValue();
            if (peopleCount != null) {
                int totalPeople = peopleCount.intValue();

                // The count label shows peopleCount itself, without the +1 used for the division.
                this.binding.countText
                        .setText(String.valueOf(totalPeople));
            } else {
                NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
                if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.divideQRCodeFragment) {
                    NavHostFragment.findNavController(this).popBackStack();
                }
            }

            TextView qrCounterText = this.binding.qrCounterText;
            // With peopleCount 3 the label reads "QR Code 1 di 3"; if the count is missing it
            // falls back to 0 instead of leaving the screen.
            StringBuilder builder = new StringBuilder("QR Code 1 di ");
            Integer counterValue = (Integer) getViewModel().peopleCount.getValue();
            qrCounterText.setText(builder.append(counterValue != null ? counterValue.intValue() : 0).toString());

            TextView shareText = this.binding.shareText;
            NumberFormat shareFormat = NumberFormat.getCurrencyInstance(Locale.ITALY);
            shareFormat.setMaximumFractionDigits(2);
            shareFormat.setMinimumFractionDigits(2);
            Double shareValue = (Double) getViewModel().shareAmount.getValue();
            // A missing share falls back to 0.0, which prints as 0,00 €; the branch above normally
            // fills it first.
            shareText.setText(shareFormat.format(shareValue != null ? shareValue.doubleValue() : 0.0));

            SingleEventMediatorLiveData splitAmount1 = getViewModel().loadingEvent;
            LifecycleOwner splitAmount1ActivityHost = getViewLifecycleOwner();
            DivideQRCodeObserver splitAmount1Observer = new DivideQRCodeObserver(this, 0);

            // All three observers are bound to getViewLifecycleOwner, so they stop when the view
            // is destroyed and are added again on the next onViewCreated. The loading observer
            // uses index 0 and the error observer index 1.
            splitAmount1.observe(
                    splitAmount1ActivityHost,
                    new FunctionWrapper(splitAmount1Observer, 5)
            );

            SingleEventMediatorLiveData splitMembers = getViewModel().errorEvent;
            LifecycleOwner splitMembersActivityHost = getViewLifecycleOwner();
            DivideQRCodeObserver splitMembersObserver = new DivideQRCodeObserver(this, 1);

            splitMembers.observe(
                    splitMembersActivityHost,
                    new FunctionWrapper(splitMembersObserver, 5)
            );

            LiveData preferences2 = getViewModel().transactions;
            LifecycleOwner preferences2ActivityHost = getViewLifecycleOwner();
            // The token read at the start of this method is captured in the transactions callback,
            // so that callback uses this value rather than reading preferences again.
            LambdaFunction transactionsCallback = new LambdaFunction(this, 3, tokenKey);

            preferences2.observe(
                    preferences2ActivityHost,
                    new FunctionWrapper(transactionsCallback, 5)
            );

            // Registered enabled and tied to the view lifecycle. The returned callback is kept so
            // onDestroy can remove it; its behaviour comes from DivideQRCodeObserver index 2.
            this.backPressCallback = OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), true, new DivideQRCodeObserver(this, 2));
        }
    }

    /**
     * The first call triggers ViewModelLazy to create or fetch the model; later calls return the
     * same instance.
     */
    public final DivideViewModel getViewModel() {
        return (DivideViewModel) viewModel.getValue();
    }

    /**
     * Reads the token again instead of reusing the one from onViewCreated, so a token cleared in
     * the meantime leads to handleMissingToken and nothing else happens.
     */
    public final void finishSplit() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        String tokenKey = preferences.getString("tokenKey", null);
        if (tokenKey == null) {
            handleMissingToken();
        } else {
            // The listener is removed before the destination check, so it is released even when
            // this screen is no longer current and no navigation follows.
            if (this.exchangeListener != null) {
                this.exchangeListener.remove();
            }

            NavBackStackEntry backStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
            if (backStackEntry != null && backStackEntry.getDestination().getId() == R.id.divideQRCodeFragment) {
                // Deletion is skipped when qrCode or its uid is null, and navigation below still
                // proceeds.
                if (this.qrCode != null) {
                    P2PQrCode tempQrCode = this.qrCode;
                    String transactionId = tempQrCode.getUid();
                    if (transactionId != null) {
                        // Launched in the view model's scope rather than the fragment's, so the
                        // deletion can keep running after this screen navigates away. The
                        // navigation below does not wait for it to finish.
                        BuildersKt.launch(
                                ViewModelKt.getViewModelScope(this.getViewModel()),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (s, c) -> new DeleteP2PQrCoroutine(tokenKey, transactionId).invoke(c)
                        );
                    }
                }

                // A null or empty transaction list sends the user up instead of to the success
                // screen; a non-empty list is copied into a Transaction array for the arguments
                // bundle.
                Collection collection = (List) getViewModel().transactions.getValue();
                if (collection != null && !collection.isEmpty()) {
                    Object transactions = getViewModel().transactions.getValue();
                    // Passing a zero-length array makes toArray allocate a Transaction array of
                    // exactly the list's size.
                    Transaction[] transactionsArray = (Transaction[]) ((Collection) transactions).toArray(
                            new Transaction[0]
                    );

                    NavController navController = NavHostFragment.findNavController(this);

                    Bundle args = new Bundle();
                    args.putParcelableArray("transactions", (Parcelable[]) transactionsArray);

                    // The success screen receives the array under the "transactions" key; no
                    // NavOptions are applied.
                    navController.navigate(R.id.action_divideQRCodeFragment_to_divideSuccessFragment, args, null);
                } else {
                    NavHostFragment.findNavController(this).navigateUp();
                }
            }
        }
    }

    /**
     * true shows the overlay and starts a new Glide load of the animated logo on every call; false
     * only hides the overlay and leaves the image as it is.
     */
    public final void setLoading(boolean isLoading1) {
        if (isLoading1) {
            this.binding.loadingLayout.setVisibility(View.VISIBLE);

            RequestBuilder<Drawable> requestBuilder1 = Glide.with(this).load(R.raw.logo_animated);
            requestBuilder1.into(this.binding.loadingImage);
        } else {
            this.binding.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null message falls back to the network_error string, so the dialog always has text; the
     * other three config values are passed as null.
     */
    public final void showErrorDialog(String errorMessage) {
        String defaultMessage;
        if (errorMessage == null) {
            defaultMessage = getString(R.string.network_error);
        } else {
            defaultMessage = errorMessage;
        }

        GenericDialogConfig errorDialog = new GenericDialogConfig(
                defaultMessage,
                null,
                null,
                null
        );

        DivideQrToGenericDialogAction navigationAction = new DivideQrToGenericDialogAction(errorDialog);
        // Navigation uses the generated action wrapping the config, so the dialog destination
        // receives it as an argument.
        NavHostFragment.findNavController(this).navigate(navigationAction);
    }
}
