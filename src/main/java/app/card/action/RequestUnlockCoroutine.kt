/*
 * Asks for a card unlock from the view model's scope, posting a loading state to unlockResource
 * and then the Resource from safeApiCall.
 */
package app.card.action

import androidx.lifecycle.viewModelScope
import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.response.Resource
import kotlinx.coroutines.launch

fun LockUnlockViewModel.requestUnlockCoroutine(cardId: String) = viewModelScope.launch {
    unlockResource.postValue(Resource.loading(null))
    val resp = ApiCaller.safeApiCall { ApiCaller.getService().requestCardUnlock(token = cardId) }
    unlockResource.postValue(resp)
}
