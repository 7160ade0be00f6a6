/*
 * Looks up places by code from the view model's scope; searchMap turns the request into the query
 * map passed to getCities.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import com.dalbetro.smac_card.network.request.model.SearchPlaceRequest
import com.dalbetro.smac_card.network.response.Resource
import app.network.api.ApiCaller
import kotlinx.coroutines.launch

/**
 * Observers of cityByCodeResult get a loading state before the response is posted.
 */
fun ProfileViewModel.searchPlaceByCodeCoroutine(searchCode: String) = viewModelScope.launch {
    cityByCodeResult.postValue(Resource.loading(null))
    // The first argument is null and the code goes second, the reverse of the by-name search.
    val request = SearchPlaceRequest(null, searchCode)
    val resp = ApiCaller.safeApiCall {
        ApiCaller.getService().getCities(
            searchMap(request),
        )
    }
    // The response is posted as returned, without the typed() step the other place searches apply.
    cityByCodeResult.postValue(resp)
}
