/*
 * Searches movements between startDate and endDate, filtered by the grouped deducibility type and
 * the selected category. It publishes loading and then the API result to movementsResource, and
 * returns early without a session token.
 */
package app.movements

import app.network.api.ApiCaller
import app.network.api.movementsSearchCall1
import com.dalbetro.smac_card.network.request.model.SearchMovementsRequest
import com.dalbetro.smac_card.network.response.Category
import com.dalbetro.smac_card.network.response.DeducibilityType
import com.dalbetro.smac_card.network.response.Resource

suspend fun MovementsViewModel.searchMovementsByDates() {
    val currentDayFormat = dayFormat
    val currentEndDate = endDate
    val currentStartDate = startDate
    val currentStatus = sessionToken.value
    if (currentStatus == null) return
    val currentMovementsResource = movementsResource

    // Assigning value directly, unlike postValue, needs to run on the main thread.
    currentMovementsResource.value = Resource.loading(null)

    // 日期校验和默认值逻辑
    if (currentStartDate.value == null || currentEndDate.value == null) {
        // Both dates must be non-null after this call, or the !! reads below throw.
        setDefaultDateRange()
    }

    // 使用格式化器将日期转为整数
    val from = currentDayFormat.format(currentStartDate.value!!).toInt()
    val to = currentDayFormat.format(currentEndDate.value!!).toInt()

    // 构建请求体
    val deducibilityType = groupedMovementsLive.value as DeducibilityType?
    val categoryId = (selectedCategory.value as Category?)?.id

    // A null deducibility type or category sends null for that filter.
    val searchRequest = SearchMovementsRequest(
        from, to, deducibilityType?.id, categoryId
    )
    // 直接执行 API 调用并更新结果给 LiveData
    currentMovementsResource.value = ApiCaller.safeApiCall { movementsSearchCall1(currentStatus, searchRequest) }
}

/** The coroutine MovementsViewModel.loadMovementsByDates launches: the movements of the chosen dates. */
class SearchMovementsByDates(private val viewModel: MovementsViewModel) {
    suspend operator fun invoke() = viewModel.searchMovementsByDates()
}
