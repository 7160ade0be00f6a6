package app.movements

import app.network.api.ApiCaller
import app.network.api.stringArgCall0
import com.dalbetro.smac_card.network.response.Resource

suspend fun MovementsViewModel.loadResourceData() {
    val currentPageState = categoriesResource
    val currentStatus = sessionToken.value
    if (currentStatus == null) return

    // postValue may merge with the next post, so observers can miss the loading state.
    currentPageState.postValue(Resource.loading(null))

    // 直接调用 API，并更新 LiveData
    currentPageState.postValue(ApiCaller.safeApiCall { stringArgCall0(currentStatus) })
}

/** The coroutine the filter dialog launches: loads the categories into categoriesResource. */
class LoadResourceData(private val viewModel: MovementsViewModel) {
    suspend operator fun invoke() = viewModel.loadResourceData()
}
