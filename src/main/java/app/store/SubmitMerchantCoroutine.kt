/*
 * Sends a merchant request built from the store-name query, category and discount, and posts
 * loading and then the call's result to primaryResource; it returns at once without an auth token.
 */
package app.store

import app.network.api.ApiCaller
import app.network.api.merchantCall0
import com.dalbetro.smac_card.network.request.model.MerchantRequest
import com.dalbetro.smac_card.network.response.Resource

suspend fun StoreViewModel.coSubmitMerchant() {
    val liveData = primaryResource
    authToken.value ?: return
    liveData.value = Resource.loading(null)
    // When isEnabledLiveData is true the category slot is 1 instead of the selected category's id,
    // which may be null.
    val merchantRequest = MerchantRequest(
        storeNameQuery.value,
        if (isEnabledLiveData.value == true) 1 else selectedCategory.value?.id,
        selectedDiscount.value?.id
    )
    liveData.value = ApiCaller.safeApiCall { merchantCall0(authToken.value!!, merchantRequest) }
}
