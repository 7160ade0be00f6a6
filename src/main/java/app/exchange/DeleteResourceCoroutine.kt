/*
 * Asks the service to delete a P2P QR request and logs the response under the tag "delete".
 */
package app.exchange

import android.util.Log
import app.network.api.ApiCaller

suspend fun deleteResource(sessionId: String, requestId: String) {
    val response = ApiCaller.safeApiCall { ApiCaller.getService().deleteP2PQr(sessionId, requestId) }
    Log.i("delete", response.toString())
}
