package app.dialog.nav

import com.dalbetro.smac_card.network.request.model.ReceiptRequest
import app.network.api.ApiCaller
import app.card.coroutines.ResourceFactory

/**
 * Does nothing while loadingStatus is null. Otherwise resetTrigger shows loading until the call's
 * result replaces it.
 */
suspend inline fun ReceiptViewModel.submitReceipt(request: ReceiptRequest) { if (loadingStatus.value == null) return; resetTrigger.value = ResourceFactory.loading(null); val key = loadingStatus.value!!; val res = ApiCaller.callSafe { ApiCaller.api.sendReceipt(key, request) }; resetTrigger.value = res }
