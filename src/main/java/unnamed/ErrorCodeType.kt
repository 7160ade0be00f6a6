/*
 * Holds the four text fields of an error report and lets it travel through a Parcel, so it can go
 * into a Bundle or be nested inside another parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ErrorCodeType(
    val errorCode: String?,
    val errorDetail: String?,
    val errorDescription: String?,
    val errorSource: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Parcel fields carry no names, so this write order must match the read order in
        // createFromParcel. Any of the four values may be null.
        dest.writeString(errorCode)
        dest.writeString(errorDetail)
        dest.writeString(errorDescription)
        dest.writeString(errorSource)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ErrorCodeType> = object : Parcelable.Creator<ErrorCodeType> {
            override fun createFromParcel(source: Parcel): ErrorCodeType {
                return ErrorCodeType(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<ErrorCodeType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
