/*
 * Runs a suspend network call and turns its Retrofit Response, or any exception it throws, into a
 * Resource, logging failures. The service behind getService is built lazily on first use and
 * shared. Error bodies are read as ErrorResponse JSON, and 500 and 401 are answered through
 * createErrorOTPResponse.
 */
package app.network.api

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dalbetro.smac_card.network.response.ApiResponse
import com.dalbetro.smac_card.network.response.ErrorResponse
import com.dalbetro.smac_card.network.response.ErrorResponseType
import com.dalbetro.smac_card.network.response.Resource
import com.dalbetro.smac_card.network.response.Status
import retrofit2.Response
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.coroutines.cancellation.CancellationException

object ApiCaller {
    /**
     * Kotlin's default lazy is synchronized, so ApiServiceProvider.provide runs once even if
     * several coroutines ask for the service at the same time.
     */
    private val serviceLazy = lazy { ApiServiceProvider.provide() }

    fun getService(): ApiService = serviceLazy.value

    suspend fun safeApiCall(call: suspend () -> Any?): Resource<*> {
        try {
            // A call that returns anything other than a Response fails this cast and lands in the
            // outer catch, which turns it into a network error Resource.
            val result = call() as Response<*>
            val code: Int = result.code()
            if (result.isSuccessful) {
                val response = result.body() ?: return Resource.createErrorResponse("Errore di rete")
                if (response is ApiResponse) {
                    // OTP counts as success alongside OK; only ERROR becomes an error Resource
                    // carrying the server's messaggio.
                    return when (ErrorResponseType.fromValue(response.errore)) {
                        ErrorResponseType.OK -> Resource(Status.SUCCESS, response, null)
                        ErrorResponseType.ERROR -> Resource.createErrorResponse(response.messaggio)
                        ErrorResponseType.OTP -> Resource(Status.SUCCESS, response, null)
                    }
                }
                return Resource(Status.SUCCESS, response, null)
            }
            return try {
                val errorStr = result.errorBody()?.string()
                Log.d("ERROR RESPONSE", "$code: errorbody:  $errorStr")
                if (code == 500) {
                    Resource.createErrorOTPResponse(result.message() ?: "Internal server error", code)
                } else {
                    // A null or empty error body gives a null ErrorResponse, so the fallback
                    // messages below apply; for example, a 404 with {"message":"x"} gives an error
                    // Resource with message x.
                    val errorResponse: ErrorResponse? =
                        Gson().fromJson(errorStr, ErrorResponse::class.java)
                    if (code == 401) {
                        val msg = errorResponse?.message ?: "Errore di autorizzazione"
                        Resource.createErrorOTPResponse(msg)
                    } else {
                        val msg = errorResponse?.message ?: "Errore di rete. Riprovare"
                        Resource.createErrorResponse(msg)
                    }
                }
            } catch (e: JsonSyntaxException) {
                Resource.createErrorResponse("Errore di rete. Riprovare sintax error")
            }
        } catch (e: Exception) {
            // Rethrowing cancellation lets coroutine cancellation propagate instead of being
            // turned into an error Resource.
            if (e is CancellationException) throw e
            Log.e("Errore chiamata", e.localizedMessage ?: e.toString())
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            pw.flush()
            val stackTrace = sw.toString()
            Log.i("dati risposta", stackTrace)
            return Resource.createErrorResponse("Errore di rete. Riprovare exception${e.localizedMessage}")
        }
    }
}
