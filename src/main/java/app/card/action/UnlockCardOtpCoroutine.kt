/*
 * Submits an unlock OTP from the view model's scope, posting a loading state to otpResource, then
 * the Resource safeApiCall returns.
 */
package app.card.action

import androidx.lifecycle.viewModelScope
import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.request.model.UnlockCardOTPRequest
import com.dalbetro.smac_card.network.response.Resource
import kotlinx.coroutines.launch

fun LockUnlockViewModel.unlockCardOtpCoroutine(cardId: String, otp: String) = viewModelScope.launch {
    otpResource.postValue(Resource.loading(null))
    // The OTP travels in the request body as code, while the card id goes as the token.
    val request = UnlockCardOTPRequest(code = otp)
    val resp = ApiCaller.safeApiCall { ApiCaller.getService().unlockCardOtp(token = cardId, request = request) }
    otpResource.postValue(resp)
}
