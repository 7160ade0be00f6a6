package app.store

import app.network.api.ApiCaller
import app.network.api.merchantCall1
import com.dalbetro.smac_card.network.request.model.MerchantRequest
import com.dalbetro.smac_card.network.response.Resource

suspend fun StoreViewModel.submitMerchant() {
    // With a null id nothing is sent and no loading state is posted.
    searchLiveData.value ?: return
    secondaryResource.postValue(Resource.loading(null))

    val consultationRequest =
        MerchantRequest(
            selectedStore.value,
            if (isEnabledLiveData.value == true) 1 else selectedMerchant.value?.id,
            refreshTrigger.value?.id
        )
    // Read again after the check; this throws if it became null meanwhile.
    val id = searchLiveData.value!!
    val resource = ApiCaller.safeApiCall {
        merchantCall1(id, consultationRequest)
    }
    secondaryResource.postValue(resource)
}
