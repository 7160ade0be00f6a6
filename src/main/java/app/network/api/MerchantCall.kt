package app.network.api

import com.dalbetro.smac_card.network.request.model.MerchantRequest

// Suspend bodies that call a service endpoint taking (String, MerchantRequest).

suspend fun merchantCall0(key: String, merchantRequest: MerchantRequest): Any? =
    ApiCaller.getService().getMerchants(key, merchantRequest)

/**
 * Same (key, request) pair as merchantCall0; only the called endpoint differs.
 */
suspend fun merchantCall1(key: String, merchantRequest: MerchantRequest): Any? =
    ApiCaller.getService().findMerchants(key, merchantRequest)
