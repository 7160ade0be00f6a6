/*
 * Each function passes its two arguments unchanged to one service endpoint and returns the raw
 * result as Any?, the type ApiCaller.safeApiCall expects from its call lambda.
 */
package app.network.api

import com.dalbetro.smac_card.network.request.model.SearchMovementsRequest

// Suspend bodies that call a service endpoint taking (String, SearchMovementsRequest).

suspend fun movementsSearchCall0(query: String, movementsRequest: SearchMovementsRequest): Any? =
    ApiCaller.getService().searchMovements(query, movementsRequest)

suspend fun movementsSearchCall1(query: String, movementsRequest: SearchMovementsRequest): Any? =
    ApiCaller.getService().findMovements(query, movementsRequest)

suspend fun movementsSearchCall2(query: String, movementsRequest: SearchMovementsRequest): Any? =
    ApiCaller.getService().loadMovements(query, movementsRequest)
