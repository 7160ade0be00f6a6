/*
 * Holds the receipt screen's state as LiveData streams and resolves a station description into the
 * selected GasStation from the loaded list. The second set of fields are aliases of the first, not
 * copies, so a value set through either name reaches the observers of both. Only gasStationList
 * starts with a value, an empty list; every other stream starts unset.
 */
package app.dialog.nav;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalbetro.smac_card.network.response.GasStation;
import com.dalbetro.smac_card.network.response.Resource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class ReceiptViewModel extends ViewModel {
    public final MutableLiveData authToken;
    public final MutableLiveData gasStationsResource;
    public final MutableLiveData gasStationList;
    public final MutableLiveData selectedGasStation;
    public final MutableLiveData receiptDate;
    public final MutableLiveData receiptTime;
    public final MutableLiveData quantity;
    public final MutableLiveData totalAmount;
    public final MutableLiveData receiptNumber;
    public final MutableLiveData sendReceiptResource;
    public final SimpleDateFormat dateFormat;
    // The same streams under the names the fragments read.
    public final MutableLiveData token;
    public final MutableLiveData loadingState;
    public final MutableLiveData gasStations;
    public final MutableLiveData gasStation;

    public ReceiptViewModel() {
        this.authToken = new MutableLiveData();
        this.gasStationsResource = new MutableLiveData();
        this.gasStationList = new MutableLiveData(new ArrayList());
        this.selectedGasStation = new MutableLiveData();
        this.receiptDate = new MutableLiveData();
        this.receiptTime = new MutableLiveData();
        this.quantity = new MutableLiveData();
        this.totalAmount = new MutableLiveData();
        this.receiptNumber = new MutableLiveData();
        this.sendReceiptResource = new MutableLiveData();
        // Fixed Italian locale with a zero-padded day/month/four-digit year pattern, so day 5 of
        // month 3 gives "05/03/" followed by the year.
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY);
        this.token = this.authToken;
        // loadingState is the Resource holder that selectGasStation reads the station list from.
        this.loadingState = this.gasStationsResource;
        this.gasStations = this.gasStationList;
        this.gasStation = this.selectedGasStation;
    }

    /**
     * Selects the loaded station whose description equals gasStation exactly. It does nothing when
     * the description is blank, and throws NoSuchElementException when no station matches.
     * gasStationsResource must already hold a Resource whose data is Iterable of GasStation, or
     * the casts fail.
     */
    public final void selectStation(String gasStation) {
        selectGasStation(gasStation);
    }

    /**
     * With duplicate descriptions the first one in list order wins. The match is exact, so extra
     * spaces or a different case find nothing and throw.
     */
    public final void selectGasStation(String gasStation) {
        // A null argument from Java callers is rejected here at once, before the blank check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gasStation, "gasStation");
        if (!kotlin.text.StringsKt.isBlank(gasStation)) {
            Object resourceListD = this.gasStationsResource.getValue();
            // A null resource or null data makes checkNotNull throw NullPointerException before
            // any search.
            kotlin.jvm.internal.Intrinsics.checkNotNull(resourceListD);
            Object data = ((Resource) resourceListD).getData();
            kotlin.jvm.internal.Intrinsics.checkNotNull(data);
            // the station with the given description must be in the loaded list
            for (Object next : (Iterable) data) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((GasStation) next).getGss_description(), gasStation)) {
                    this.selectedGasStation.setValue(next);
                    return;
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }
}
