/*
 * Parcelable holder of an optional custom receipt, kept from code shrinking.
 */
package com.dalbetro.smac_card.network.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TransactionTaxResponse(
    val customReceipt: CustomReceipt?
) : Parcelable
