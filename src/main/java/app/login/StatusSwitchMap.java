/*
 * Holds the same Status table as ResponseSwitchMaps: LOADING maps to 1, SUCCESS to 2, and every
 * other constant to 0, and a missing constant leaves only its own entry at 0.
 */
package app.login;

import com.dalbetro.smac_card.network.response.Status;

public abstract class StatusSwitchMap {
    // switch table for Status values
    public static final int[] $SwitchMap$com$dalbetro$smac_card$network$response$Status;

    static {
        int[] is = new int[Status.values().length];
        try {
            is[Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dalbetro$smac_card$network$response$Status = is;
    }
}
