/*
 * Loads discounts into filterLiveData: without an auth token it returns at once, otherwise it
 * posts loading and then the result of the wrapped call.
 */
package app.store

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.response.Resource

suspend fun StoreViewModel.coFetchMerchant() {
    val liveData = filterLiveData
    authToken.value ?: return
    liveData.value = Resource.loading(null)
    liveData.value = ApiCaller.safeApiCall { ApiCaller.getService().getDiscounts(authToken.value!!) }
}
