/*
 * Navigation directions from the stores screen to the generic dialog, carrying one
 * GenericDialogConfig. getArguments packs the config into a Bundle under the key
 * genericDialogConfig, and equality and hashing depend only on that config. So two actions with
 * equal configs compare equal.
 */
package app.store

import com.dalbetro.smac_card.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig
import java.io.Serializable

class StoresToGenericDialogAction(
    val genericDialogConfig: GenericDialogConfig,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_storesFragment_to_genericDialogFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The test is on the declared class, so every instance takes the same branch. A type
            // implementing both interfaces is stored as Parcelable, because that check comes
            // first.
            if (Parcelable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
                result.putParcelable("genericDialogConfig", genericDialogConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
                result.putSerializable("genericDialogConfig", genericDialogConfig as Serializable)
            } else {
                // Reached only when GenericDialogConfig implements neither Parcelable nor
                // Serializable.
                throw UnsupportedOperationException(GenericDialogConfig::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StoresToGenericDialogAction) return false
        if (genericDialogConfig != other.genericDialogConfig) return false

        return true
    }

    override fun hashCode(): Int {
        var result = genericDialogConfig.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionStoresFragmentToGenericDialogFragment(genericDialogConfig=$genericDialogConfig)"
    }
}
