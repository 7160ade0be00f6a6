package app.navigation

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.request.model.RecoveryPasswordRequest
import com.dalbetro.smac_card.network.response.Resource
import l7.h_2

suspend fun RecoverPasswordRequestCoroutine(
    viewModel: RecoverPasswordViewModel,
    userId: String,
    cardNumber: String,
    birthDate: String,
) {
    // The user id is sent as a number; input that does not parse becomes 0.
    val parsedUserId: Int
    // parsedUserId is assigned inside this block so that it can be published after the call.
    viewModel.resourceCallback.apply {
        value = Resource.loading(null)

        parsedUserId = h_2.B(9, userId).toIntOrNull() ?: 0
        val request = RecoveryPasswordRequest(
            userId = parsedUserId,
            cardNumber = cardNumber,
            birthDate = birthDate)

        value = ApiCaller.safeApiCall {
            ApiCaller.service.resetPassword(request)
        }
    }

    // This is set only after resourceCallback holds the result, so those observers run first.
    viewModel.userIdLiveData.value = parsedUserId
}
