/*
 * Observes two network results of the divide QR screen and its back press, as a Function1 whose
 * variant picks the branch. When the QR code payload arrives, it is serialized to JSON and drawn
 * into a 512 by 512 bitmap. A Firestore snapshot listener is then attached to the matching
 * exchange document, and FirestoreListener later starts the transaction load whose results reach
 * variant 1. Each transaction result plays a feedback sound and is appended to the view model's
 * transactions list, which together with the people value decides whether a failure warning
 * appears.
 */
package app.divide;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.google.gson.Gson;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import firestore.core.CollectionReference;

import model.FirestoreInstance;
import androidx.navigation.fragment.NavHostFragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.FirebaseFirestore;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.divide.DivideQRCodeFragment;
import com.dalbetro.smac_card.network.response.P2PQrCode;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Transaction;
import com.dalbetro.smac_card.network.response.TransactionConfirmed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.auth2.AppUtilsKt;

import databinding.DivideQRCodeBinding;

// Variant 0 handles the QR code result, 1 a transaction result, any other the back press.
public final class DivideQRCodeObserver implements Function1 {
    /**
     * Fixed per instance; nothing checks it against the value passed to invoke, so giving variant
     * 0 or 1 a non-Resource throws ClassCastException at the cast.
     */
    public final int variant;
    public final DivideQRCodeFragment fragment;

    public DivideQRCodeObserver(DivideQRCodeFragment divideQRCodeFragment, int i) {
        this.variant = i;
        this.fragment = divideQRCodeFragment;
    }

    /**
     * Both result variants always return Unit.INSTANCE. A status no case covers throws
     * NoWhenBranchMatchedException.
     */
    @Override
    public final Object invoke(Object obj) {
        Resource resource;
        switch (this.variant) {
            case 0:
                resource = (Resource) obj;
                DivideQRCodeFragment divideQRCodeFragment = this.fragment;
                // Cleared first so that every status except LOADING leaves the loading state off
                // without each branch doing it.
                divideQRCodeFragment.setLoading(false);
                switch (resource.getStatus()) {
                    case LOADING:
                        divideQRCodeFragment.setLoading(true);
                        break;
                    case SUCCESS:
                        P2PQrCode p2PQrCode = (P2PQrCode) resource.getData();
                        // Stored on the fragment even when null, because FirestoreListener reads
                        // qrCode back later to get the uid for the transaction load.
                        divideQRCodeFragment.qrCode = p2PQrCode;
                        // A missing payload or uid can be neither encoded nor listened for, so the
                        // user is told and the screen is popped.
                        if (p2PQrCode == null || p2PQrCode.getUid() == null) {
                            divideQRCodeFragment.showErrorDialog("Non è stato possibile mostrare il qr code. Riprovare");
                            NavHostFragment.findNavController(divideQRCodeFragment).popBackStack();
                        } else {
                            // The QR code carries the whole P2PQrCode object as Gson JSON, not
                            // only its uid.
                            String json = new Gson().toJson(divideQRCodeFragment.qrCode);
                            DivideQRCodeBinding divideQRCodeBinding = divideQRCodeFragment.binding;
                            ImageView imageView = divideQRCodeBinding.qrImage;
                            HashMap map = new HashMap();
                            map.put(EncodeHintType.MARGIN, 1);
                            BitMatrix bitMatrix = AppUtilsKt.encodeQrMatrix(json);
                            // The loops read bitMatrix at every coordinate from 0 to 511, so the
                            // matrix must be at least 512 by 512; RGB_565 has no alpha, and plain
                            // black and white need none.
                            Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565);
                            for (int x = 0; x < 512; x++) {
                                for (int y = 0; y < 512; y++) {
                                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                                }
                            }
                            imageView.setImageBitmap(bitmap);
                            // The registration is kept in exchangeListener so FirestoreListener can call
                            // a() on it once the exchange document has no data.
                            FirebaseFirestore firebaseFirestore = divideQRCodeFragment.firestore;
                            firebaseFirestore.h.ensureStarted();
                            CollectionReference collectionReference = new CollectionReference(FirestoreInstance.parse("exchange"), firebaseFirestore);
                            P2PQrCode p2PQrCode2 = divideQRCodeFragment.qrCode;
                            String uid = p2PQrCode2.getUid();
                            // Listen on the exchange document of this QR code
                            divideQRCodeFragment.exchangeListener = collectionReference.document(uid).addSnapshotListener(new FirestoreListener(divideQRCodeFragment, 0));
                        }
                        break;
                    case ERROR:
                        // A null message falls back to a generic retry text.
                        String message = resource.getMessage();
                        if (message == null) {
                            message = "Si è verificato un errore. Riprovare";
                        }
                        divideQRCodeFragment.showErrorDialog(message);
                        break;
                    case UNAUTHORIZED:
                    // Both statuses send the user to log in again.
                    case UNAVAILABLE:
                        divideQRCodeFragment.navigateToLogin();
                        break;
                    default:
                        // Reached only by a status not listed above.
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 1:
                resource = (Resource) obj;
                int count = 0;
                DivideQRCodeFragment divideQRCodeFragment2 = this.fragment;
                divideQRCodeFragment2.setLoading(false);
                switch (resource.getStatus()) {
                    case LOADING:
                        divideQRCodeFragment2.setLoading(true);
                        break;
                    case SUCCESS:
                        if (resource.getData() != null) {
                            // Only a transaction whose tra_isConfirmed equals the CONFIRMED type
                            // counts as success; a null payload or any other value takes the
                            // failure path below, with the long vibration.
                            if (((Transaction) resource.getData()).getTra_isConfirmed() == TransactionConfirmed.CONFIRMED.getType()) {
                                // Vibration and sound run only when getContext() is non-null, so requireContext() is
                                // reached only then.
                                if (divideQRCodeFragment2.getContext() != null) {
                                    AppUtilsKt.vibrateShort(divideQRCodeFragment2.requireContext());
                                    MediaPlayer player = MediaPlayer.create(divideQRCodeFragment2.requireContext(), R.raw.beep);
                                    player.setOnCompletionListener(MediaPlayer::release);
                                    player.start();
                                }
                                DivideViewModel viewModel = divideQRCodeFragment2.getViewModel();
                                Transaction transaction = (Transaction) resource.getData();
                                // The list held by the LiveData is changed in place and then set
                                // again so observers are notified; when no list exists yet a new
                                // one is started.
                                MutableLiveData liveData = viewModel.transactions;
                                if (transaction == null) {
                                    break;
                                }
                                List list = (List) liveData.getValue();
                                if (list == null) {
                                    list = new ArrayList();
                                }
                                list.add(transaction);
                                liveData.setValue(list);
                                break;
                            }
                        }
                        if (divideQRCodeFragment2.getContext() != null) {
                            AppUtilsKt.vibrateLong(divideQRCodeFragment2.requireContext());
                            MediaPlayer player2 = MediaPlayer.create(divideQRCodeFragment2.requireContext(), R.raw.sonar);
                            player2.setOnCompletionListener(MediaPlayer::release);
                            player2.start();
                        }
                        // The number of transactions recorded so far, failed ones included, plus
                        // this one, is compared with the stored people value.
                        Collection collection = (List) divideQRCodeFragment2.getViewModel().transactions.getValue();
                        if (collection != null) {
                            count = collection.size();
                        }
                        int attempts = count + 1;
                        Integer num = (Integer) divideQRCodeFragment2.getViewModel().people.getValue();
                        // Example: typing 4 on the divide screen stores people as 3; with 2
                        // earlier entries attempts is 3, equal to people, so no warning; with 1
                        // earlier entry attempts is 2 and the warning shows. A null people value
                        // always shows it.
                        if (num == null || attempts != num.intValue()) {
                            divideQRCodeFragment2.showErrorDialog("La transazione è andata in errore, continua a dividere la spesa con le altre persone e ricordati di riprovare con l'utente con cui è fallita.");
                        }
                        DivideViewModel viewModel2 = divideQRCodeFragment2.getViewModel();
                        Transaction transaction2 = (Transaction) resource.getData();
                        MutableLiveData liveData2 = viewModel2.transactions;
                        // The unconfirmed transaction is appended too, so it counts toward
                        // attempts on the next result.
                        if (transaction2 == null) {
                            break;
                        }
                        List list2 = (List) liveData2.getValue();
                        if (list2 == null) {
                            list2 = new ArrayList();
                        }
                        list2.add(transaction2);
                        liveData2.setValue(list2);
                        break;
                    case ERROR:
                        if (divideQRCodeFragment2.getContext() != null) {
                            AppUtilsKt.vibrateLong(divideQRCodeFragment2.requireContext());
                            MediaPlayer player3 = MediaPlayer.create(divideQRCodeFragment2.requireContext(), R.raw.sonar);
                            player3.setOnCompletionListener(MediaPlayer::release);
                            player3.start();
                        }
                        // The message is passed on exactly as returned, with no fallback text in
                        // this branch.
                        divideQRCodeFragment2.showErrorDialog(resource.getMessage());
                        break;
                    case UNAUTHORIZED:
                    case UNAVAILABLE:
                        divideQRCodeFragment2.navigateToLogin();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                // The back-press variant ignores its argument and ends the split through the
                // fragment.
                this.fragment.finishSplit();
                return Unit.INSTANCE;
        }
    }
}
