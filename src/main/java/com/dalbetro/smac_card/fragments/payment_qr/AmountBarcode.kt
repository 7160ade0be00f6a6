/*
 * Parcelable amount with its currency; the value is a Number, so any numeric type fits.
 */
package com.dalbetro.smac_card.fragments.payment_qr

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AmountBarcode(val value: Number, val currency: String) : Parcelable
