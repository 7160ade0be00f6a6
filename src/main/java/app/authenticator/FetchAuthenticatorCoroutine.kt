package app.authenticator

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.response.Resource

/** Asks the server for the authenticator's one-time code with the stored token. */
class FetchAuthenticatorCoroutine(private val viewModel: AuthenticatorViewModel) {
    suspend operator fun invoke() {
        viewModel.loginResult.postValue(Resource.loading(null))
        val token = viewModel.tokenStore.value!!
        viewModel.loginResult.postValue(ApiCaller.safeApiCall { ApiCaller.getService().getAuthenticatorOtp(token) })
    }
}
