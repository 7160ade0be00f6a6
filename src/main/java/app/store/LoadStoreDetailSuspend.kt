package app.store

import app.network.api.ApiCaller
import app.network.api.StringArgApiCall
import app.resource.loading
import com.dalbetro.smac_card.network.response.Resource

suspend fun StoreViewModel.loadStoreDetail() {
    // With a null id, no request is made and no loading state is posted.
    searchLiveData.d() ?: return
    itemsLiveData.k(Resource.loading(null))

    // Read again after the check; throws if it became null meanwhile.
    val id = searchLiveData.d()!!
    val resource = ApiCaller.safeApiCall {
        StringArgApiCall(id).call()
    }
    itemsLiveData.k(resource)
}
