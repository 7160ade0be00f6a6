/*
 * Sends a block-card request from the view model's scope, posting a loading state to blockResource
 * and then whatever Resource safeApiCall returns.
 */
package app.card.action

import androidx.lifecycle.viewModelScope
import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.request.model.BlockCardRequest
import com.dalbetro.smac_card.network.response.Resource
import kotlinx.coroutines.launch

fun LockUnlockViewModel.blockCardCoroutine(cardId: String, blockReason: String) = viewModelScope.launch {
    blockResource.postValue(Resource.loading(null))
    // The reason goes into the request body as motivo; the card id is passed as the token.
    val request = BlockCardRequest(motivo = blockReason)
    val resp = ApiCaller.safeApiCall { ApiCaller.getService().blockCard(token = cardId, request = request) }
    blockResource.postValue(resp)
}
