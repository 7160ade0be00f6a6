/*
 * All three functions differ only in the endpoint they reach, and each builds two fresh Gson
 * instances per call.
 */
package app.network.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalbetro.smac_card.network.request.model.SearchPlaceRequest

// The typed request is serialized and read back as a Map, which is what the service endpoints take.

suspend fun placeSearchCallCities(request: SearchPlaceRequest): Any? {
    val json = Gson().toJson(request)
    // Through a Map<String, Any>, Gson reads every JSON number back as a Double, so a field
    // holding 5 arrives as 5.0; null fields are absent because default Gson serialization omits
    // them.
    val map: Map<String, Any> = Gson().fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
    return ApiCaller.getService().getCities(map)
}

suspend fun placeSearchCallCountries(request: SearchPlaceRequest): Any? {
    val json = Gson().toJson(request)
    val map: Map<String, Any> = Gson().fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
    return ApiCaller.getService().getCountries(map)
}

suspend fun placeSearchCallProvinces(request: SearchPlaceRequest): Any? {
    val json = Gson().toJson(request)
    val map: Map<String, Any> = Gson().fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
    return ApiCaller.getService().getProvinces(map)
}
