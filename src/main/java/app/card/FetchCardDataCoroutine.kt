/*
 * Posts a loading state to cardData, then fetches data for the current cardId, which must be
 * non-null, and posts the call's result.
 */
package app.card

import com.dalbetro.smac_card.network.response.Resource
import app.network.api.ApiCaller

suspend fun CardDataViewModel.fetchCardData() {
    cardData.postValue(Resource.loading(null))
    val id = cardId.value!!
    val response = ApiCaller.safeApiCall { ApiCaller.getService().getCardData(id) }
    cardData.postValue(response)
}
