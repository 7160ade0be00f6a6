/*
 * Registers a user by building a request from a user id derived from the device key, the entered
 * personal details, password and confirmation, and device details. It sends the request through
 * safeApiCall, stores the id on the view model, then publishes the result.
 */
package auth

import com.dalbetro.smac_card.network.request.model.RegistrationRequest
import com.dalbetro.smac_card.network.response.Resource
import device.getDeviceSpecifications
import app.network.api.ApiCaller
import app.network.api.ApiCaller.safeApiCall

class RegistrationAction(
    private val viewModel: RegistrationViewModel,
    private val deviceKey: String,
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val phone: String,
    private val password: String,
    private val passwordConfirmation: String,
) {
    suspend operator fun invoke() {
        val liveData = viewModel.resourceLiveData
        Resource.handleResource(null, liveData)
        val deviceSpecifications = getDeviceSpecifications()
        // The user id is read from the first 9 characters of the key
        val userId = deviceKey.take(9).toIntOrNull() ?: 0
        // For a key like "123456789XYZ" userId is 123456789, and it is 0 when the first nine
        // characters don't parse, as with "12AB34567"; nine digits always fit in an Int.
        val request = RegistrationRequest(
            userId,
            firstName,
            lastName,
            email,
            phone,
            password,
            passwordConfirmation,
            deviceSpecifications.deviceId,
            deviceSpecifications.deviceName,
            deviceSpecifications.appVersion
        )
        val safeCall = safeApiCall {
            ApiCaller.getService().register(request)
        }
        viewModel.userIdLiveData.value = userId
        liveData.value = safeCall
    }
}
