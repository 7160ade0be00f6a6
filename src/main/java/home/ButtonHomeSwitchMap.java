/*
 * Builds a table from each ButtonHome ordinal to a case number from 1 to 5, so a switch can pick
 * its branch by looking up ordinal(). A constant missing at run time raises NoSuchFieldError,
 * which is caught, so its slot stays 0 and matches no case.
 */
package home;

import com.dalbetro.smac_card.fragments.main.ButtonHome;

// Ordinal-to-case table for switches over ButtonHome
public abstract class ButtonHomeSwitchMap {
    public static final int[] $SwitchMap$com$dalbetro$smac_card$fragments$main$ButtonHome;

    static {
        int[] buttonHomeMap = new int[ButtonHome.values().length];
        try {
            buttonHomeMap[ButtonHome.AUTHENTICATOR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            buttonHomeMap[ButtonHome.CARDDATA.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            buttonHomeMap[ButtonHome.DEDUCIBILITY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            buttonHomeMap[ButtonHome.TRANSACTIONS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            buttonHomeMap[ButtonHome.EXCHANGE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        // Switches reading this table see DEDUCIBILITY as 3 and EXCHANGE as 5.
        $SwitchMap$com$dalbetro$smac_card$fragments$main$ButtonHome = buttonHomeMap;
    }
}
