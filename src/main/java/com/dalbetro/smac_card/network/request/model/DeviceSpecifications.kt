/*
 * Holds three nullable device strings and serializes them through an Android Parcel by hand, in a
 * fixed order.
 */
package com.dalbetro.smac_card.network.request.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeviceSpecifications(
		val deviceId: String?,
		val deviceName: String?,
		val appVersion: String?
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(deviceId)
		writeString(deviceName)
		writeString(appVersion)
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DeviceSpecifications> = object : Parcelable.Creator<DeviceSpecifications> {
			// Reads the three strings in the order writeToParcel wrote them: id, name, version.
			// Swapping any pair would silently exchange their values.
			override fun createFromParcel(source: Parcel): DeviceSpecifications = DeviceSpecifications(
					source.readString(),
					source.readString(),
					source.readString()
			)

			override fun newArray(size: Int): Array<DeviceSpecifications?> = arrayOfNulls(size)
		}
	}
}
