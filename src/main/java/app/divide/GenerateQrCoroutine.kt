package app.divide

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.request.model.NetsP2PGenerateQrCmd
import com.dalbetro.smac_card.network.response.Resource

suspend fun generateQr(divideViewModel: DivideViewModel, payeeCardNumber: String, amount: Double){
    divideViewModel.qrCodeResource.apply {
        // qrCodeResource goes to loading, then to the result for this card number and amount.
        postValue(Resource.loading(null))
        postValue(ApiCaller.safeApiCall {
                ApiCaller.getService().generateP2PQr(payeeCardNumber, NetsP2PGenerateQrCmd(amount)) })
    }
}
