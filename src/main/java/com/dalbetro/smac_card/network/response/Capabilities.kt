/*
 * Describes card reading, verification, output and length limits as optional values; every field
 * is nullable, mixing strings, integers and one boolean.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class Capabilities(
    val cardReading: String?,
    val chVerification: String?,
    val pinLen: String?,
    val apprCodeLen: Int?,
    val maxScriptLen: Int?,
    val cardCapture: Boolean?,
    val onLine: String?,
    val cardOutput: String?,
    val termOutput: String?
)
