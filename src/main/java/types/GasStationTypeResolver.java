package types;

import com.dalbetro.smac_card.network.response.GasStationType;

/** The station type from the backend's gss_gssc_SR code: 1 MASER, 2 GILBARCO, 3 (or anything else) FORTECH. */
public final class GasStationTypeResolver {
    private GasStationTypeResolver() {
    }

    public static GasStationType fromSource(Integer source) {
        if (source != null && source == 1) {
            return GasStationType.MASER;
        }
        if (source != null && source == 2) {
            return GasStationType.GILBARCO;
        }
        return GasStationType.FORTECH;
    }
}
