/*
 * Parcelable amount with its currency, where the value is held as a String.
 */
package com.dalbetro.smac_card.fragments.payment_qr

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AmountTaxBarcode(val value: String, val currency: String) : Parcelable
