package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep
import com.dalbetro.smac_card.R

/**
 * Deducibility groups of the yearly totals. id is the group id the server uses (Deducibility.id,
 * sent back as idgruppo), color the pie slice colour, descr the label's string resource.
 */
@Keep
enum class DeducibilityType(val id: Int, val color: Int, val descr: Int) {
    DEDUC_QUOTA_SMAC(1, 0xFF2E7D32.toInt(), R.string.deduc_quota_smac),
    NON_DEDUC_QUOTA_SMAC(2, 0xFFC62828.toInt(), R.string.non_deduc_quota_smac),
    CARBURANTI(3, 0xFF1565C0.toInt(), R.string.deduc_carburanti),
    CORSI_SPORTIVI_NON_AGO(4, 0xFFF9A825.toInt(), R.string.deduc_corsi_sportivi_non_ago),
    DEDUC_DA_ACCERTARE_IGR(5, 0xFF6A1B9A.toInt(), R.string.deduc_da_accertare_igr);

    companion object {
        /** An unknown or null id falls in the "to be checked" group. */
        @JvmStatic
        fun fromId(id: Int?): DeducibilityType = entries.firstOrNull { it.id == id } ?: DEDUC_DA_ACCERTARE_IGR
    }
}
