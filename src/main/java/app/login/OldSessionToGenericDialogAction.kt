/*
 * Packages the transition from the old-session screen to the generic dialog as a NavDirections
 * value whose only payload is a GenericDialogConfig. getArguments writes the config to a new
 * Bundle under the key genericDialogConfig, and both equality and the hash follow the config.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig
import java.io.Serializable

class OldSessionToGenericDialogAction(val genericDialogConfig: GenericDialogConfig) : NavDirections {
    @IdRes override fun getActionId(): Int = R.id.action_old_session_fragment_to_generic_dialog_fragment

    override fun getArguments(): Bundle = Bundle().apply {
        // For example, if GenericDialogConfig implements Parcelable, parcelable is the config
        // itself and the first when branch runs, so the serializable value is never used.
        val parcelable = if (Parcelable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) genericDialogConfig as Parcelable else null
        val serializable = if (Serializable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) genericDialogConfig as Serializable else null
        when {
            parcelable != null -> this.putParcelable("genericDialogConfig", parcelable)
            serializable != null -> this.putSerializable("genericDialogConfig", serializable)
            else -> throw UnsupportedOperationException(GenericDialogConfig::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OldSessionToGenericDialogAction) return false
        return genericDialogConfig == other.genericDialogConfig
    }

    override fun hashCode(): Int = genericDialogConfig.hashCode()

    override fun toString(): String =
        "ActionOldSessionFragmentToGenericDialogFragment(genericDialogConfig=$genericDialogConfig)"

}
