/*
 * Requests a P2P QR code for an amount and reports progress through the view model's
 * transferResource. It posts a loading value first, then the response that safeApiCall returns.
 */
package app.exchange

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.request.model.NetsP2PGenerateQrCmd
import com.dalbetro.smac_card.network.response.Resource

suspend fun AskExchangeViewModel.generateP2PQrCode(sessionId: String, amount: Double) {
    with(transferResource) {
        // publish a loading state before the request runs
        postValue(Resource.loading(null))
        val cmd = NetsP2PGenerateQrCmd(amount)
        val response = ApiCaller.safeApiCall { ApiCaller.getService().generateP2PQr(sessionId, cmd) }
        postValue(response)
    }
}
