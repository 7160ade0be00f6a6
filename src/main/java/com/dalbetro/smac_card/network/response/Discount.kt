/*
 * Holds an Int id plus the descrizione, sconto, perc_stato and perc_eserc strings.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class Discount(
    val id: Int,
    val descrizione: String,
    val sconto: String,
    val perc_stato: String,
    val perc_eserc: String
)
