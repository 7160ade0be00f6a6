package app.dialog.nav;

import K2.g5_2;

import com.dalbetro.smac_card.fragments.mismacco.ChooseYourGasFragment;

public final class GasStationSearchListener implements M2.c_2, e.b_2 {

    public final ChooseYourGasFragment fragment;

    public GasStationSearchListener(ChooseYourGasFragment chooseYourGasFragment) {
        this.fragment = chooseYourGasFragment;
    }

    @Override // M2.c_2
    public boolean a(O2.c_2 marker) {
        String title = marker.b();
        if (title != null) {
            this.fragment.getViewModel().selectStation(title);
            return false;
        }
        return false;
    }

    @Override // e.b_2
    public void c(Object obj) {
        g5_2 googleMap;
        if (((Boolean) obj).booleanValue() && (googleMap = this.fragment.map) != null) {
            googleMap.X();
        }
    }
}
