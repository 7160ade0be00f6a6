package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/**
 * success always leaves message null; error keeps data alongside a message that may also be null.
 */
@Keep
data class Resource<T>(
    val status: Status,
    val data: T,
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
    }
}
