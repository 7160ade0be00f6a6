/*
 * Fetches a P2P transaction by session and request id into transactionResource. It posts a loading
 * value first, then whatever result safeApiCall returns.
 */
package app.exchange

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.response.Resource

suspend fun AskExchangeViewModel.loadResource(sessionId: String, requestId: String) {
    with(transactionResource) {
        // publish a loading state before the request runs
        postValue(Resource.loading(null))
        val response = ApiCaller.safeApiCall { ApiCaller.getService().getP2PTransaction(sessionId, requestId) }
        postValue(response)
    }
}
