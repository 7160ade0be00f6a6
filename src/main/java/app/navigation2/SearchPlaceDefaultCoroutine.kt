/*
 * Loads countries from the view model's scope, posting a loading state to mutableCountries and
 * then the typed() response.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import com.dalbetro.smac_card.network.request.model.SearchPlaceRequest
import com.dalbetro.smac_card.network.response.Resource
import app.network.api.ApiCaller
import kotlinx.coroutines.launch

fun ProfileViewModel.searchPlaceDefaultCoroutine() = viewModelScope.launch {
    mutableCountries.postValue(Resource.loading(null))
    // An empty string goes first and null second, the same request the provinces fallback sends.
    val request = SearchPlaceRequest("", null)
    val resp = ApiCaller.safeApiCall {
        ApiCaller.getService().getCountries(
            searchMap(request),
        )
    }
    mutableCountries.postValue(resp.typed())
}
