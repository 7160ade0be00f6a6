/*
 * Confirms a registration OTP by sending the user id and code with device details through
 * safeApiCall, then publishes the result to resourceCallback and leaves resourceLiveData
 * untouched.
 */
package auth

import com.dalbetro.smac_card.network.request.model.RegistrationOtpRequest
import com.dalbetro.smac_card.network.response.Resource
import device.getDeviceSpecifications
import app.network.api.ApiCaller
import app.network.api.ApiCaller.safeApiCall

class RegistrationOtpAction(
    private val viewModel: RegistrationViewModel,
    private val userId: Int,
    private val otp: String
) {
    suspend operator fun invoke() {
        val liveData = viewModel.resourceCallback
        Resource.handleResource(null, liveData)
        val deviceSpecifications = getDeviceSpecifications()
        // Unlike the login OTP request, no session id is included; only the id, code and device
        // details are sent.
        val request = RegistrationOtpRequest(
            userId,
            otp,
            deviceSpecifications.deviceId,
            deviceSpecifications.deviceName,
            deviceSpecifications.appVersion
        )
        val safeCall = safeApiCall {
            ApiCaller.getService().verifyRegistrationOtp(request)
        }
        liveData.value = safeCall
    }
}
