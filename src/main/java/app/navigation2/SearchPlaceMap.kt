package app.navigation2

import com.dalbetro.smac_card.network.request.model.SearchPlaceRequest

/** The body of a place search: the request's nome and/or codice, whichever is set. */
fun searchMap(request: SearchPlaceRequest): Map<String, Any> {
    val map = LinkedHashMap<String, Any>()
    request.nome?.let { map["nome"] = it }
    request.codice?.let { map["codice"] = it }
    return map
}

/** A search result as the list stream it is posted to expects it. */
@Suppress("UNCHECKED_CAST")
fun <T> com.dalbetro.smac_card.network.response.Resource<*>.typed(): com.dalbetro.smac_card.network.response.Resource<T> =
    this as com.dalbetro.smac_card.network.response.Resource<T>
