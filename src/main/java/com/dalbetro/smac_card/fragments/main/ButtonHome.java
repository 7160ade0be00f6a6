/*
 * Lists the home-screen buttons and maps each constant to a drawable id and a string id through
 * two switches covering every constant, so their default branches, which throw
 * NoWhenBranchMatchedException, are reached only if a constant is added without a matching case.
 */
package com.dalbetro.smac_card.fragments.main;

import kotlin.NoWhenBranchMatchedException;

import androidx.annotation.Keep;

import com.dalbetro.smac_card.R;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

@Keep
public enum ButtonHome {

    AUTHENTICATOR,
    CARDDATA,
    DEDUCIBILITY,
    TRANSACTIONS,
    EXCHANGE;

    /**
     * values() is wrapped once into a read-only EnumEntries list in declaration order, and
     * getEntries hands back that same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getIcon (){
        switch (this) {
            case AUTHENTICATOR:
                return R.drawable.ic_auth;
            case CARDDATA:
                return R.drawable.ic_card_data;
            case DEDUCIBILITY:
                return R.drawable.ic_deduc;
            case TRANSACTIONS:
                return R.drawable.ic_payment;
            case EXCHANGE:
                return R.drawable.ic_sinergia;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getTitle(){
        switch (this) {
            case AUTHENTICATOR:
                return R.string.authenticator;
            case CARDDATA:
                return R.string.card_data;
            case DEDUCIBILITY:
                return R.string.deducibility;
            case TRANSACTIONS:
                return R.string.transactions;
            case EXCHANGE:
                return R.string.exchange;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
