package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

/**
 * The server's `errore` field of an ApiResponse: "OK", "OTP" (a code was sent, the answer carries
 * the SessionId) or "ERROR" (messaggio says why).
 */
@Keep
enum class ErrorResponseType(val value: String) {
    OK("OK"),
    OTP("OTP"),
    ERROR("ERROR");

    companion object {
        /**
         * A missing errore counts as OK; an unknown one as ERROR.
         */
        @JvmStatic
        fun fromValue(value: String?): ErrorResponseType {
            if (value == null) return OK
            return values().firstOrNull { it.value.equals(value.trim(), ignoreCase = true) } ?: ERROR
        }
    }
}
