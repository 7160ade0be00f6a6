/*
 * Packages a GenericDialogConfig as the argument for the navigation action that opens the generic
 * dialog from the MiSmacco screen, pairing its resource id with a Bundle holding the config.
 */
package app.dialog.nav

import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig

data class ActionMiSmaccoFragmentToGenericDialogFragment(
    val genericDialogConfig: GenericDialogConfig
) : androidx.navigation.NavDirections {
    override fun getActionId(): Int =
        com.dalbetro.smac_card.R.id.action_miSmaccoFragment_to_genericDialogFragment
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): android.os.Bundle
        {
            val result = android.os.Bundle()
            if (android.os.Parcelable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
                result.putParcelable("genericDialogConfig", this.genericDialogConfig as android.os.Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(GenericDialogConfig::class.java)) {
                result.putSerializable("genericDialogConfig", this.genericDialogConfig as java.io.Serializable)
            } else {
                // Reached only when the config class implements neither interface; because the
                // check looks at the type, this would throw on every call rather than for
                // particular values.
                throw UnsupportedOperationException(
                    GenericDialogConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
    }
}
