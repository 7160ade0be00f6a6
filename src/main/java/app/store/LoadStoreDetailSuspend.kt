/*
 * Loads merchant categories for the current auth token. It returns early when there is no token,
 * posts a loading state, then posts whatever safeApiCall returns.
 */
package app.store

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.response.Resource

suspend fun StoreViewModel.loadStoreDetail() {
    authToken.value ?: return
    itemsLiveData.postValue(Resource.loading(null))

    val id = authToken.value!!
    val resource = ApiCaller.safeApiCall {
        ApiCaller.getService().getMerchantCategories(id)
    }
    itemsLiveData.postValue(resource)
}
