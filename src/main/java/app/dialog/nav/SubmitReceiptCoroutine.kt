package app.dialog.nav

import com.dalbetro.smac_card.network.request.model.ReceiptRequest
import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.response.Resource

/**
 * Does nothing while loadingStatus is null. Otherwise resetTrigger shows loading until the call's
 * result replaces it.
 */
suspend inline fun ReceiptViewModel.submitReceipt(request: ReceiptRequest) { if (loadingStatus.value == null) return; resetTrigger.value = Resource.loading(null); val key = loadingStatus.value as String; val res = ApiCaller.safeApiCall { ApiCaller.getService().sendReceipt(key, request) }; resetTrigger.value = res }
