package app.divide

import app.network.api.ApiCaller
import app.network.api.twoStringApiCall1
import com.dalbetro.smac_card.network.response.Resource

suspend fun resourceFetch(divideViewModel: DivideViewModel, recipientId: String, resourceKey: String) {
    divideViewModel.transactionResource.apply {
        // Observers of transactionResource see a loading state before the call result.
        postValue(Resource.loading(null))
        postValue(ApiCaller.safeApiCall { twoStringApiCall1(recipientId, resourceKey) })
    }
}
