package app.store

import app.network.api.ApiCaller
import app.network.api.merchantCall0
import com.dalbetro.smac_card.network.request.model.MerchantRequest
import com.dalbetro.smac_card.network.response.Resource

suspend fun StoreViewModel.coSubmitMerchant() {
    val liveData = primaryResource
    // Returns before the loading state is set when there is no search value.
    searchLiveData.value ?: return
    liveData.value = Resource.loading(null)
    val merchantRequest = MerchantRequest(
        selectedStore.value,
        if (isEnabledLiveData.value == true) 1 else selectedMerchant.value?.id,
        refreshTrigger.value?.id
    )
    liveData.value = ApiCaller.safeApiCall { merchantCall0(searchLiveData.value!!, merchantRequest) }
}
