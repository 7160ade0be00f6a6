/*
 * Builds the navigation action from the ask-exchange screen to the generic dialog, passing a
 * GenericDialogConfig as its only argument. getArguments writes the config into a fresh Bundle on
 * each call. equals and hashCode depend on the config alone, so two actions with equal configs
 * match.
 */
package app.exchange

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig
import java.io.Serializable

class AskExchangeToGenericDialogAction(val genericDialogConfig: GenericDialogConfig) : NavDirections {
    @IdRes override fun getActionId(): Int = R.id.action_ask_exchange_first_fragment_to_generic_dialog_fragment

    override fun getArguments(): Bundle = Bundle().apply {
        val parcelable = if (Parcelable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) genericDialogConfig as Parcelable else null
        val serializable = if (Serializable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) genericDialogConfig as Serializable else null
        // Parcelable is checked before Serializable. When the class is neither, the exception
        // appears only when getArguments is called, not when the action is constructed.
        when {
            parcelable != null -> this.putParcelable("genericDialogConfig", parcelable)
            serializable != null -> this.putSerializable("genericDialogConfig", serializable)
            else -> throw UnsupportedOperationException(GenericDialogConfig::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AskExchangeToGenericDialogAction) return false
        return genericDialogConfig == other.genericDialogConfig
    }

    /**
     * Kept consistent with equals, which compares only the config.
     */
    override fun hashCode(): Int = genericDialogConfig.hashCode()

    override fun toString(): String =
        "ActionAskExchangeFirstFragmentToGenericDialogFragment(genericDialogConfig=$genericDialogConfig)"
}
