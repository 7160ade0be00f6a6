/*
 * Navigation directions for the action from transactions to the generic dialog. getActionId
 * supplies the action id, and getArguments packs the one GenericDialogConfig into a Bundle for the
 * destination to read.
 */
package app.movements

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig
import java.io.Serializable

data class ActionTransactionsToGenericDialog(val genericDialogConfig: GenericDialogConfig)
    : NavDirections {
    override fun getArguments() : Bundle {
        val result: Bundle = Bundle()
        // The check is on the declared class, not the instance, so every call takes the same
        // branch; Parcelable wins if the type implements both.
        if (Parcelable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            // The key must match the argument name the destination reads back.
            result.putParcelable("genericDialogConfig", this.genericDialogConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            result.putSerializable("genericDialogConfig",
                    this.genericDialogConfig as Serializable)
        } else {
            throw UnsupportedOperationException(GenericDialogConfig::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_transactions_to_genericDialog
    }

    override fun toString(): String {
        return "ActionTransactionsFragmentToGenericDialogFragment(genericDialogConfig=" +
                this.genericDialogConfig + ")"
    }
}
