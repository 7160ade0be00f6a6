/*
 * Describes the navigation action from the choose-your-gas screen to the generic dialog, carrying
 * one GenericDialogConfig; getActionId names the route and getArguments builds the Bundle for it.
 */
package app.dialog.nav

import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig

data class ActionChooseYourGasFragment2ToGenericDialogFragment(
    val genericDialogConfig: GenericDialogConfig
) : androidx.navigation.NavDirections {
    override fun getActionId(): Int =
        com.dalbetro.smac_card.R.id.action_chooseYourGasFragment2_to_genericDialogFragment
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): android.os.Bundle
        {
            val result = android.os.Bundle()
            // The test is on the class, not the instance, so every call takes the same branch;
            // Parcelable wins over Serializable, and either way the config sits under the key
            // genericDialogConfig.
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
