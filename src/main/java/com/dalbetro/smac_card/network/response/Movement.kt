/*
 * Holds one movement record from a network response. Every field is nullable, and ImportoTotale is
 * typed Any? so its value is not tied to one type.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class Movement(
    val SmacId: String?,
    val Sconto: String?,
    val ImportoTotale: Any?,
    val IdPos: String?,
    val TipoProdotto: String?,
    val CdPv: String?,
    val Orario: String?,
    val DtRifId: String?,
    val DtPagamentoId: String?,
    val insegna: String?,
    val indirizzo: String?,
    val numero: String?,
    val categoria: String?,
    val ragsoc: String?,
    val coeid: String?,
    val castello: String?,
    val Pan: String?,
    val operazione: String?,
    val pagine: String?,
    val TpMov: Int?,
)
