/*
 * Describes one navigation action that carries a GenericDialogConfig and packs it into a Bundle
 * under the key genericDialogConfig when the navigation library asks for its arguments.
 */
package app.divide

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig
import java.io.Serializable

data class DivideQrToGenericDialogAction(
        val genericDialogConfig: GenericDialogConfig
) : NavDirections {
    override fun getActionId(): Int = R.id.action_divide_QR_code_fragment_to_generic_dialog_fragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared class, so every instance takes the same branch, and
        // Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            result.putParcelable("genericDialogConfig", this.genericDialogConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
            result.putSerializable("genericDialogConfig",
                    this.genericDialogConfig as Serializable)
        } else {
            // Reached only if GenericDialogConfig implements neither interface, in which case
            // every call to getArguments fails.
            throw UnsupportedOperationException(
                    GenericDialogConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String =
            "ActionDivideQRCodeFragmentToGenericDialogFragment(genericDialogConfig=$genericDialogConfig)"
}
