package app.dialog.nav

import app.card.coroutines.ResourceFactory
import app.network.api.ApiCaller

/**
 * Skips when loadingStatus is null. A result without data still posts an empty list.
 */
suspend inline fun ReceiptViewModel.fetchList() { if (loadingStatus.value == null) return; gasStationsResource.value = ResourceFactory.loading(null); val key = loadingStatus.value!!; val res = ApiCaller.callSafe { ApiCaller.api.getGasStations(key) }; gasStationList.postValue(res.data ?: emptyList()); gasStationsResource.postValue(res) }
