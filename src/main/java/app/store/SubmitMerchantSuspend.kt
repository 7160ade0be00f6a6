package app.store

import app.network.api.ApiCaller
import app.network.api.MerchantCall
import app.resource.loading
import com.dalbetro.smac_card.network.request.model.MerchantRequest
import com.dalbetro.smac_card.network.response.Resource

suspend fun StoreViewModel.submitMerchant() {
    // With a null id nothing is sent and no loading state is posted.
    searchLiveData.d() ?: return
    secondaryResource.k(Resource.loading(null))

    val consultationRequest =
        MerchantRequest(
            selectedStore.d(),
            if (isEnabledLiveData.d() == true) 1 else selectedMerchant.d()?.id,
            refreshTrigger.d()?.id
        )
    // Read again after the check; this throws if it became null meanwhile.
    val id = searchLiveData.d()!!
    val resource = ApiCaller.safeApiCall {
        MerchantCall(id, consultationRequest).call()
    }
    secondaryResource.k(resource)
}
