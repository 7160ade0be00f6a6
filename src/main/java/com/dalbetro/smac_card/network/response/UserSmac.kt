/*
 * Parcelable user record with only an optional description, kept from shrinking.
 */
package com.dalbetro.smac_card.network.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserSmac(
    val usr_Description: String?
) : Parcelable
