/*
 * Builds two lookup tables from enum ordinal to case number, filled once when the class
 * initialises: one for CardStatus (ACTIVE 1, LOCKED 2) and one for ButtonHome. A constant absent
 * at run time throws NoSuchFieldError, which is caught, so its slot stays 0 and matches no case.
 */
package home;

import com.dalbetro.smac_card.fragments.main.ButtonHome;
import com.dalbetro.smac_card.network.response.CardStatus;

// Ordinal-to-case tables for switches over CardStatus and ButtonHome
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$dalbetro$smac_card$network$response$CardStatus;
    public static final int[] $SwitchMap$com$dalbetro$smac_card$fragments$main$ButtonHome;

    static {
        int[] cardStatusMap = new int[CardStatus.values().length];
        try {
            cardStatusMap[CardStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cardStatusMap[CardStatus.LOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$dalbetro$smac_card$network$response$CardStatus = cardStatusMap;
        // This ButtonHome numbering is separate from the one in ButtonHomeSwitchMap: here EXCHANGE
        // is 3 and DEDUCIBILITY is 5, the reverse of that table. Each switch must therefore read
        // the table built for it.
        int[] buttonHomeMap = new int[ButtonHome.values().length];
        try {
            buttonHomeMap[ButtonHome.AUTHENTICATOR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            buttonHomeMap[ButtonHome.CARDDATA.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            buttonHomeMap[ButtonHome.EXCHANGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            buttonHomeMap[ButtonHome.TRANSACTIONS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            buttonHomeMap[ButtonHome.DEDUCIBILITY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$dalbetro$smac_card$fragments$main$ButtonHome = buttonHomeMap;
    }
}
