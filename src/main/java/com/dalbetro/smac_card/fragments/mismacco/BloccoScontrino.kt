/*
 * Pairs a text with a list of integer points, both read-only.
 */
package com.dalbetro.smac_card.fragments.mismacco

import android.graphics.Point

import androidx.annotation.Keep

@Keep
data class BloccoScontrino(val text: String, val points: List<Point>)
