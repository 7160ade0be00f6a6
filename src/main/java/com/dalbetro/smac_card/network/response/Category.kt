/*
 * Pairs an integer id with its categoria label as an immutable value.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class Category(
    val id: Int,
    val categoria: String
)
