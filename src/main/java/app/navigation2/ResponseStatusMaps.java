/*
 * Builds lookup tables from enum ordinals to case numbers starting at 1, for switches over Status,
 * CardStatus and MenuItem. Each entry is written in its own try block, so a constant that no
 * longer exists raises NoSuchFieldError for that slot only and the class still initialises. Slots
 * that are never written stay 0, which matches no case.
 */
package app.navigation2;

import com.dalbetro.smac_card.network.response.CardStatus;
import com.dalbetro.smac_card.network.response.Status;

public abstract class ResponseStatusMaps {

    public static final int[] $SwitchMap$com$dalbetro$smac_card$network$response$Status;
    public static final int[] $SwitchMap$com$dalbetro$smac_card$network$response$CardStatus;
    public static final int[] $SwitchMap$app$navigation2$MenuItem;

    static {
        // Sized by values().length, so every ordinal of the current enum indexes inside the array.
        int[] statusMap = new int[Status.values().length];
        try {
            statusMap[Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Status.UNAVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Status.UNAUTHORIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalbetro$smac_card$network$response$Status = statusMap;
        int[] cardStatusMap = new int[CardStatus.values().length];
        try {
            cardStatusMap[CardStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cardStatusMap[CardStatus.LOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalbetro$smac_card$network$response$CardStatus = cardStatusMap;
        // These slots are written by literal index rather than through ordinal(), and the mapping
        // is not in order. Slots 0 and 1 get 1 and 2, slots 3 to 7 get 3 to 7, slot 2 gets 8 and
        // slot 8 gets 9. A switch using this table therefore treats ordinal 2 as its eighth case.
        int[] menuItemMap = new int[MenuItem.values().length];
        try {
            menuItemMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MenuItem item = MenuItem.PROFILE;
            menuItemMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MenuItem item = MenuItem.PROFILE;
            menuItemMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MenuItem item = MenuItem.PROFILE;
            menuItemMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            MenuItem item = MenuItem.PROFILE;
            menuItemMap[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            MenuItem item = MenuItem.PROFILE;
            menuItemMap[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            MenuItem item = MenuItem.PROFILE;
            menuItemMap[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            MenuItem item = MenuItem.PROFILE;
            menuItemMap[2] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            MenuItem item = MenuItem.PROFILE;
            menuItemMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$navigation2$MenuItem = menuItemMap;
    }
}
