/*
 * Runs one network or repository call, chosen by the integer endpoint. Endpoint 0, which the
 * repository constructor selects, runs the repository fetch and returns its result, or a
 * FailureResult, paired with true. Every other value calls one ApiCaller service method with the
 * authorization and the payload cast to that method's request type. The caller must supply the
 * payload type that its endpoint expects.
 */
package app.card.coroutines

import app.network.api.ApiCaller
import kotlin.coroutines.cancellation.CancellationException
import com.dalbetro.smac_card.fragments.payment_qr.TaxQR
import com.dalbetro.smac_card.fragments.payment_qr.TransQR
import com.dalbetro.smac_card.network.request.model.BlockCardRequest
import com.dalbetro.smac_card.network.request.model.ChangePasswordRequest
import com.dalbetro.smac_card.network.request.model.ChangeProfileRequest
import com.dalbetro.smac_card.network.request.model.LoginRequest
import com.dalbetro.smac_card.network.request.model.NetsP2PGenerateQrCmd
import com.dalbetro.smac_card.network.request.model.ReceiptRequest
import com.dalbetro.smac_card.network.request.model.UnlockCardOTPRequest
import com.dalbetro.smac_card.network.response.P2PQrCode

class ApiCallContinuation(
    private val endpoint: Int,
    private val authorization: String?,
    private val payload: Any?
) {
    /**
     * Passes no authorization, which only branch 0 tolerates, since every other branch asserts
     * that authorization is non-null.
     */
    constructor(owner: CardRepository) : this(0, null, owner)

    /**
     * The result is typed Any?, so callers must know which endpoint they built in order to cast
     * it.
     */
    suspend fun perform(): Any? = when (endpoint) {
        // Endpoint 0 loads through the repository and wraps a failure with the stored code.
        0 -> {
            val owner = payload as CardRepository
            val result = try {
                owner.fetch(true)
            } catch (exception: CancellationException) {
                // Cancellation is rethrown before the general catch, so a cancelled coroutine
                // stops instead of being reported as a FailureResult.
                throw exception
            } catch (exception: Throwable) {
                FailureResult(owner.store().readCode(), exception)
            }
            // This gives the same pair as ResultWrapperContinuation.wrap(true), because both call
            // fetch(true) and use the stored code on failure.
            result to true
        }
        // In each service branch, a null authorization throws NullPointerException and a
        // mismatched payload throws ClassCastException.
        1 -> ApiCaller.getService().blockCard(
            authorization!!,
            payload as BlockCardRequest
        )
        2 -> ApiCaller.getService().changePassword(
            authorization!!,
            payload as ChangePasswordRequest
        )
        3 -> ApiCaller.getService().changeProfile(
            authorization!!,
            payload as ChangeProfileRequest
        )
        4 -> ApiCaller.getService().login(
            authorization!!,
            payload as LoginRequest
        )
        5 -> ApiCaller.getService().submitP2PQrCode(
            authorization!!,
            payload as P2PQrCode
        )
        6 -> ApiCaller.getService().generateP2PQr(
            authorization!!,
            payload as NetsP2PGenerateQrCmd
        )
        7 -> ApiCaller.getService().getReceipt(
            authorization!!,
            payload as ReceiptRequest
        )
        8 -> ApiCaller.getService().payTransQr(
            authorization!!,
            payload as TransQR
        )
        // Any endpoint not matched here, whether negative or above 9, falls through to
        // unlockCardOtp.
        9 -> ApiCaller.getService().payTaxQr(
            authorization!!,
            payload as TaxQR
        )
        else -> ApiCaller.getService().unlockCardOtp(
            authorization!!,
            payload as UnlockCardOTPRequest
        )
    }
}
