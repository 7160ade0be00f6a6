/*
 * Describes the navigation action from the recover-password-set screen to the generic dialog,
 * carrying one GenericDialogConfig. The navigation library reads getActionId and getArguments to
 * perform it. Equality and hashing depend only on that config.
 */
package app.navigation

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig
import java.io.Serializable

class RecoverPasswordSetToGenericDialogAction(
    val genericDialogConfig: GenericDialogConfig,
): NavDirections {

    override fun getActionId() = R.id.action_recover_password_set_fragment_to_generic_dialog_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments() = Bundle().apply {

        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. The check runs on every call, and a type with neither interface makes this
        // throw.
        if (Parcelable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            putParcelable("genericDialogConfig", genericDialogConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            putSerializable("genericDialogConfig", genericDialogConfig as Serializable)
        } else {
            throw UnsupportedOperationException(
                GenericDialogConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance is never equal.
        if (other?.javaClass != javaClass) return false

        other as RecoverPasswordSetToGenericDialogAction

        if (genericDialogConfig != other.genericDialogConfig) return false

        return true
    }

    /**
     * This matches equals, since only genericDialogConfig decides equality.
     */
    override fun hashCode() = genericDialogConfig.hashCode()

    override fun toString() =
        "ActionRecoverPasswordSetFragmentToGenericDialogFragment(genericDialogConfig=$genericDialogConfig)"
}
