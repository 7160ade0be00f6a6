package app.auth2

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.request.model.SendOtpRequest
import com.dalbetro.smac_card.network.response.Resource

/**
 * Sends the OTP code again. With a card number (login, registration and recovery steps) no token
 * is sent; without one, the session's own card is meant and the token goes along.
 */
class SendOtpCoroutine(
    private val viewModel: ProfileViewModel,
    private val smac: Int?,
    private val token: String? = null
) {
    suspend operator fun invoke() {
        val liveData = viewModel.profileResult
        liveData.value = Resource.loading(null)
        liveData.value = ApiCaller.safeApiCall {
            ApiCaller.getService().sendOtp(token, SendOtpRequest(smac ?: 0))
        }
    }
}
