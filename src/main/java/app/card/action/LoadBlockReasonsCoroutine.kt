/*
 * Loads the block reasons from the view model's scope, posting a loading state to mutableResource,
 * then the safeApiCall result.
 */
package app.card.action

import androidx.lifecycle.viewModelScope
import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.response.Resource
import kotlinx.coroutines.launch

fun LockUnlockViewModel.loadBlockReasonsCoroutine() = viewModelScope.launch {
    mutableResource.postValue(Resource.loading(null))
    val resp = ApiCaller.safeApiCall { ApiCaller.getService().getBlockReasons(1) }
    mutableResource.postValue(resp)
}
