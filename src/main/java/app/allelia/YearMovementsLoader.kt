/*
 * Searches one calendar year of movements for the view model's card and, on success, passes them
 * newest first to the view model's movements.
 */
package app.allelia

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.request.model.SearchMovementsRequest
import com.dalbetro.smac_card.network.response.Resource
import com.dalbetro.smac_card.network.response.Status
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.YearMovementsLoader(viewModel: AlleliaViewModel, year: String){
    val result = viewModel.searchResult
    val holder = viewModel.cardId
    val cardId = holder.d()
    if (cardId != null) {
        result.k(Resource.loading(null))
        // Bounds are the integers yyyy0101 and yyyy1231; a year that is not numeric makes toInt
        // throw.
        val request = SearchMovementsRequest(
            "${year}0101".toInt(),
            "${year}1231".toInt(),
            null,
            null
        )
        val moves = ApiCaller.safeApiCall { ApiCaller.api.searchMovements(cardId, request) }
        result.j(moves)
        val resource = result.d()
        if(resource == null || resource.status!=Status.SUCCESS){
            return
        }
        // Sorted by date, latest first.
        viewModel.movements.j(resource.data?.sortedByDescending { it.date })
    }else{
        // Without a card id no request is sent; an error resource with an empty message is used
        // instead.
        result.k(Resource.error(""))
    }
}
