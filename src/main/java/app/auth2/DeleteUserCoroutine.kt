package app.auth2

import app.network.api.ApiCaller
import auth.AccountViewModel
import com.dalbetro.smac_card.network.response.Resource

/** Deletes the account of the token; the result goes to the view model's result. */
class DeleteUserCoroutine(private val viewModel: AccountViewModel, private val token: String) {
    suspend operator fun invoke() {
        viewModel.result.value = Resource.loading(null)
        viewModel.result.value = ApiCaller.safeApiCall { ApiCaller.getService().deleteUser(token) }
    }
}
