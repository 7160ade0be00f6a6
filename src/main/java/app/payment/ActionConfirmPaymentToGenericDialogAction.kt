/*
 * Carries a GenericDialogConfig as the argument for the move from the payment confirmation screen
 * to the generic dialog, and supplies the matching action id. The config is the only state. It is
 * packed into a new Bundle under the key genericDialogConfig on each getArguments call, and it is
 * also the sole input to equals, hashCode and toString.
 */
package app.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig
import java.io.Serializable

class ActionConfirmPaymentToGenericDialogAction(val genericDialogConfig: GenericDialogConfig) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            result.putParcelable("genericDialogConfig", this.genericDialogConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            // Kotlin and Java enum classes pass this test because java.lang.Enum implements
            // Serializable, which is why the error text allows enums even though no branch names
            // them.
            result.putSerializable("genericDialogConfig", this.genericDialogConfig as Serializable)
        } else {
            throw UnsupportedOperationException(GenericDialogConfig::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_confirmPaymentFragment_to_genericDialogFragment
    }

    override fun hashCode(): Int {
        return this.genericDialogConfig.hashCode()
    }

    override fun toString(): String {
        return "ActionConfirmPaymentFragmentToGenericDialogFragment(genericDialogConfig=" + this.genericDialogConfig + ")"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is ActionConfirmPaymentToGenericDialogAction) {
            return false
        }
        if (this.genericDialogConfig != o.genericDialogConfig) {
            return false
        }
        return true
    }
}
