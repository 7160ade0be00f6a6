package device

import android.os.Build
import com.dalbetro.smac_card.network.request.model.DeviceSpecifications

/** The device sent with the login, registration and OTP requests. */
fun getDeviceSpecifications(): DeviceSpecifications = DeviceSpecifications(
    Integer.toHexString(Build.FINGERPRINT.hashCode()),
    "${Build.MANUFACTURER} ${Build.MODEL}",
    "1.0"
)
