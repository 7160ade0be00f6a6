/*
 * Reacts to three kinds of updates on the gas-station chooser screen, picked by selector. Selector
 * 0 takes a Resource and turns its status into the loading indicator, the map refresh, an error
 * dialog or the unavailable handling. Selector 1 takes a station list, refills the adapter's
 * items, switches between the empty state and the list, and scrolls to the top. Any other selector
 * takes a chosen GasStation. It resets every map marker icon, highlights the marker whose title
 * equals the station description, stores the station in the adapter, and scrolls the list to the
 * station's index in the view model's current list.
 */
package app.dialog.nav;

import android.view.View;
import com.dalbetro.smac_card.R;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetro.smac_card.fragments.mismacco.ChooseYourGasFragment;
import com.dalbetro.smac_card.network.response.GasStation;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import holders.ChooseYourGasBinding;

public final class GasStationUpdateLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Fixed at construction; it decides which branch of invoke runs and therefore what type obj
     * must have.
     */
    public final int selector;

    public final ChooseYourGasFragment fragment;

    public GasStationUpdateLambda(ChooseYourGasFragment chooseYourGasFragment, int selector) {
        // Arity 1 matches Function1; invoke receives one argument.
        super(1);
        this.selector = selector;
        this.fragment = chooseYourGasFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                Resource resource = (Resource) obj;
                ChooseYourGasFragment chooseYourGasFragment = this.fragment;
                // Hiding the indicator first means every outcome except LOADING leaves it hidden,
                // including a null resource or null status.
                chooseYourGasFragment.setLoadingVisible(false);
                Status status = resource != null ? resource.getStatus() : null;
                if (status != null) {
                    switch (status) {
                        case LOADING:
                            chooseYourGasFragment.setLoadingVisible(true);
                            break;
                        case SUCCESS:
                            chooseYourGasFragment.showGasStationsOnMap();
                            break;
                        case ERROR:
                            // When the resource carries no message, a fixed fallback text is shown
                            // instead, so the dialog never gets null.
                            String message = resource.getMessage();
                            if (message == null) {
                                message = "Si è verificato un errore. Riprovare";
                            }
                            chooseYourGasFragment.showErrorDialog(message);
                            break;
                        case UNAUTHORIZED:
                        // Both statuses fall through to the same handling.
                        case UNAVAILABLE:
                            chooseYourGasFragment.handleUnavailable();
                            break;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                app.events.ItemAdapter itemAdapter = this.fragment.adapter;
                ArrayList arrayList = itemAdapter.items;
                // The list is cleared before copying, so new data replaces the old data rather
                // than appending to it. A null list leaves the adapter empty.
                arrayList.clear();
                if (list != null) {
                    arrayList.addAll(list);
                }
                // The whole list is reported as changed, so every visible row is rebound.
                itemAdapter.notifyDataSetChanged();
                ChooseYourGasBinding binding = this.fragment.binding;
                // binding must still be set when this runs; checkNotNull throws
                // NullPointerException otherwise.
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                ((ConstraintLayout) binding.emptyState).setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                ChooseYourGasBinding binding2 = this.fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                ((RecyclerView) binding2.stationList).setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);
                ChooseYourGasBinding binding3 = this.fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding3.stationList).getLayoutManager();
                if (layoutManager != null) {
                    // New data always starts at the first row instead of keeping the old scroll
                    // offset.
                    layoutManager.scrollToPosition(0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                GasStation gasStation = (GasStation) obj;
                // Every marker first gets the normal icon, so a marker highlighted earlier is
                // reset. A new bitmap is built per marker from the drawable at its intrinsic size.
                List arrayList2 = new ArrayList(this.fragment.markers.size());
                Iterator it = this.fragment.markers.iterator();
                while (it.hasNext()) {
                    Marker marker = (Marker) it.next();
                    Drawable drawable = ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.marker_gas);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(drawable);
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null)));
                    arrayList2.add(marker);
                }
                // Finds the first marker whose title equals the station description. If several
                // markers share a title, only the first one is highlighted.
                Object found = null;
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    Object candidate = it2.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((Marker) candidate).getTitle(), gasStation.getGss_description())) {
                        found = candidate;
                        break;
                    }
                }
                Marker selectedMarker = (Marker) found;
                // With no matching marker, all markers keep the normal icon and no info window
                // opens.
                if (selectedMarker != null) {
                    Drawable drawable2 = ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.marker_gas_selected);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(drawable2);
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(DrawableKt.toBitmap(drawable2, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight(), null)));
                    selectedMarker.showInfoWindow();
                }
                List list2 = (List) this.fragment.getViewModel().gasStations.getValue();
                // indexOf uses equals on the view model's current list. It gives -1 when the
                // station is absent, and the position is null when the list has no value.
                Integer position = list2 != null ? Integer.valueOf(list2.indexOf(gasStation)) : null;
                app.events.ItemAdapter itemAdapter2 = this.fragment.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNull(gasStation);
                // The chosen station is stored on the adapter, and the full notify rebinds every
                // row with it.
                itemAdapter2.extra = gasStation;
                itemAdapter2.notifyDataSetChanged();
                // Scrolls only for a real index. For example, 3 scrolls smoothly to row 3, while
                // -1 or null leaves the list where it is.
                if (position != null && position.intValue() >= 0) {
                    ChooseYourGasBinding binding4 = this.fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
                    ((RecyclerView) binding4.stationList).smoothScrollToPosition(position.intValue());
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
