/*
 * Posts a loading state to secondaryResource, sends the merchant filter request with the auth
 * token, then posts the safeApiCall result. Without a token it does nothing.
 */
package app.store

import app.network.api.ApiCaller
import app.network.api.merchantCall1
import com.dalbetro.smac_card.network.request.model.MerchantRequest
import com.dalbetro.smac_card.network.response.Resource

suspend fun StoreViewModel.submitMerchant() {
    authToken.value ?: return
    secondaryResource.postValue(Resource.loading(null))

    // When isEnabledLiveData is true, the category is sent as 1 instead of the selected category's
    // id.
    val consultationRequest =
        MerchantRequest(
            storeNameQuery.value,
            if (isEnabledLiveData.value == true) 1 else selectedCategory.value?.id,
            selectedDiscount.value?.id
        )
    val id = authToken.value!!
    val resource = ApiCaller.safeApiCall {
        merchantCall1(id, consultationRequest)
    }
    secondaryResource.postValue(resource)
}
