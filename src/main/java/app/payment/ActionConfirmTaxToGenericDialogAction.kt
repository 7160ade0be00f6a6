/*
 * Packages the move from the tax confirmation screen to the generic dialog as a NavDirections
 * value, holding one GenericDialogConfig. getArguments turns the config into a Bundle entry,
 * choosing the storage form from the config's declared type, while getActionId names the
 * destination. Equality and hashing follow the config alone.
 */
package app.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig
import java.io.Serializable

class ActionConfirmTaxToGenericDialogAction(val genericDialogConfig: GenericDialogConfig) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            result.putParcelable("genericDialogConfig", this.genericDialogConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            result.putSerializable("genericDialogConfig", this.genericDialogConfig as Serializable)
        } else {
            // This is reached only if the class implements neither interface. Because the test
            // depends on the type and not the value, such a class would make every call fail
            // rather than just some of them.
            throw UnsupportedOperationException(GenericDialogConfig::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_confirmTaxFragment_to_genericDialogFragment
    }

    override fun hashCode(): Int {
        return this.genericDialogConfig.hashCode()
    }

    override fun toString(): String {
        return "ActionConfirmTaxFragmentToGenericDialogFragment(genericDialogConfig=" + this.genericDialogConfig + ")"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is ActionConfirmTaxToGenericDialogAction) {
            return false
        }
        if (this.genericDialogConfig != o.genericDialogConfig) {
            return false
        }
        return true
    }
}
