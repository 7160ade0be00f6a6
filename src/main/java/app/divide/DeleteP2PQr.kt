/*
 * Sends a two-string request through ApiCaller.safeApiCall and logs the wrapped response under the
 * tag delete.
 */
package app.divide

import android.util.Log
import app.network.api.ApiCaller
import app.network.api.twoStringApiCall0

suspend fun deleteP2PQr(requestKey: String, requestValue: String) {
    val response = ApiCaller.safeApiCall { twoStringApiCall0(requestKey, requestValue) }
    Log.i("delete", response.toString())
}
