/*
 * Moves from the QR code screen to the payment confirmation screen with two arguments: the parsed
 * TransQR and the raw barcode text. getArguments writes both into a new Bundle, the QR object
 * first and then the string. equals, hashCode and toString all take both fields into account, so
 * two directions match only when the parsed object and the raw text are both equal.
 */
package app.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.payment_qr.TransQR
import java.io.Serializable

class ActionQRCodeToConfirmPaymentAction(
    val transQr: TransQR,
    val barcodeRaw: String
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TransQR::class.java)) {
            result.putParcelable("transQR", this.transQr as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransQR::class.java)) {
            result.putSerializable("transQR", this.transQr as Serializable)
        } else {
            throw UnsupportedOperationException(TransQR::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This is reached only after the TransQR branch has succeeded. If that branch throws, the
        // caller never receives a Bundle with just the barcode in it.
        result.putString("barcodeRaw", this.barcodeRaw)
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_QRCodeFragment_to_confirmPaymentFragment
    }

    override fun hashCode(): Int {
        // Mixes the two hashes with the factor 31. For hashes 2 and 5 this gives 2*31+5 = 67, and
        // large products wrap on Int overflow. The result stays consistent with equals, which
        // compares the same two fields.
        return (this.transQr.hashCode() * 31) + this.barcodeRaw.hashCode()
    }

    override fun toString(): String {
        return "ActionQRCodeFragmentToConfirmPaymentFragment(transQR=" +
                this.transQr +
                ", barcodeRaw=" +
                this.barcodeRaw +
                ")"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is ActionQRCodeToConfirmPaymentAction) {
            return false
        }
        if (this.transQr != o.transQr) {
            return false
        }
        if (this.barcodeRaw != o.barcodeRaw) {
            return false
        }
        return true
    }
}
