/*
 * Sends the password-recovery one-time code. It sets the view model's resourceLiveData to loading,
 * then replaces that value with what ApiCaller.safeApiCall returns. The set-password step later
 * reads its session id from this value.
 */
package app.navigation

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.request.model.RecoveryPasswordOtpRequest
import com.dalbetro.smac_card.network.response.Resource

suspend fun RecoverPasswordOtpRequestCoroutine(
    viewModel: RecoverPasswordViewModel,
    userId: Int,
    otpCode: String,
) {

    viewModel.resourceLiveData.apply {
        value = Resource.loading(null)

        val request = RecoveryPasswordOtpRequest(
            smac = userId,
            code = otpCode)

        value = ApiCaller.safeApiCall {
            ApiCaller.getService().recoverPasswordOtp(request)
        }
    }
}
