package app.divide

import android.util.Log
import app.network.api.ApiCaller
import app.network.api.TwoStringApiCall

suspend fun deleteLog(requestKey: String, requestValue: String) {
    val response = ApiCaller.safeApiCall(TwoStringApiCall(requestKey, requestValue, null, 0))
    // The response is only logged, never returned to the caller.
    Log.i("delete", response.toString())
}
