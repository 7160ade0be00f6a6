package app.auth2

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.request.model.SendOtpRequest
import com.dalbetro.smac_card.network.response.Profile
import com.dalbetro.smac_card.network.response.Resource

/**
 * Sends the OTP code again. With a card number (login, registration and recovery steps) no token
 * is sent; without one, the session's own card is meant (the loaded profile's SmacId, e.g. the
 * card-unlock step) and the token goes along.
 */
class SendOtpCoroutine @JvmOverloads constructor(
    private val viewModel: ProfileViewModel,
    private val smac: Int?,
    private val token: String? = null
) {
    suspend operator fun invoke() {
        val liveData = viewModel.profileResult
        liveData.value = Resource.loading(null)
        val id = smac ?: ((viewModel.profile.value?.data as? Profile)?.SmacId?.toInt() ?: 0)
        liveData.value = ApiCaller.safeApiCall {
            ApiCaller.getService().sendOtp(token ?: (if (smac == null) viewModel.token else null), SendOtpRequest(id))
        }
    }
}
