/*
 * Holds an encrypted value together with its secinfo, nested inside payment instrument info.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class P2pCryptogram(
    val encrypted: String?,
    val secinfo: String?,
) {
    /**
     * Renders both fields as ClassName(field=value, ...) text.
     */
    override fun toString(): String {
        return "P2pCryptogram(encrypted=$encrypted, secinfo=$secinfo)"
    }
}
