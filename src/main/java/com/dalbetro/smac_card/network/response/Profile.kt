/*
 * Holds one profile response as an immutable data class, with property names kept exactly as
 * written. Only LuogoNascComune, LuogoNascPaese, Localita, Provincia, Stato and DataScadenza are
 * nullable; every other property, including SmacId, is non-null. Numeric fields use the general
 * Number type, while Saldo is a String.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class Profile(
    val errore             : String,
    val SmacId             : Number,
    val SessionId          : String,
    val messaggio          : String,
    val Pan                : String,
    val Nome               : String,
    val Cognome            : String,
    val CodIss_Fis         : String,
    val codsoggiornante    : String,
    val Sesso              : String,
    val DataNascita        : String,
    val LuogoNascComune    : Number?,
    val LuogoNascPaese     : Number?,
    val Indirizzo          : String,
    val Numero             : String,
    val Localita           : String?,
    val Provincia          : String?,
    val Cap                : String,
    val Stato              : String?,
    val Telefono           : String,
    val TelefonoAltro      : String,
    val Cellulare          : String,
    val EMail              : String,
    val Status             : String,
    val Mensa              : String,
    val Saldo              : String,
    val DataScadenza       : String?
)
