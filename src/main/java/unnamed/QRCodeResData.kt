/*
 * Pairs a QR code string with an optional error report and flattens both into one Parcel. The
 * nested report is written inline through its own writeToParcel rather than as a separate
 * parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class QRCodeResData(
    val qrCode: String,
    val result: ErrorCodeType?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(qrCode)
        // An int marker, 0 for null and 1 for present, comes before the nested fields so the
        // reader knows whether to read them.
        if (result == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            result.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QRCodeResData> = object : Parcelable.Creator<QRCodeResData> {
            override fun createFromParcel(source: Parcel): QRCodeResData {
                return QRCodeResData(
                    source.readString()!!,
                    // A leading 0 marks a missing result
                    if (source.readInt() == 0) {
                        null
                    } else {
                        ErrorCodeType.CREATOR.createFromParcel(source)
                    }
                )
            }

            override fun newArray(size: Int): Array<QRCodeResData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
