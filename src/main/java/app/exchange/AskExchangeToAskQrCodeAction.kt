/*
 * Describes one navigation step, from the ask-exchange screen to the QR code screen, as a
 * NavDirections object that carries a P2PQrCode. The navigation component reads the action id and
 * the argument Bundle, and equality depends only on the carried code.
 */
package app.exchange

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.network.response.P2PQrCode
import java.io.Serializable

class AskExchangeToAskQrCodeAction(val p2pQrCode: P2PQrCode) : NavDirections {
    @IdRes override fun getActionId(): Int = R.id.action_ask_exchange_first_fragment_to_ask_qr_code_fragment

    override fun getArguments(): Bundle = Bundle().apply {
        // The type test runs on the declared class rather than on the runtime value, so the branch
        // taken is the same for every instance. If P2PQrCode is both Parcelable and Serializable,
        // the Parcelable path wins.
        val parcelable = if (Parcelable::class.java.isAssignableFrom(P2PQrCode::class.java)) p2pQrCode as Parcelable else null
        val serializable = if (Serializable::class.java.isAssignableFrom(P2PQrCode::class.java)) p2pQrCode as Serializable else null
        when {
            parcelable != null -> this.putParcelable("p2pQrCode", parcelable)
            serializable != null -> this.putSerializable("p2pQrCode", serializable)
            else -> throw UnsupportedOperationException(P2PQrCode::class.java.name + " must implement Parcelable or " + "Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AskExchangeToAskQrCodeAction) return false
        return p2pQrCode == other.p2pQrCode
    }

    override fun hashCode(): Int = p2pQrCode.hashCode()

    override fun toString(): String = "ActionAskExchangeFirstFragmentToAskQRCodeFragment(p2pQrCode=$p2pQrCode)"
}
