package app.dialog.nav;

import I2.F5_2;
import I2.v7_2;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetro.smac_card.fragments.mismacco.ChooseYourGasFragment;
import com.dalbetro.smac_card.network.response.GasStation;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import g1.H_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o.g1_2;

/**
 * One callback class for three observers, picked by selector: 0 handles load status, 1 refreshes
 * the list, and any other value highlights a chosen station.
 */
public final class GasStationUpdateLambda implements d7.l_2 {

    public final int selector;

    public final ChooseYourGasFragment fragment;

    public GasStationUpdateLambda(ChooseYourGasFragment chooseYourGasFragment, int selector) {
        this.selector = selector;
        this.fragment = chooseYourGasFragment;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.selector) {
            case 0:
                Resource resource = (Resource) obj;
                ChooseYourGasFragment chooseYourGasFragment = this.fragment;
                // The spinner is hidden first, so only LOADING turns it back on; any other status,
                // or a null resource, leaves it hidden.
                chooseYourGasFragment.setLoadingVisible(false);
                Status status = resource != null ? resource.getStatus() : null;
                if (status != null) {
                    switch (status) {
                        case LOADING:
                            chooseYourGasFragment.setLoadingVisible(true);
                            break;
                        case SUCCESS:
                            chooseYourGasFragment.loadGasStations();
                            break;
                        case ERROR:
                            String message = resource.getMessage();
                            // Falls back to a fixed message when the error carries none.
                            if (message == null) {
                                message = "Si è verificato un errore. Riprovare";
                            }
                            chooseYourGasFragment.showErrorDialog(message);
                            break;
                        // UNAUTHORIZED and UNAVAILABLE share one handler.
                        case UNAUTHORIZED:
                        case UNAVAILABLE:
                            chooseYourGasFragment.handleUnavailable();
                            break;
                    }
                }
                return Q6.l_2.a;
            case 1:
                List list = (List) obj;
                app.events.ItemAdapter itemAdapter = this.fragment.adapter;
                ArrayList arrayList = itemAdapter.items;
                // The adapter's list is replaced in place, and a null list leaves it empty.
                arrayList.clear();
                if (list != null) {
                    arrayList.addAll(list);
                }
                itemAdapter.d();
                // Exactly one of the empty view and the list is shown: 0 is VISIBLE and 8 is GONE,
                // chosen by whether the new list is empty.
                g1_2 binding = this.fragment.binding;
                e7.i.c(binding);
                ((ConstraintLayout) binding.Y).setVisibility(list.isEmpty() ? 0 : 8);
                g1_2 binding2 = this.fragment.binding;
                e7.i.c(binding2);
                ((RecyclerView) binding2.e0).setVisibility(!list.isEmpty() ? 0 : 8);
                g1_2 binding3 = this.fragment.binding;
                e7.i.c(binding3);
                H_2 layoutManager = ((RecyclerView) binding3.e0).getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.n0(0);
                }
                return Q6.l_2.a;
            default:
                GasStation gasStation = (GasStation) obj;
                // Every marker is first reset to drawable 2131231110, so at most one marker stays
                // highlighted afterwards.
                List arrayList2 = new ArrayList(R6.l_2.f(this.fragment.markers, 10));
                Iterator it = this.fragment.markers.iterator();
                while (it.hasNext()) {
                    O2.c_2 marker = (O2.c_2) it.next();
                    Drawable drawable = v7_2.a(this.fragment.R(), 2131231110);
                    e7.i.c(drawable);
                    marker.c(F5_2.a(J2.j_2.a(drawable)));
                    arrayList2.add(marker);
                }
                // The first marker whose title equals the station description wins. If none
                // matches, no marker is highlighted.
                Object found = null;
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    Object candidate = it2.next();
                    if (e7.i.b(((O2.c_2) candidate).b(), gasStation.getGss_description())) {
                        found = candidate;
                        break;
                    }
                }
                O2.c_2 selectedMarker = (O2.c_2) found;
                if (selectedMarker != null) {
                    // Only the matched marker gets drawable 2131231111.
                    Drawable drawable2 = v7_2.a(this.fragment.R(), 2131231111);
                    e7.i.c(drawable2);
                    selectedMarker.c(F5_2.a(J2.j_2.a(drawable2)));
                    selectedMarker.f();
                }
                List list2 = (List) this.fragment.getViewModel().gasStations.d();
                // position is null when the list is unset. It is -1 when the station is absent,
                // and that -1 is still passed to the scroll call.
                Integer position = list2 != null ? Integer.valueOf(list2.indexOf(gasStation)) : null;
                app.events.ItemAdapter itemAdapter2 = this.fragment.adapter;
                e7.i.c(gasStation);
                // The selected station is stored on the adapter before it redraws.
                itemAdapter2.filters = gasStation;
                itemAdapter2.d();
                if (position != null) {
                    g1_2 binding4 = this.fragment.binding;
                    e7.i.c(binding4);
                    ((RecyclerView) binding4.e0).Z(position.intValue());
                }
                return Q6.l_2.a;
        }
    }
}
