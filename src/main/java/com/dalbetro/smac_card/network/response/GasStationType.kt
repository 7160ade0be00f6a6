package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/** The receipt layout family of a fuel station (its gss_gssc_SR): MASER receipts label the reference differently. */
@Keep
enum class GasStationType {
    MASER,
    GILBARCO,
    FORTECH
}
