/*
 * Hands a scanned P2PQrCode from the QR code screen to the P2P confirmation screen. getArguments
 * stores the code under the key p2pQr in a new Bundle, and getActionId names the navigation
 * action. The value is stored as Parcelable or Serializable depending on which interface P2PQrCode
 * implements. equals and hashCode depend only on that code.
 */
package app.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.network.response.P2PQrCode
import java.io.Serializable

class ActionQRCodeToConfirmP2PAction(val p2pQr: P2PQrCode) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is written with
        // putParcelable. The same string p2pQr is needed to read the value back.
        if (Parcelable::class.java.isAssignableFrom(P2PQrCode::class.java)) {
            result.putParcelable("p2pQr", this.p2pQr as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(P2PQrCode::class.java)) {
            result.putSerializable("p2pQr", this.p2pQr as Serializable)
        } else {
            throw UnsupportedOperationException(P2PQrCode::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_QRCodeFragment_to_confirmP2PFragment
    }

    override fun hashCode(): Int {
        return this.p2pQr.hashCode()
    }

    override fun toString(): String {
        return "ActionQRCodeFragmentToConfirmP2PFragment(p2pQr=" + this.p2pQr + ")"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is ActionQRCodeToConfirmP2PAction) {
            return false
        }
        if (this.p2pQr != o.p2pQr) {
            return false
        }
        return true
    }
}
