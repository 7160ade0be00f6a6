package app.auth2

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.response.Resource

/**
 * Logout: tells the server (with the session's token), then ends the session whatever the
 * answer, so the activity goes back to the login.
 */
class LogoutCoroutine(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.messages.value = Resource.loading(null)
        viewModel.messages.value = ApiCaller.safeApiCall { ApiCaller.getService().logout(viewModel.token) }
        viewModel.profileData.value = AuthFailure.UNAUTHENTICATED
    }
}
