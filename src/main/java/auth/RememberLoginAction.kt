/*
 * Performs a login that passes a token alongside the same request LoginAction builds, using
 * loginWithToken. It then saves the user id, user name and rememberMe flag on the view model
 * before publishing the result to resourceLiveData.
 */
package auth

import com.dalbetro.smac_card.network.request.model.LoginRequest
import com.dalbetro.smac_card.network.response.Resource
import device.getDeviceSpecifications
import app.network.api.ApiCaller
import app.network.api.ApiCaller.safeApiCall

class RememberLoginAction(
    private val viewModel: LoginViewModel,
    private val deviceKey: String,
    private val userName: String,
    private val token: String,
    private val rememberMe: Boolean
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
            ApiCaller.getService().loginWithToken(token, request)
        }
        viewModel.userIdLiveData.value = userId
        viewModel.userNameLiveData.value = userName
        // The rememberMe flag is only recorded here; it is not part of the request sent to the
        // service.
        viewModel.rememberMeLiveData.value = rememberMe
        liveData.value = safeCall
    }
}
