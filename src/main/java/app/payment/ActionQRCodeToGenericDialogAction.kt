/*
 * Represents the jump from the QR code screen to the generic dialog, holding a GenericDialogConfig
 * as its only argument. Each getArguments call returns a new Bundle with the config under the key
 * genericDialogConfig. The config also decides equality, hashing and the text from toString, so
 * instances built from equal configs behave as one.
 */
package app.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig
import java.io.Serializable

class ActionQRCodeToGenericDialogAction(val genericDialogConfig: GenericDialogConfig) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            result.putParcelable("genericDialogConfig", this.genericDialogConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            result.putSerializable("genericDialogConfig", this.genericDialogConfig as Serializable)
        } else {
            // The message is built from the class's runtime name. The error appears when arguments
            // are requested, not when the object is created.
            throw UnsupportedOperationException(GenericDialogConfig::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_QRCodeFragment_to_genericDialogFragment
    }

    override fun hashCode(): Int {
        return this.genericDialogConfig.hashCode()
    }

    override fun toString(): String {
        return "ActionQRCodeFragmentToGenericDialogFragment(genericDialogConfig=" + this.genericDialogConfig + ")"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is ActionQRCodeToGenericDialogAction) {
            return false
        }
        if (this.genericDialogConfig != o.genericDialogConfig) {
            return false
        }
        return true
    }
}
