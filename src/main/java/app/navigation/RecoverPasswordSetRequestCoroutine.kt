/*
 * Sets the new password as the last recovery step. It must follow the OTP coroutine, because it
 * takes the session id from the ApiResponse that step stored in resourceLiveData. Progress and the
 * result go to stateLiveData.
 */
package app.navigation

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.request.model.RecoveryPasswordSetRequest
import com.dalbetro.smac_card.network.response.ApiResponse
import com.dalbetro.smac_card.network.response.Resource

suspend fun RecoverPasswordSetRequestCoroutine(
    viewModel: RecoverPasswordViewModel,
    userId: Int,
    newPassword: String,
) {

    viewModel.stateLiveData.apply {
        value = Resource.loading(null)

        // The session id comes from the preceding OTP response and must be present.
        val sessionId = ((viewModel.resourceLiveData.value as Resource<*>?)?.data as ApiResponse?)?.SessionId!!
        // If resourceLiveData has no Resource, or its data is null, the non-null assertion above
        // throws. stateLiveData then stays at loading and no request is sent.
        val request = RecoveryPasswordSetRequest(
            smac = userId,
            password = newPassword,
            session = sessionId)

        // The user id, new password and session id travel together in one request.
        value = ApiCaller.safeApiCall {
            ApiCaller.getService().recoverPasswordSet(request)
        }
    }
}
