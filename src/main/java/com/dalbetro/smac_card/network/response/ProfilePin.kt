/*
 * Wraps one Pin string, which may be null; @Keep preserves its name.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class ProfilePin (val Pin : String?)
