package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

/**
 * success always leaves message null; error keeps data alongside a message that may also be null.
 */
@Keep
data class Resource<T>(
    val status: Status,
    val data: T?,
    val message: String?
) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(
            status = Status.SUCCESS,
            data = data,
            message = null
        )

        fun <T> error(data: T, message: String?): Resource<T> = Resource(
            status = Status.ERROR,
            data = data,
            message = message
        )

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)

        fun <T> error(message: String?): Resource<T> = Resource(Status.ERROR, null, message)

        /**
         * ERROR carrying the server's (or the caller's) message.
         */
        fun createErrorResponse(message: String?): Resource<Any?> = Resource(Status.ERROR, null, message)

        /**
         * The session is over: UNAUTHORIZED for a 401, UNAVAILABLE for a 500 (code 500).
         */
        fun createErrorOTPResponse(message: String?, code: Int = 401): Resource<Any?> =
            Resource(if (code == 500) Status.UNAVAILABLE else Status.UNAUTHORIZED, null, message)

        /**
         * Sets liveData to LOADING with the given data, before a call starts.
         */
        @Suppress("UNCHECKED_CAST")
        fun handleResource(data: Any?, liveData: MutableLiveData<out Resource<*>?>) {
            (liveData as MutableLiveData<Resource<*>?>).value = Resource(Status.LOADING, data, null)
        }
    }
}
