/*
 * Starts password recovery from the card number, birth date and phone. It marks resourceCallback
 * as loading, stores the call's result there, and only then publishes the parsed user id.
 */
package app.navigation

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.request.model.RecoveryPasswordRequest
import com.dalbetro.smac_card.network.response.Resource

suspend fun RecoverPasswordRequestCoroutine(
    viewModel: RecoverPasswordViewModel,
    cardNumber: String,
    birthDate: String,
    phone: String,
) {
    // The user id is sent as a number; input that does not parse becomes 0.
    val parsedUserId: Int
    viewModel.resourceCallback.apply {
        value = Resource.loading(null)

        // At most nine digits always fit in an Int, so no long number can overflow. For example,
        // "12345678901" becomes 123456789, while "12A" gives 0.
        parsedUserId = cardNumber.take(9).toIntOrNull() ?: 0
        val request = RecoveryPasswordRequest(
            smac = parsedUserId,
            datanascita = birthDate,
            cellulare = phone)

        value = ApiCaller.safeApiCall {
            ApiCaller.getService().resetPassword(request)
        }
    }

    // This runs after resourceCallback already holds the result, so observers of the id see it
    // last.
    viewModel.userIdLiveData.value = parsedUserId
}
