/*
 * Parcelable settings for a generic dialog: a text and an icon, plus an action label and a dialog
 * type that both default to null.
 */
package com.dalbetro.smac_card.fragments.generic_dialog

import android.os.Parcelable

import androidx.annotation.Keep

import dialog.DialogType

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GenericDialogConfig(
    val primaryText: String?,
    val icon: Int?,
    val actionText: String? = null,
    val dialogType: DialogType? = null
) : Parcelable
