/*
 * Describes one navigation step from the P2P confirmation screen to the generic dialog, carrying a
 * single GenericDialogConfig. A navigation controller reads the action id and the argument Bundle
 * from it, and getArguments builds a new Bundle on each call. equals and hashCode look only at the
 * config, so two instances with equal configs count as the same direction.
 */
package app.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig
import java.io.Serializable

class ActionConfirmP2PToGenericDialogAction(val genericDialogConfig: GenericDialogConfig) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the runtime object, so every call takes the
        // same branch. A type that is both Parcelable and Serializable is stored as Parcelable
        // because that test runs first.
        if (Parcelable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            result.putParcelable("genericDialogConfig", this.genericDialogConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            result.putSerializable("genericDialogConfig", this.genericDialogConfig as Serializable)
        } else {
            throw UnsupportedOperationException(GenericDialogConfig::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_confirmP2PFragment_to_genericDialogFragment
    }

    override fun hashCode(): Int {
        return this.genericDialogConfig.hashCode()
    }

    override fun toString(): String {
        return "ActionConfirmP2PFragmentToGenericDialogFragment(genericDialogConfig=" + this.genericDialogConfig + ")"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is ActionConfirmP2PToGenericDialogAction) {
            return false
        }
        if (this.genericDialogConfig != o.genericDialogConfig) {
            return false
        }
        return true
    }
}
