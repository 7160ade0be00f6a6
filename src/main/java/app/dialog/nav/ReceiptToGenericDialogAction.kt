/*
 * Carries a GenericDialogConfig for the navigation action from the receipt screen to the generic
 * dialog, exposing the action's resource id and a Bundle that wraps the config.
 */
package app.dialog.nav

import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig

data class ActionReceiptFragmentToGenericDialogFragment(
    val genericDialogConfig: GenericDialogConfig
) : androidx.navigation.NavDirections {
    override fun getActionId(): Int = com.dalbetro.smac_card.R.id.action_receiptFragment_to_genericDialogFragment
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): android.os.Bundle
        {
            // A fresh Bundle is created on each call, so separate calls never share one;
            // genericDialogConfig is the key a receiver must use to read the config back.
            val result = android.os.Bundle()
            if (android.os.Parcelable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
                result.putParcelable("genericDialogConfig", this.genericDialogConfig as android.os.Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
                result.putSerializable("genericDialogConfig", this.genericDialogConfig as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(
                    GenericDialogConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
    }
}
