/*
 * Searches cities by name from the view model's scope, posting a loading state to mutableCities
 * and then the converted response.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import com.dalbetro.smac_card.network.request.model.SearchPlaceRequest
import com.dalbetro.smac_card.network.response.Resource
import app.network.api.ApiCaller
import kotlinx.coroutines.launch

fun ProfileViewModel.searchPlaceByNameCoroutine(searchName: String) = viewModelScope.launch {
    mutableCities.postValue(Resource.loading(null))
    val request = SearchPlaceRequest(searchName, null)
    val resp = ApiCaller.safeApiCall {
        ApiCaller.getService().getCities(
            searchMap(request),
        )
    }
    // The result goes through typed() before posting, unlike the by-code search, which posts its
    // response unchanged.
    mutableCities.postValue(resp.typed())
}
