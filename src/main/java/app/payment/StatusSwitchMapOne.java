/*
 * Builds, once at class load, a table from each Status ordinal to a case number, 1 to 5 for
 * LOADING through UNAVAILABLE. Each assignment has its own try, so a constant absent from Status
 * at run time is skipped.
 */
package app.payment;

import com.dalbetro.smac_card.network.response.Status;

public abstract class StatusSwitchMapOne {
    public static final int[] $SwitchMap$com$dalbetro$smac_card$network$response$Status;

    static {
        // Sized from values(), so every ordinal has a slot; unlisted constants keep 0.
        int[] map = new int[Status.values().length];
        try {
            map[Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Status.UNAUTHORIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[Status.UNAVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalbetro$smac_card$network$response$Status = map;
    }
}
