package app.dialog.nav

import com.dalbetro.smac_card.network.request.model.ReceiptRequest
import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.response.Resource

/**
 * Does nothing while authToken is null. Otherwise sendReceiptResource shows loading until the call's
 * result replaces it.
 */
suspend inline fun ReceiptViewModel.submitReceipt(request: ReceiptRequest) { if (authToken.value == null) return; sendReceiptResource.value = Resource.loading(null); val key = authToken.value as String; val res = ApiCaller.safeApiCall { ApiCaller.getService().sendReceipt(key, request) }; sendReceiptResource.value = res }
