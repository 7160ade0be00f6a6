/*
 * Builds lookup arrays that map an enum constant's ordinal to a small case number for switch
 * statements. For Status, LOADING maps to 1 and SUCCESS to 2. For ErrorResponseType, OK maps to 1,
 * OTP to 2 and ERROR to 3. Every other constant keeps 0, which no case matches, so it falls to the
 * default branch.
 */
package app.login;

import com.dalbetro.smac_card.network.response.ErrorResponseType;
import com.dalbetro.smac_card.network.response.Status;

public abstract class ResponseSwitchMaps {
    // switch tables for Status and ErrorResponseType values
    public static final int[] $SwitchMap$com$dalbetro$smac_card$network$response$Status;
    public static final int[] $SwitchMap$com$dalbetro$smac_card$network$response$ErrorResponseType;

    static {
        // Sized to the number of constants, so each ordinal is a valid index; if SUCCESS had
        // ordinal 1, then is[1] would become 2.
        int[] is = new int[Status.values().length];
        try {
            // If the constant no longer exists, NoSuchFieldError is swallowed and only that entry
            // stays 0; the rest of the table still fills.
            is[Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dalbetro$smac_card$network$response$Status = is;
        int[] is1 = new int[ErrorResponseType.values().length];
        try {
            is1[ErrorResponseType.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[ErrorResponseType.OTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[ErrorResponseType.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dalbetro$smac_card$network$response$ErrorResponseType = is1;
    }
}
