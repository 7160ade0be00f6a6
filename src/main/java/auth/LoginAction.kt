/*
 * Sends a login request built from a user id taken from the device key, the user name and device
 * details, then stores the id and name on the view model and publishes the call's result.
 */
package auth

import com.dalbetro.smac_card.network.request.model.LoginRequest
import com.dalbetro.smac_card.network.response.Resource
import device.getDeviceSpecifications
import app.network.api.ApiCaller
import app.network.api.ApiCaller.safeApiCall

class LoginAction(
    private val viewModel: LoginViewModel,
    private val deviceKey: String,
    private val userName: String
) {
    suspend operator fun invoke() {
        val liveData = viewModel.resourceLiveData
        Resource.handleResource(null, liveData)
        val deviceSpecifications = getDeviceSpecifications()
        // The user id is read from the first 9 characters of the key
        val userId = deviceKey.take(9).toIntOrNull() ?: 0
        val request = LoginRequest(
            userId,
            userName,
            deviceSpecifications.deviceId,
            deviceSpecifications.deviceName,
            deviceSpecifications.appVersion
        )
        val safeCall = safeApiCall {
            ApiCaller.getService().login(request)
        }
        // These are set before liveData is updated, so they already hold this attempt's values
        // when the result is published.
        viewModel.userIdLiveData.value = userId
        viewModel.userNameLiveData.value = userName
        liveData.value = safeCall
    }
}
