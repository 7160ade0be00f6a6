/*
 * Searches movements by the selected category alone. It marks balanceResource as loading, builds a
 * request that carries only the category id, and stores the API result back in balanceResource;
 * nothing is set when there is no session token.
 */
package app.movements

import app.network.api.ApiCaller
import app.network.api.movementsSearchCall2
import com.dalbetro.smac_card.network.request.model.SearchMovementsRequest
import com.dalbetro.smac_card.network.response.Category
import com.dalbetro.smac_card.network.response.Resource

suspend fun MovementsViewModel.searchMovementsByCategory() {
    val currentResource = balanceResource
    val currentStatus = sessionToken.value

    // 状态为空时不执行
    if (currentStatus == null) return

    // 标记为加载中
    currentResource.value = Resource.loading(null)

    // 构建分类搜索参数
    val categoryId = (selectedCategory.value as Category?)?.id
    // The other three fields stay null, so no date range or deducibility filter is sent.
    val searchRequest = SearchMovementsRequest(null, null, null, categoryId)

    // 直接执行 API 调用并更新结果
    currentResource.value = ApiCaller.safeApiCall { movementsSearchCall2(currentStatus, searchRequest) }
}

/** The coroutine MovementsViewModel.loadMovements launches: today's movements. */
class SearchMovementsByCategory(private val viewModel: MovementsViewModel) {
    suspend operator fun invoke() = viewModel.searchMovementsByCategory()
}
