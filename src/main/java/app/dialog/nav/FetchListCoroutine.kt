package app.dialog.nav

import com.dalbetro.smac_card.network.response.Resource
import app.network.api.ApiCaller

/**
 * Skips when authToken is null. A result without data still posts an empty list.
 */
suspend inline fun ReceiptViewModel.fetchList() { if (authToken.value == null) return; gasStationsResource.value = Resource.loading(null); val key = authToken.value as String; val res = ApiCaller.safeApiCall { ApiCaller.getService().getGasStations(key) }; gasStationList.postValue(res.data ?: emptyList<Any>()); gasStationsResource.postValue(res) }
