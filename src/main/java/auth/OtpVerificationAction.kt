/*
 * Verifies a login OTP by pairing the user id and code with the session id from the login result
 * held on the view model. It sends them with device details and publishes the outcome to
 * resourceCallback rather than to the login resource.
 */
package auth

import com.dalbetro.smac_card.network.request.model.OtpRequest
import com.dalbetro.smac_card.network.response.ApiResponse
import com.dalbetro.smac_card.network.response.Resource
import device.getDeviceSpecifications
import app.network.api.ApiCaller
import app.network.api.ApiCaller.safeApiCall

class OtpVerificationAction(
    private val viewModel: LoginViewModel,
    private val userId: Int,
    private val otp: String
) {
    suspend operator fun invoke() {
        val liveData = viewModel.resourceCallback
        Resource.handleResource(null, liveData)
        val deviceSpecifications = getDeviceSpecifications()
        // The session id comes from the previous login response
        val loginResource = viewModel.resourceLiveData.value as Resource<*>?
        val sessionId = (loginResource?.data as ApiResponse?)?.SessionId ?: ""
        // With no login result or no data stored, sessionId falls back to an empty string;
        // LoginAction and RememberLoginAction are what fill resourceLiveData here.
        val request = OtpRequest(
            userId,
            otp,
            sessionId,
            deviceSpecifications.deviceId,
            deviceSpecifications.deviceName,
            deviceSpecifications.appVersion
        )
        val safeCall = safeApiCall {
            ApiCaller.getService().verifyOtp(request)
        }
        liveData.value = safeCall
    }
}
