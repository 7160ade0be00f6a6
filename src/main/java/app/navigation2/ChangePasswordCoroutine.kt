package app.navigation2

import api.apiService
import api.safeApiCall
import com.dalbetro.smac_card.network.request.model.ChangePasswordRequest
import com.dalbetro.smac_card.network.response.Resource

private suspend fun ModifyPasswordViewModel.changePassword(
    token:String, oldPassword:String, newPassword:String,
) {
    // The loading resource always goes to state before the request starts, and the call's result
    // follows it.
    state.k(Resource.loading(null))

    val request = ChangePasswordRequest(oldPassword, newPassword)

    state.k(safeApiCall {
        apiService.changePassword(token, request)
    })
}
