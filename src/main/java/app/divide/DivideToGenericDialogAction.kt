/*
 * Builds the arguments for a navigation action to the generic dialog, storing its single
 * GenericDialogConfig under the key genericDialogConfig as a Parcelable or a Serializable.
 */
package app.divide

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig
import java.io.Serializable

data class DivideToGenericDialogAction(
        val genericDialogConfig: GenericDialogConfig
) : NavDirections {
    override fun getActionId(): Int = R.id.action_divide_fragment_to_generic_dialog_fragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The type test uses the class, not the value, so the chosen branch is the same for every
        // call.
        if (Parcelable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            result.putParcelable("genericDialogConfig", this.genericDialogConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            result.putSerializable("genericDialogConfig",
                    this.genericDialogConfig as Serializable)
        } else {
            // Thrown only when GenericDialogConfig is neither Parcelable nor Serializable, and
            // then on every call.
            throw UnsupportedOperationException(
                    GenericDialogConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String =
            "ActionDivideFragmentToGenericDialogFragment(genericDialogConfig=$genericDialogConfig)"
}
