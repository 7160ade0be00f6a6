package app.divide

import app.card.coroutines.ApiCallContinuation
import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.request.model.NetsP2PGenerateQrCmd
import com.dalbetro.smac_card.network.response.Resource

suspend fun generateQr(divideViewModel: DivideViewModel, payeeCardNumber: String, amount: Double){
    divideViewModel.amountLock.apply {
        // amountLock goes to loading, then to the result for this card number and amount.
        post(Resource.loading(null))
        post(ApiCaller.safeApiCall(
                ApiCallContinuation(payeeCardNumber, NetsP2PGenerateQrCmd(amount), null, 6)))
    }
}
