package app.divide

import app.network.api.ApiCaller
import app.network.api.TwoStringApiCall
import com.dalbetro.smac_card.network.response.Resource

suspend fun resourceFetch(divideViewModel: DivideViewModel, recipientId: String, resourceKey: String) {
    divideViewModel.peopleLock.apply {
        // Observers of peopleLock see a loading state before the call result.
        post(Resource.loading(null))
        post(ApiCaller.safeApiCall(TwoStringApiCall(recipientId, resourceKey, null, 1)))
    }
}
