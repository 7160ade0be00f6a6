package app.dialog.nav;

import androidx.lifecycle.F_2;
import androidx.lifecycle.W_2;

import com.dalbetro.smac_card.network.response.GasStation;
import com.dalbetro.smac_card.network.response.Resource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.NoSuchElementException;

/**
 * State for ReceiptFragment. The fragment reads selectedGasStation from here when a receipt is
 * sent or help is opened.
 */
public final class ReceiptViewModel extends W_2 {
    public final F_2 loadingStatus;
    public final F_2 gasStationsResource;
    public final F_2 gasStationList;
    public final F_2 selectedGasStation;
    public final F_2 errorMessage;
    public final F_2 sendResult;
    public final F_2 requestResult;
    public final F_2 hourFormatPlaceholder;
    public final F_2 navigationEvent;
    public final F_2 resetTrigger;
    public final SimpleDateFormat dateFormat;

    public ReceiptViewModel() {
        this.loadingStatus = new F_2();
        this.gasStationsResource = new F_2();
        // Unlike the other holders, gasStationList starts with an empty list instead of no value.
        this.gasStationList = new F_2(new ArrayList());
        this.selectedGasStation = new F_2();
        this.errorMessage = new F_2();
        this.sendResult = new F_2();
        this.requestResult = new F_2();
        this.hourFormatPlaceholder = new F_2();
        this.navigationEvent = new F_2();
        this.resetTrigger = new F_2();
        // The pattern is day/month/four-digit year with '/' separators and the Italian locale.
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY);
    }

    /**
     * Selects the loaded station whose description equals gasStation exactly. It does nothing when
     * l7.h_2.t(gasStation) is true, and throws NoSuchElementException when no station matches.
     * gasStationsResource must already hold a Resource whose data is Iterable of GasStation, or
     * the casts fail.
     */
    public final void selectGasStation(String gasStation) {
        e7.i.f(gasStation, "gasStation");
        if (!l7.h_2.t(gasStation)) {
            Object resourceListD = this.gasStationsResource.d();
            e7.i.c(resourceListD);
            Object data = ((Resource) resourceListD).getData();
            e7.i.c(data);
            // the station with the given description must be in the loaded list
            for (Object next : (Iterable) data) {
                if (e7.i.b(((GasStation) next).getGss_description(), gasStation)) {
                    // The first match wins, so a later station with a duplicate description is
                    // never selected.
                    this.selectedGasStation.j(next);
                    return;
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }
}
