/*
 * Carries a parsed TaxQR and its raw barcode string from the QR code screen to the tax
 * confirmation screen. getArguments puts the QR object under taxQR, stored as Parcelable or
 * Serializable according to its declared type, and then adds barcodeRaw as a plain string. Both
 * fields take part in equality and hashing, so neither can be dropped from one method without also
 * changing the other.
 */
package app.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.payment_qr.TaxQR
import java.io.Serializable

class ActionQRCodeToConfirmTaxAction(
    val taxQr: TaxQR,
    val barcodeRaw: String
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The stored key is taxQR, with capital letters, while the property is taxQr. Code that
        // reads the Bundle must use the key string, not the property name.
        if (Parcelable::class.java.isAssignableFrom(TaxQR::class.java)) {
            result.putParcelable("taxQR", this.taxQr as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TaxQR::class.java)) {
            result.putSerializable("taxQR", this.taxQr as Serializable)
        } else {
            throw UnsupportedOperationException(TaxQR::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("barcodeRaw", this.barcodeRaw)
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_QRCodeFragment_to_confirmTaxFragment
    }

    override fun hashCode(): Int {
        // Gives taxQr the weight 31 so that swapped hash values give different results. For
        // example, hashes 3 and 7 give 3*31+7 = 100, while 7 and 3 give 220.
        return (this.taxQr.hashCode() * 31) + this.barcodeRaw.hashCode()
    }

    override fun toString(): String {
        return "ActionQRCodeFragmentToConfirmTaxFragment(taxQR=" +
                this.taxQr +
                ", barcodeRaw=" +
                this.barcodeRaw +
                ")"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is ActionQRCodeToConfirmTaxAction) {
            return false
        }
        if (this.taxQr != o.taxQr) {
            return false
        }
        if (this.barcodeRaw != o.barcodeRaw) {
            return false
        }
        return true
    }
}
