/*
 * Plain data holder pairing the encrypted and secinfo strings.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class Cryptogram(
    val encrypted: String,
    val secinfo: String
)
