/*
 * Sends a password change for the given token and publishes its progress through the view model's
 * state: first a loading value with no data, then whatever the wrapped API call returns.
 */
package app.navigation2

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.request.model.ChangePasswordRequest
import com.dalbetro.smac_card.network.response.Resource

suspend fun ModifyPasswordViewModel.changePassword(
    token:String, oldPassword:String, newPassword:String,
) {
    state.postValue(Resource.loading(null))

    val request = ChangePasswordRequest(oldPassword, newPassword)

    state.postValue(ApiCaller.safeApiCall {
        ApiCaller.getService().changePassword(token, request)
    })
}
