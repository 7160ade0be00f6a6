/*
 * Parcelable receipt record holding a java.util.Date, a receipt number string, an integer and two
 * Float values.
 */
package com.dalbetro.smac_card.network.request.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.util.Date

@Keep
@Parcelize
data class ReceiptRequest(
    val recp_receiptDate: Date,
    val recp_receiptNumber: String,
    val recp_gss_SR: Int,
    val recp_receiptValue: Float,
    val recp_receiptQta: Float
) : Parcelable
